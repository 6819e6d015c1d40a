/*
 * A ViewPager that settles, once per gesture, whether a drag belongs to it or to its parent. On
 * down it claims the touch stream from the parent. At the first move past the touch slop, it keeps
 * the gesture only if the move is mostly horizontal and the pager can still scroll that way;
 * otherwise it hands the gesture back.
 */
package cn.org.dalrifen.solterex.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

class HorizontalTopicNestViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var isDragging = false
    /**
     * Receives true on each down and false on up or cancel, which can arrive from either
     * interception or touch handling.
     */
    var touchCallback: ((Boolean) -> Unit)? = null
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // super runs first so ViewPager's own drag tracking sees every event.
        val intercept = super.onInterceptTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                this.parent?.requestDisallowInterceptTouchEvent(true)
                downX = event.x
                downY = event.y
                isDragging = false
                touchCallback?.invoke(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Once the slop is passed, the direction is fixed for the gesture, and later moves
                // return ViewPager's own answer.
                if (isDragging) return intercept

                val dx = event.x - downX
                val dy = event.y - downY

                val absDx = abs(dx)
                val absDy = abs(dy)

                if (absDx > touchSlop || absDy > touchSlop) {
                    isDragging = true

                    // 判断是否能向 dx 方向滑动（比如是否到头）
                    val canDrag = canScrollHorizontally(if (dx > 0) -1 else 1)

                    // With a slop of 16, dx = -30 and dy = 10 counts as horizontal and checks
                    // direction 1. On the last page canDrag is false, so the parent gets the
                    // gesture.
                    if (absDx > absDy && canDrag) {
                        // 是左右滑 + 能滑 => 横向由 ViewPager 处理，接管事件
                        return true
                    } else {
                        // 是上下滑 或者 左右滑但不能滑（比如到头了），交还给父布局处理
                        parent?.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchCallback?.invoke(false)
            }
        }
        return intercept

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touchCallback?.invoke(false)
        }
        return handled
    }
}
