/*
 * Fades a mask view in and out over the system short animation time, reusing the view's property
 * animator. The stored visibility field records the last request, so show() and hide() can
 * interrupt each other safely.
 */
package cn.org.dalrifen.solterex.guide

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.View
import android.view.ViewPropertyAnimator

/**
 * <pre>
 * 多科室指南过渡遮罩view动画辅助类
</pre> *
 */
class GuideDepartmentMaskHelper(context: Context, view: View) {
    private var visibility = 0
    val view: View
    val context: Context
    private val animDuration: Int
    private val animator: ViewPropertyAnimator

    init {
        this.view = view
        this.context = context
        animDuration =
            context.resources
                .getInteger(
                    android.R.integer.config_shortAnimTime
                )
        animator = view.animate()
    }

    private fun applyVisibility(visibility: Int) {
        // Compares against the stored field, not the argument's source: if show() ran after
        // hide(), the field is VISIBLE and the view is not set to GONE.
        if (this.visibility == visibility) {
            view.setVisibility(visibility)
        }
    }

    fun show() {
        visibility = View.VISIBLE
        view.alpha = 0f
        view.visibility = View.VISIBLE
        animator.cancel()
        // Clears the hide listener, which the shared animator would otherwise keep.
        animator.alpha(1f).setDuration(animDuration.toLong()).setListener(null)
    }

    fun hide() {
        visibility = View.GONE
        animator.cancel()
        animator.alpha(0f).setDuration(animDuration.toLong())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    applyVisibility(View.GONE)
                }
            })
    }
}
