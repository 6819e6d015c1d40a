/*
 * Fades one view in or out using the platform's short animation time, and sets the view GONE only
 * after a fade-out completes.
 */
package app.guide

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.View
import android.view.ViewPropertyAnimator

internal class ViewFader(
    val context: Context,
    val view: View
) {

    private val animator = view.animate()
    /** Anim duration in milliseconds.  */
    private val animDuration =
        context.resources.getInteger(android.R.integer.config_shortAnimTime)
    /** Visibility after animation completes.  */
    private var targetVisibility = 0

    /** Fades view out, gone on completion.  */
    fun fadeOut() {
        targetVisibility = View.GONE
        animator.cancel()
        animator
            .alpha(0f)
            .setDuration(animDuration.toLong())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Hides the view only if no fadeIn has changed the target since this fade-out
                    // began.
                    applyVisibility(View.GONE)
                }
            })
    }

    /** Fades view in, visible on completion.  */
    fun fadeIn() {
        // Setting the target to VISIBLE before cancel makes any end callback of a cancelled
        // fade-out skip hiding the view.
        targetVisibility = View.VISIBLE
        view.alpha = 0f
        view.visibility = View.VISIBLE
        animator.cancel()
        // Clearing the listener keeps the fade-out end handler from running when this fade-in
        // ends.
        animator
            .alpha(1f)
            .setDuration(animDuration.toLong())
            .setListener(null)
    }

    /** Set visibility if current target visibility matches.  */
    private fun applyVisibility(visibility: Int) {
        if (targetVisibility == visibility) {
            view.visibility = visibility
        }
    }
}
