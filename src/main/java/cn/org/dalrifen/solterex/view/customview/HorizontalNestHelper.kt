/*
 * A scrollable view passes its touch events here to keep a sideways drag from its parent. Once the
 * finger has moved more than 5 pixels sideways toward a side the view can still scroll, the parent
 * is told not to intercept.
 */
package cn.org.dalrifen.solterex.view.customview

import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

class HorizontalNestHelper(private val view: View) {
    private var downX: Float = 0f

    fun interceptIfNeed(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
            }
            MotionEvent.ACTION_MOVE -> {
                val offsetX = e.x - downX
                // A positive offset is a rightward drag, which scrolls toward the start, hence
                // direction -1.
                if (abs(offsetX) > 5 && view.canScrollHorizontally(if (offsetX > 0) -1 else 1)) {
                    // 阻止父布局拦截事件
                    view.parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
        }
        return false
    }


}
