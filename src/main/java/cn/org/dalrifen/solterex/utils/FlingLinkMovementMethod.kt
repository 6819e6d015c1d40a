/*
 * Adds fling scrolling to a TextView that uses link movement. onTouchEvent lets LinkMovementMethod
 * handle link taps and drags and records every event in a velocity tracker. It stops any fling on
 * down, and on up starts an OverScroller fling when the text is taller than the view. run then
 * moves scrollY each animation frame until the scroller finishes. The first widget touched is
 * kept, so one instance serves one TextView.
 */
package cn.org.dalrifen.solterex.utils

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.widget.OverScroller
import android.widget.TextView
import androidx.core.view.ViewCompat

class FlingLinkMovementMethod : LinkMovementMethod(), Runnable {

    private val velocityTracker: VelocityTracker = VelocityTracker.obtain()
    private var view: View? = null
    private var scroller: OverScroller? = null

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (view == null) {
            view = widget
            scroller = OverScroller(widget.context)
        }
        velocityTracker.addMovement(event)
        val result = super.onTouchEvent(widget, buffer, event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scroller?.forceFinished(true)
            }
            MotionEvent.ACTION_UP -> {
                // Units of 500 ms, so the velocity is in pixels per half second.
                velocityTracker.computeCurrentVelocity(500)
                val yVel = velocityTracker.yVelocity.toInt()
                val layoutHeight = widget.layout.height
                val viewHeight = widget.height - widget.paddingTop - widget.paddingBottom
                // For example, a 1200 px layout in a view 800 px tall after padding gives a fling
                // range of 0 to 400, with 50 px of overscroll; the velocity is negated because
                // moving the finger down scrolls toward 0.
                if (layoutHeight > viewHeight) {
                    scroller?.fling(
                        0,
                        widget.scrollY,
                        0,
                        -yVel,
                        0,
                        0,
                        0,
                        layoutHeight - viewHeight,
                        0,
                        50
                    )
                    ViewCompat.postOnAnimation(widget, this)
                }
            }
        }
        return result
    }

    /**
     * Posts itself again for the next frame while computeScrollOffset reports movement.
     */
    override fun run() {
        val s = scroller
        val v = view
        if (s != null && v != null && s.computeScrollOffset()) {
            v.scrollY = s.currY
            ViewCompat.postOnAnimation(v, this)
        }
    }
}
