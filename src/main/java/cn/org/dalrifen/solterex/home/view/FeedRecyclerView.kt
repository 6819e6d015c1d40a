/*
 * A RecyclerView that reports touch start and end to an optional TouchListener and settles drag
 * conflicts with its parent. Both onInterceptTouchEvent and onTouchEvent run the same down and
 * move logic, so a direction is decided whichever path sees the event. Vertical drags this list
 * can scroll are kept. Every other drag is released to the parent.
 */
package cn.org.dalrifen.solterex.home.view

import article.ArticleAuthorizable
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

@SuppressLint("ClickableViewAccessibility")
class FeedRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs), ArticleAuthorizable {

    private val scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var isHandled = false
    /**
     * When one event passes through both overrides, the listener can receive the same state twice.
     */
    var touch: TouchListener? = null

    private fun handleTouch(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> touch?.onTouchActiveChanged(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touch?.onTouchActiveChanged(false)
        }
    }

    private fun onDown(event: MotionEvent) {
        // 记录手指按下的位置
        downX = event.x
        downY = event.y
        isHandled = false
        // 初始化时禁止父控件拦截事件
        parent?.requestDisallowInterceptTouchEvent(true)
    }

    /**
     * Returns null while the gesture is undecided or already decided, so callers fall back to
     * RecyclerView's result.
     */
    private fun onMove(event: MotionEvent): Boolean? {
        if (isHandled) {
            return null
        }
        // 计算手指移动的距离得到手指移动的方向
        val moveFelatX = event.x - downX
        val moveFelatY = event.y - downY

        // 判断竖直方向上的滑动
        if (abs(moveFelatY) > scaledTouchSlop && abs(moveFelatY) >= abs(moveFelatX)) {
            isHandled = true
            // The sign is flipped: a finger moving down by 30 gives -30, which asks whether the
            // list can scroll toward its top. If it can, it keeps the drag and returns true. If
            // not, the parent may intercept and false is returned.
            val isChildScroll = canScrollVertically(-(moveFelatY.toInt()))
            if (!isChildScroll) {
                parent?.requestDisallowInterceptTouchEvent(false)
            }
            return isChildScroll
        }
        //判断水平方向上的滑动
        if (abs(moveFelatX) > scaledTouchSlop) {
            isHandled = true
            parent?.requestDisallowInterceptTouchEvent(false)
            return false
        }
        return null
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleTouch(e)
        val inter = super.onInterceptTouchEvent(e)

        when (e.actionMasked) {
            // Down only records state; the caller still gets super's result.
            MotionEvent.ACTION_DOWN -> onDown(e).let { return inter }

            MotionEvent.ACTION_MOVE -> onMove(e)?.let { return it }
        }
        return inter
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        handleTouch(e)
        val res = super.onTouchEvent(e)

        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> onDown(e).let { return res }

            MotionEvent.ACTION_MOVE -> onMove(e)?.let { return it }
        }
        return res
    }

    interface TouchListener {
        fun onTouchActiveChanged(active: Boolean)
    }
}
