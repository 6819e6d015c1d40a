/*
 * A nested RecyclerView that first offers every touch to an AppBarFlingHelper, then sorts out
 * gestures with its parent. On down it stops the parent from intercepting. The first move past
 * touch slop picks a direction: horizontal swipes are intercepted here, and vertical ones are
 * released to the parent. isHandled latches that choice until the next down.
 */
package cn.org.dalrifen.solterex.home.view

import article.ArticleAuthorizable
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import cn.org.dalrifen.solterex.view.customview.AppBarFlingHelper
import kotlin.math.abs

/**
 * 自定义RecyclerView。
 * 该类重写了onInterceptTouchEvent方法来控制触摸事件的拦截行为。
 * 主要是为了在不同方向的触摸事件中，决定是否将事件传递给父容器或子视图。
 */
class FeedLoopItemRecyclerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs), ArticleAuthorizable {

    /**
     * The minimum distance a pointer must travel before the move counts as a drag.
     */
    private val scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    /**
     * Once set, later moves skip direction detection until ACTION_DOWN clears it.
     */
    private var isHandled = false

    /**
     * Check if any ancestor can scroll in the given direction.
     */
    private fun canAncestorScrollVertically(direction: Int): Boolean {
        // Walks the whole parent chain, so any RecyclerView ancestor counts, not only the nearest
        // one. The loop stops at the first parent that is not a View.
        var parent = this.parent
        while (parent is View) {
            if (parent is RecyclerView && parent.canScrollVertically(direction)) {
                return true
            }
            parent = parent.parent
        }
        return false
    }

    /**
     * A vertical drag is handled when dy is positive or no ancestor RecyclerView can scroll up;
     * an unconsumed drag is never claimed.
     */
    private val appBarDragHelper = AppBarFlingHelper(
        targetView = this,
        shouldHandleVerticalDrag = { it > 0 || !canAncestorScrollVertically(-1) },
        shouldConsumeUnconsumedVerticalDrag = { false }
    )

    override fun computeScroll() {
        super.computeScroll()
        // Called after super on every scroll computation, so the helper's fling moves forward
        // frame by frame.
        appBarDragHelper.continueFling()
    }

    override fun dispatchTouchEvent(e: MotionEvent): Boolean {
        // A non-null answer from the helper decides the dispatch outright; null falls through to
        // normal dispatch.
        appBarDragHelper.onInterceptTouch(e)?.let { return it }
        return super.dispatchTouchEvent(e)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        appBarDragHelper.onTouchEvent(e)?.let { return it }
        // super runs first on every event, so RecyclerView's own touch state stays current even
        // when this method returns early.
        val inter = super.onInterceptTouchEvent(e)
        val action = e.actionMasked
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                // 记录手指按下的位置
                downX = e.x
                downY = e.y
                isHandled = false
                // 初始化时禁止父控件拦截事件
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (isHandled) {
                    // After the direction is settled, only RecyclerView's own intercept decision
                    // counts.
                    return inter
                }
                // 计算手指移动的距离得到手指移动的方向
                val moveFeltaX = e.x - downX
                val moveFeltaY = e.y - downY

                // 判断水平方向移动
                if (abs(moveFeltaX) > scaledTouchSlop && abs(moveFeltaX) >= abs(moveFeltaY)) {
                    isHandled = true
                    return true
                }
                // 判断垂直方向移动
                if (abs(moveFeltaY) > scaledTouchSlop) {
                    isHandled = true
                    // Lets the parent take the vertical drag, and returns false so this list does
                    // not claim it.
                    parent?.requestDisallowInterceptTouchEvent(false)
                    return false
                }
            }
        }
        return inter
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // As with dispatch, the helper may consume the event before RecyclerView handles it.
        appBarDragHelper.onNestedTouch(e)?.let { return it }
        return super.onTouchEvent(e)
    }

}
