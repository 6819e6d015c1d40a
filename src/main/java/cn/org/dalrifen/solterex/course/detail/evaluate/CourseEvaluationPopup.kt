/*
 * Shows a small popup with a star rating bar and reports the outcome through ratingCallback. The
 * popup closes itself after 5000 ms unless the user acts first. The timer starts when the popup is
 * constructed, not when it is shown, so the five seconds count from creation. Each user path
 * cancels the timer before dismissing, so the timer cannot fire dismiss again later. The timeout
 * and the close icon both dismiss without calling ratingCallback.
 */
package cn.org.dalrifen.solterex.course.detail.evaluate

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.CoursePopupEvaluationBinding
import cn.org.dalrifen.solterex.utils.HomeCountdownHelper

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import me.zhanghai.android.materialratingbar.MaterialRatingBar

class CourseEvaluationPopup(context: Context, private val ratingCallback: (Float) -> Unit) :
    PopupWindow() {
    private val countdown: HomeCountdownHelper = HomeCountdownHelper(5000,
        object : HomeCountdownHelper.CountdownListener {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                dismiss()
            }
        })

    init {
        val view: View = View.inflate(context, R.layout.course_popup_evaluation, null)
        val binding = CoursePopupEvaluationBinding.bind(view)
        binding.ivEvaluationPopupClose.setOnClickListener(this::onCloseClick)
        // Tapping the popup's root view counts as declining and reports a rating of 0.
        view.setOnClickListener(this::onCancelClick)
        binding.mrbPopupEvaluateRating.onRatingChangeListener =
            MaterialRatingBar.OnRatingChangeListener { _, rating ->
                onRatingChanged(
                    rating
                )
            }
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.transparent)))
        countdown.start()
    }

    @SensorsDataInstrumented
    private fun onCloseClick(view: View) {
        countdown.cancel()
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onCancelClick(view: View) {
        countdown.cancel()
        ratingCallback(0f)
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Any rating change, including the first touch on the bar, reports that value and closes the
     * popup at once.
     */
    private fun onRatingChanged(rating: Float) {
        countdown.cancel()
        ratingCallback(rating)
        dismiss()
    }
}
