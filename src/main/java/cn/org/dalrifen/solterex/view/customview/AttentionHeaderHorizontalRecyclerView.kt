/*
 * A horizontal RecyclerView that decides at the start of each drag whether the gesture is
 * horizontal, which it keeps, or vertical, which it leaves to its parents. Dispatch, interception
 * and computeScroll first go through AppBarFlingHelper, and any non-null answer from the helper
 * replaces the normal handling.
 */
package cn.org.dalrifen.solterex.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class AttentionHeaderHorizontalRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var isVerticalDrag = false
    private val flingHelper = AppBarFlingHelper(this)

    override fun computeScroll() {
        super.computeScroll()
        // Lets the helper advance its work on every scroll pass.
        flingHelper.continueFling()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        flingHelper.onInterceptTouch(ev)?.let { return it }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        flingHelper.onTouchEvent(e)?.let { return it }
        // Super still runs so RecyclerView tracks the gesture, but its result is ignored.
        super.onInterceptTouchEvent(e)

        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                isVerticalDrag = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isVerticalDrag) {
                    val deltaX = abs(e.x - downX)
                    val deltaY = abs(e.y - downY)
                    
                    // 如果水平滑动距离达到阈值，禁止父布局拦截，由 RecyclerView 处理
                    if (deltaX >= touchSlop) {
                        requestDisallowInterceptTouchEvent(true)
                        return true
                    }
                    
                    // 如果垂直滑动距离达到阈值，判定为上下滑动，不拦截
                    if (deltaY >= touchSlop) {
                        // Once the drag is set as vertical, later moves skip both tests until the
                        // next ACTION_DOWN.
                        isVerticalDrag = true
                        // 允许父布局拦截，由父布局处理后续的垂直滑动
                        requestDisallowInterceptTouchEvent(false)
                        return false
                    }
                }
            }
        }
        return false
    }
}
