/*
 * An Animator listener that sets the given view to VISIBLE in onAnimationEnd, which Android also
 * calls after a cancelled animation.
 */
package cn.org.dalrifen.solterex.article.detail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ShowOnAnimationEndListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.VISIBLE
    }
}
