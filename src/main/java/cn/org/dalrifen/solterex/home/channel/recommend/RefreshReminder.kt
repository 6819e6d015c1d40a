/*
 * Shows a one-line message strip after a refresh. The strip is created hidden inside the given
 * FrameLayout at construction and is reused for every message. show drops the call when either
 * argument is null. Otherwise the strip slides down from one strip height above while the other
 * view is pushed down by the same distance, both over 200 ms. A task posted 1000 ms after the
 * start runs the reverse slide and hides the strip when that slide ends.
 */
package cn.org.dalrifen.solterex.home.channel.recommend

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import cn.org.dalrifen.solterex.R

// 控制刷新完成后的提示
class RefreshReminder(context: Context, viewGroup: FrameLayout) {
    /**
     * Pixel value as a float, used as the strip height (truncated to Int) and as the slide
     * distance in both directions.
     */
    private val msgHeight =
        context.resources.getDimension(R.dimen.home_feed_refresh_msg_height)
    private val reminderView = TextView(context).apply {
        // GONE until the first show, so the strip takes no space in the FrameLayout.
        visibility = View.GONE
        gravity = Gravity.CENTER
        setTextColor(
            ResourcesCompat.getColor(
                this.resources,
                R.color.c_da4a56,
                null
            )
        )
        setBackgroundColor(
            ResourcesCompat.getColor(
                this.resources,
                R.color.c_ffeeee,
                null
            )
        )
        textSize = 14F
        // The -1 width is MATCH_PARENT; the view is attached once here and never removed.
        viewGroup.addView(this, ViewGroup.MarginLayoutParams(-1, msgHeight.toInt()))
    }

    // 显示提示并滑入，1 秒后滑出
    private fun RefreshReminder.addChildView(msg: String, deltaViewToSlide: View) {
        reminderView.apply {
            visibility = View.VISIBLE
            text = msg
        }
        val animatorSet = AnimatorSet().setDuration(200)
        // Example: with msgHeight 40, the strip moves from -40 to 0 while deltaViewToSlide moves
        // from 0 to 40, so the strip sits just above the pushed view.
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(reminderView, "translationY", -msgHeight, 0F),
            ObjectAnimator.ofFloat(deltaViewToSlide, "translationY", 0F, msgHeight)
        )
        animatorSet.start()
        // Counted from the start of the 200 ms slide-in, so the strip rests in place for about 800
        // ms.
        reminderView.postDelayed({
            slideOut(reminderView, deltaViewToSlide)
        }, 1000)
    }

    // 滑出消失
    private fun slideOut(child: TextView, deltaViewToSlide: View) {
        val listener: Animator.AnimatorListener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // GONE is set only after the slide-up finishes, so the strip stays visible while it
            // moves out.
            override fun onAnimationEnd(animation: Animator) {
                child.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        }
        val hideAnim = ObjectAnimator.ofFloat(child, "translationY", 0F, -msgHeight).apply {
            addListener(listener)
        }
        val animatorSet = AnimatorSet().setDuration(200)
        animatorSet.playTogether(
            hideAnim,
            ObjectAnimator.ofFloat(deltaViewToSlide, "translationY", msgHeight, 0F)
        )
        animatorSet.start()
    }

    fun show(msg: String?, slideDelta: View?) {
        // A null message or a null view makes the call do nothing: no text change and no
        // animation.
        if (msg == null) return
        if (slideDelta == null) return
        addChildView(msg, slideDelta)
    }
}
