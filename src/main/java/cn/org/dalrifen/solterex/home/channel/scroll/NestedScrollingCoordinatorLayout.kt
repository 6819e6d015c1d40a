/*
 * Lets this CoordinatorLayout take nested scroll from its inner children and also pass it on to an
 * outer nested-scrolling parent, so that scroll moves through three levels. The
 * NestedScrollingChild3 methods hand off to one NestedScrollingChildHelper, and the parent
 * callbacks use those dispatch methods to reach the outer parent. In pre-scroll the order depends
 * on dy: when ScrollSplitter.INSTANCE.isPositive(dy) is true the outer parent goes first,
 * otherwise this layout's behaviors go first. After the inner scroll, whatever neither this layout
 * nor its behaviors used is split by ScrollSplitter and sent outward. onStartNestedScroll and
 * onStopNestedScroll open and close the outward vertical chain with the same type, so the dispatch
 * calls in between have a parent to reach.
 */
package cn.org.dalrifen.solterex.home.channel.scroll

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

/**
 * 嵌套滚动协调器布局
 * 既作为嵌套滚动父容器处理内部滚动，也作为子视图把未消耗的滚动继续分发给外层
 */
@Keep
class NestedScrollingCoordinatorLayout : CoordinatorLayout, NestedScrollingChild3 {

    // 嵌套滚动子辅助器
    private val mNestedScrollingChildHelper = NestedScrollingChildHelper(this).apply {
        // Dispatch through the helper only reaches a parent when nested scrolling is enabled, so
        // it is switched on as soon as the helper is built.
        this.isNestedScrollingEnabled = true
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * 优先处理自身滚动的预处理逻辑
     * 先消耗自身滚动距离，剩余归外层处理
     */
    private fun preScrollInnerFirst(
        target: View, dx: Int, dy: Int, consumed: IntArray, type: Int,
    ) {
        // consumed may already hold amounts from earlier handlers, so the starting values are
        // saved to measure what super adds and to rebuild the Y total later.
        val absConsumedX = consumed[0]
        val absConsumedY = consumed[1]

        // 调用父类处理，消耗自身的滚动
        super.onNestedPreScroll(target, dx, dy, consumed, type)
        // Only the Y amount taken by this layout's behaviors is measured, because the split works
        // on the vertical axis alone.
        val innerConsumedY = consumed[1] - absConsumedY

        // 计算剩余需要由外层处理的滚动距离
        val splitter = ScrollSplitter.INSTANCE.createSplitRemainder(dy, innerConsumedY)

        // 如果有剩余需要外层处理
        if (splitter.outerDy != 0) {
            // A fresh array keeps the outer parent's numbers apart from the shared consumed array,
            // so they can be added in a controlled way.
            val parentConsumed = intArrayOf(0, 0)

            // 分发给外层父容器处理
            dispatchNestedPreScroll(
                dx, splitter.outerDy, parentConsumed, null, type
            )

            // 累加外层消耗的滚动距离
            consumed[0] += parentConsumed[0]
            // consumed[1] is rebuilt from its starting value, the splitter's inner share and the
            // parent's share, not from the raw amount super wrote.
            consumed[1] = absConsumedY + splitter.innerDy + parentConsumed[1]

            // 确保X轴消耗不小于自身消耗
            if (consumed[0] < absConsumedX) {
                // Keeps the X total from dropping below the value the caller passed in.
                consumed[0] = absConsumedX
            }
        }
    }

    /**
     * 优先处理外层滚动的预处理逻辑
     * 先让外层处理，剩余归自身处理
     */
    private fun preScrollOuterFirst(
        target: View, dx: Int, dy: Int, consumed: IntArray, type: Int,
    ) {
        // Here the outer parent sees the full dx and dy before this layout's behaviors see
        // anything.
        val parentConsumed = intArrayOf(0, 0)

        // 先分发给外层父容器处理
        dispatchNestedPreScroll(dx, dy, parentConsumed, null, type)

        // 累加外层消耗
        consumed[0] += parentConsumed[0]
        // After this, consumed holds the outer share, and this layout's own share is then added on
        // top of it.
        consumed[1] += parentConsumed[1]

        // 计算剩余需要自身处理的滚动距离
        val remainingDx = dx - parentConsumed[0]
        // Only what the parent left is offered to this layout. For example, with dy 30 and a
        // parent that consumes 10, super gets 20; if it takes all 20, consumed[1] grows by 30 in
        // total.
        val remainingDy = dy - parentConsumed[1]

        // 如果还有剩余，则自身处理
        if (remainingDx != 0 || remainingDy != 0) {
            val innerConsumed = intArrayOf(0, 0)
            // A separate array is used because super adds to the array it is given, and the sums
            // are made explicit on the next two lines.
            super.onNestedPreScroll(target, remainingDx, remainingDy, innerConsumed, type)
            consumed[0] += innerConsumed[0]
            consumed[1] += innerConsumed[1]
        }
    }

    /**
     * 分发嵌套滚动Fling事件
     */
    override fun dispatchNestedFling(
        velocityX: Float, velocityY: Float, consumed: Boolean,
    ): Boolean {
        // The fling and scroll dispatch methods all forward to the helper, which tracks the outer
        // parent that startNestedScroll found.
        return mNestedScrollingChildHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    /**
     * 分发嵌套滚动预Fling事件
     */
    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return mNestedScrollingChildHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    /**
     * 分发嵌套滚动预滚动事件（默认类型）
     */
    override fun dispatchNestedPreScroll(
        dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?,
    ): Boolean {
        // The overloads without a type go to the helper's touch-type variants.
        return mNestedScrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    /**
     * 分发嵌套滚动事件（默认类型）
     */
    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
    ): Boolean {
        return mNestedScrollingChildHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow
        )
    }

    /**
     * 检查是否有嵌套滚动父容器
     */
    override fun hasNestedScrollingParent(): Boolean {
        return mNestedScrollingChildHelper.hasNestedScrollingParent()
    }

    /**
     * 检查嵌套滚动是否启用
     */
    override fun isNestedScrollingEnabled(): Boolean {
        return mNestedScrollingChildHelper.isNestedScrollingEnabled
    }

    /**
     * 处理嵌套滚动Fling事件
     */
    override fun onNestedFling(
        target: View, velocityX: Float, velocityY: Float, consumed: Boolean,
    ): Boolean {
        // The outer parent hears about the fling first. Because of the short-circuit, super only
        // runs when the outer parent does not report the fling as consumed.
        return dispatchNestedFling(velocityX, velocityY, consumed) || super.onNestedFling(
            target, velocityX, velocityY, consumed
        )
    }

    /**
     * 处理嵌套滚动预Fling事件
     */
    override fun onNestedPreFling(
        target: View, velocityX: Float, velocityY: Float,
    ): Boolean {
        // The pre-fling is offered outward first in the same way, and super is asked only if the
        // outer parent declines.
        return dispatchNestedPreFling(velocityX, velocityY) || super.onNestedPreFling(
            target, velocityX, velocityY
        )
    }

    /**
     * 处理嵌套滚动预滚动事件（带类型）
     * 根据 dy 决定由外层还是自身优先消耗
     */
    override fun onNestedPreScroll(
        target: View, dx: Int, dy: Int, consumed: IntArray, type: Int,
    ) {
        // 根据 dy 方向决定优先级
        if (ScrollSplitter.INSTANCE.isPositive(dy)) {
            // In this direction the outer parent consumes before this layout.
            preScrollOuterFirst(target, dx, dy, consumed, type)
        } else {
            // In every other direction, including dy of 0, this layout consumes first.
            preScrollInnerFirst(target, dx, dy, consumed, type)
        }
    }

    /**
     * 处理嵌套滚动事件（带类型）
     * 在滚动完成后，将未消耗的滚动继续分发给外层处理
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray,
    ) {
        // The starting values let the code find what super adds on top of any amounts already in
        // consumed.
        val absConsumedX = consumed[0]
        val absConsumedY = consumed[1]

        // Super lets this layout's behaviors take part of the child's unconsumed scroll and adds
        // their share into consumed.
        super.onNestedScroll(
            target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed
        )

        // 计算额外消耗
        val extraConsumedX = consumed[0] - absConsumedX
        // The extra amounts are the deltas super added to consumed.
        val extraConsumedY = consumed[1] - absConsumedY

        // 计算真正未消耗的滚动距离
        val trueUnconsumedX = dxUnconsumed - extraConsumedX
        // For example, with dyUnconsumed 50 and behaviors that take 20, the value left for the
        // outer parent is 30.
        val trueUnconsumedY = dyUnconsumed - extraConsumedY

        // 分割Y轴滚动距离
        val splitter = ScrollSplitter.INSTANCE.createSplit(trueUnconsumedY, trueUnconsumedY != 0)

        // 如果还有剩余滚动，分发给外层处理
        if (trueUnconsumedX != 0 || splitter.outerDy != 0) {
            // The consumed totals passed on include the behaviors' share. The same consumed array
            // is handed to the helper so that the outer parent's use is added into what the child
            // sees.
            dispatchNestedScroll(
                dxConsumed + extraConsumedX,
                dyConsumed + extraConsumedY,
                trueUnconsumedX,
                splitter.outerDy,
                null,
                type,
                consumed
            )
        }
    }

    /**
     * 启动嵌套滚动（默认类型）
     */
    override fun startNestedScroll(axes: Int): Boolean {
        return mNestedScrollingChildHelper.startNestedScroll(axes)
    }

    /**
     * 开始嵌套滚动
     */
    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int, type: Int): Boolean {
        // 处理垂直滚动轴
        val isSupport = super.onStartNestedScroll(child, target, nestedScrollAxes, type)
                || nestedScrollAxes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
        // Any vertical request opens the outward chain with the same type, even when no behavior
        // accepted it. That lets later dispatch calls reach the outer parent.
        if (nestedScrollAxes and ViewCompat.SCROLL_AXIS_VERTICAL != 0) {
            startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, type)
        }
        // Vertical scroll is accepted even if every behavior rejects it, so inner children keep
        // sending scroll here to be passed outward.
        return isSupport
    }

    /**
     * 停止嵌套滚动
     */
    override fun onStopNestedScroll(target: View, type: Int) {
        // The outward chain is stopped with the same type so it pairs with the start in
        // onStartNestedScroll.
        super.onStopNestedScroll(target, type)
        stopNestedScroll(type)
    }

    /**
     * 停止嵌套滚动（默认类型）
     */
    override fun stopNestedScroll() {
        mNestedScrollingChildHelper.stopNestedScroll()
    }

    /**
     * 设置嵌套滚动启用状态
     */
    override fun setNestedScrollingEnabled(enabled: Boolean) {
        // Turning this off makes the helper's dispatch calls reach no outer parent.
        mNestedScrollingChildHelper.isNestedScrollingEnabled = enabled
    }

    /**
     * 分发嵌套滚动预滚动事件（带类型）
     */
    override fun dispatchNestedPreScroll(
        dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int,
    ): Boolean {
        return mNestedScrollingChildHelper.dispatchNestedPreScroll(
            dx, dy, consumed, offsetInWindow, type
        )
    }

    /**
     * 分发嵌套滚动事件（带类型）
     */
    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int,
    ): Boolean {
        return mNestedScrollingChildHelper.dispatchNestedScroll(
            dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type
        )
    }

    /**
     * 检查是否有嵌套滚动父容器（带类型）
     */
    override fun hasNestedScrollingParent(type: Int): Boolean {
        return mNestedScrollingChildHelper.hasNestedScrollingParent(type)
    }

    /**
     * 启动嵌套滚动（带类型）
     */
    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return mNestedScrollingChildHelper.startNestedScroll(axes, type)
    }

    /**
     * 停止嵌套滚动（带类型）
     */
    override fun stopNestedScroll(type: Int) {
        mNestedScrollingChildHelper.stopNestedScroll(type)
    }

    /**
     * 分发嵌套滚动事件（带类型和额外消耗数组）
     */
    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int,
        consumed: IntArray,
    ) {
        mNestedScrollingChildHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow,
            type,
            consumed
        )
    }
}
