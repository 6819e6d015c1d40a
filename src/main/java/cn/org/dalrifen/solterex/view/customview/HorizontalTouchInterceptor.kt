/*
 * Decides whether a sideways drag stays with the view: once the finger has moved more than 5
 * pixels horizontally toward a direction the view can scroll, the parent is told not to intercept
 * and true is returned.
 */
package cn.org.dalrifen.solterex.view.customview

import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * 处理水平滑动触摸事件的通用拦截器。
 */
class HorizontalTouchInterceptor(
    private val view: View
) {
    private var downX = 0f

    fun shouldInterceptHorizontal(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaX = ev.x - downX
                // The 5-pixel threshold is not scaled for density, and vertical movement is not
                // compared.
                if (abs(deltaX) > 5) {
                    val direction = if (deltaX > 0) -1 else 1
                    if (view.canScrollHorizontally(direction)) {
                        view.parent?.requestDisallowInterceptTouchEvent(true)
                        return true
                    }
                }
            }
        }
        return false
    }
}
