/*
 * Shows a rating popup whose 5000 ms timer dismisses it automatically, while three user actions
 * close it sooner. The timer starts at the end of init, so it runs from construction rather than
 * from when the popup is shown. Each user handler cancels the timer before dismissing, which stops
 * the countdown from dismissing a second time later.
 */
package app.course3

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.R
import app.databinding.RatingItemBinding
import cn.org.dalrifen.solterex.utils.TickCountDownTimer
import me.zhanghai.android.materialratingbar.MaterialRatingBar

/**
 * BrightnessPopup 类
 * 负责：
 * 1. 展示 5 秒后自动消失的评分弹窗；
 * 2. 提供"点击图片按钮"、"点击弹窗视图"、"用户滑动打分"三种关闭方式；
 * 3. 用户滑动打分后通过 [ratingCallback] 回传评分值，随后关闭弹窗；
 */
class BrightnessPopup(context: Context, private val ratingCallback: (Float) -> Unit) : PopupWindow() {

    /** 自动消失计时器，5 秒后关闭弹窗，期间可响应用户的滑动打分操作 */
    private val autoDismissTimer: TickCountDownTimer = TickCountDownTimer(5000L,
        object : TickCountDownTimer.TickListener {
            // Tick updates are ignored; only the end of the countdown matters.
            override fun onTick2(millis: Long) {}
            override fun onFinish() {
                dismiss()
            }

        }
    )

    init {
        val view = View.inflate(context, R.layout.rating_item, null)
        val binding = RatingItemBinding.bind(view)
        // A tap on the image is consumed by its own listener, so it does not also reach the root
        // view's skip handler.
        binding.imageHead.setOnClickListener { v ->
            onDismissClick(v)
        }
        view.setOnClickListener { v ->
            onSkipClick(v)
        }
        // The first rating change closes the popup, so only one value is reported.
        binding.materialRatingBar.setOnRatingChangeListener { ratingBar, rating ->
            onRatingChanged(ratingBar, rating)
        }
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A transparent drawable leaves only the inflated layout visible.
        setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.transparent)))
        // The countdown starts here, before the caller shows the popup, so a popup shown later
        // stays up for less than 5 seconds.
        autoDismissTimer.start()
    }

    /** 点击图片按钮立即关闭，不回传评分 */
    @Suppress("UNUSED_PARAMETER")
    private fun onDismissClick(view: View) {
        autoDismissTimer.cancel()
        dismiss()
    }

    /** 点击弹窗视图，视为未评分，回传 0 并关闭 */
    @Suppress("UNUSED_PARAMETER")
    private fun onSkipClick(view: View) {
        autoDismissTimer.cancel()
        ratingCallback(0f)
        dismiss()
    }

    /** 用户滑动打分，回传评分值并关闭弹窗 */
    private fun onRatingChanged(ratingBar: MaterialRatingBar, rating: Float) {
        autoDismissTimer.cancel()
        ratingCallback(rating)
        dismiss()
    }

}
