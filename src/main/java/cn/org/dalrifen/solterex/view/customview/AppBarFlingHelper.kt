/*
 * Lets an ordinary view collapse and expand every AppBarLayout found in its CoordinatorLayout
 * ancestors by passing its own vertical drags and flings to their Behaviors, as a nested-scrolling
 * child would. The host feeds its touch callbacks to onInterceptTouch, onTouchEvent or
 * onNestedTouch, which share the down position, the drag flags and one velocity tracker. Once a
 * move passes the touch slop and is mostly vertical, each move's delta goes through consumeScroll.
 * On ACTION_UP the tracked velocity starts an OverScroller fling, and continueFling must then be
 * called on each frame, for example from computeScroll, because the helper only posts
 * invalidations. A null return means the helper takes no position on that event.
 */
package cn.org.dalrifen.solterex.view.customview

import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewParent
import android.widget.OverScroller
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * 将普通 View 上的竖直拖动与 fling 桥接到外层 CoordinatorLayout 中 AppBarLayout 的 Behavior 上。
 */
class AppBarFlingHelper(
    private val targetView: View,
    private val shouldDisallowInterceptOnDown: () -> Boolean = { true },
    private val canScrollHorizontally: (direction: Int) -> Boolean = { direction ->
        targetView.canScrollHorizontally(direction)
    },
    private val shouldHandleVerticalDrag: (dy: Int) -> Boolean = { true },
    private val shouldConsumeUnconsumedVerticalDrag: (dy: Int) -> Boolean = { it > 0 }
) {

    // Distance in pixels the finger must travel from the down point, on either axis, before
    // checkDragStart decides the gesture's direction.
    private val touchSlop = ViewConfiguration.get(targetView.context).scaledTouchSlop
    // Flings slower than this, in pixels per second, are dropped in startFling, while
    // maxFlingVelocity caps the computed speed.
    private val minFlingVelocity = ViewConfiguration.get(targetView.context).scaledMinimumFlingVelocity
    private val maxFlingVelocity = ViewConfiguration.get(targetView.context).scaledMaximumFlingVelocity
    // Serves only as a source of numbers: each fling starts at 0, and continueFling passes each
    // change in currY to the app bars.
    private val scroller = OverScroller(targetView.context)

    private var downX = 0f
    private var downY = 0f
    // Held in raw screen coordinates, so a move's delta is unaffected when the target view itself
    // shifts as the app bar scrolls.
    private var lastRawY = 0f
    // Set once the slop is crossed, so the direction is decided only once per gesture.
    private var hasMoved = false
    private var isVerticalDrag = false
    private var velocityTracker: VelocityTracker? = null
    // The scroller's currY from the previous frame, reset to 0 at each fling start, so
    // continueFling can derive per-frame deltas.
    private var lastFlingY = 0

    // Only this entry point feeds the velocity tracker, so flings start only through it. For a
    // vertical drag, moves return handleVerticalDrag's verdict and UP or CANCEL return true.
    // Otherwise the result is null.
    fun onInterceptTouch(ev: MotionEvent): Boolean? {
        addVelocityMovement(ev)
        return when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A new touch stops any fling that is still running.
                scroller.abortAnimation()
                recordDownPosition(ev)
                // By default the parent is kept from intercepting from the first down, so that
                // moves reach this helper.
                requestDisallowIntercept(shouldDisallowInterceptOnDown())
                null
            }
            MotionEvent.ACTION_MOVE -> {
                if (!hasMoved) {
                    checkDragStart(ev)
                }
                if (isVerticalDrag) {
                    // This is requested again on every vertical move, so a release made inside
                    // handleVerticalDrag lasts only until the next move.
                    requestDisallowIntercept(true)
                    handleVerticalDrag(ev)
                } else {
                    null
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The flag is read before it is reset below.
                val handled = isVerticalDrag
                // UP turns the velocity into a fling. CANCEL instead ends each Behavior's
                // touch-type nested scroll.
                if (handled && ev.actionMasked == MotionEvent.ACTION_UP) {
                    startFling()
                } else if (handled) {
                    stopNestedFling(ViewCompat.TYPE_TOUCH)
                }
                isVerticalDrag = false
                requestDisallowIntercept(false)
                recycleVelocityTracker()
                if (handled) true else null
            }
            else -> null
        }
    }

    // Never scrolls the app bars and never feeds the velocity tracker. Moves of a vertical drag,
    // including the one that first detects it, return false, and all other cases return null.
    fun onTouchEvent(ev: MotionEvent): Boolean? {
        return when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                recordDownPosition(ev)
                null
            }
            MotionEvent.ACTION_MOVE -> {
                if (isVerticalDrag) {
                    false
                } else if (!hasMoved) {
                    checkDragStart(ev)
                    if (isVerticalDrag) false else null
                } else {
                    null
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isVerticalDrag = false
                requestDisallowIntercept(false)
                null
            }
            else -> null
        }
    }

    // Never runs checkDragStart, so isVerticalDrag must already have been set by one of the other
    // two methods for moves to return true.
    fun onNestedTouch(ev: MotionEvent): Boolean? {
        return when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                recordDownPosition(ev)
                null
            }
            MotionEvent.ACTION_MOVE -> {
                if (isVerticalDrag) {
                    true
                } else {
                    null
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isVerticalDrag = false
                requestDisallowIntercept(false)
                null
            }
            else -> null
        }
    }

    // Example: currY going 0, 40, 70 across frames gives deltas of 40 and then 30. consumeScroll
    // returns the amount consumed, so a zero means no app bar moved, and the fling ends early.
    fun continueFling() {
        if (!scroller.computeScrollOffset()) return
        val currentY = scroller.currY
        val dy = currentY - lastFlingY
        lastFlingY = currentY
        if (dy != 0) {
            val remaining = consumeScroll(dy, ViewCompat.TYPE_NON_TOUCH)
            if (remaining == 0) {
                scroller.abortAnimation()
                stopNestedFling(ViewCompat.TYPE_NON_TOUCH)
                return
            }
        }
        // Frames are requested only while the scroller runs. After that, the non-touch nested
        // scroll is closed on each Behavior.
        if (!scroller.isFinished) {
            targetView.postInvalidateOnAnimation()
        } else {
            stopNestedFling(ViewCompat.TYPE_NON_TOUCH)
        }
    }

    // dy is positive when the finger moves up. Example: lastRawY 500 and rawY 480 give dy 20,
    // which collapses the app bars. Returns true when the move counts as handled.
    private fun handleVerticalDrag(ev: MotionEvent): Boolean {
        val dy = (lastRawY - ev.rawY).toInt()
        // lastRawY is left unchanged, so sub-pixel moves add up until toInt yields a whole pixel.
        if (dy == 0) {
            return true
        }
        // The caller can veto the drag, which hands the gesture back to the parent.
        if (!shouldHandleVerticalDrag(dy)) {
            lastRawY = ev.rawY
            requestDisallowIntercept(false)
            return false
        }
        val consumed = consumeScroll(dy, ViewCompat.TYPE_TOUCH)
        lastRawY = ev.rawY
        return when {
            consumed != 0 -> true
            // A downward move that nothing consumed releases the parent. An upward one is still
            // treated as handled when shouldConsumeUnconsumedVerticalDrag agrees, which by default
            // is true for every positive dy.
            dy < 0 -> {
                requestDisallowIntercept(false)
                false
            }
            shouldConsumeUnconsumedVerticalDrag(dy) -> true
            else -> {
                requestDisallowIntercept(false)
                false
            }
        }
    }

    /**
     * 依次交给各层 AppBarLayout 消费，dy > 0 时从最外层开始；返回总共消费的距离。
     */
    private fun consumeScroll(dy: Int, type: Int): Int {
        val items = collectAppBarItems()
        var remaining = dy
        // Items run from the nearest CoordinatorLayout outward, so upward drags reach the
        // outermost first and downward drags expand the nearest first.
        val iterator = if (dy > 0) items.asReversed().iterator() else items.iterator()
        for (item in iterator) {
            if (remaining == 0) break
            val consumed = scrollAppBarItem(item, remaining, type)
            remaining -= consumed
        }
        // Example: dy 50 with the outer bar taking 30 and the inner 20 leaves remaining 0, so 50
        // is returned.
        return dy - remaining
    }

    // Offers dy first as a pre-scroll, as a nested child would. Index 1 of each array holds the
    // vertical amount consumed.
    private fun scrollAppBarItem(item: AppBarItem, dy: Int, type: Int): Int {
        var consumed = 0
        val preConsumed = intArrayOf(0, 0)
        item.behavior.onNestedPreScroll(
            item.coordinatorLayout,
            item.appBarLayout,
            targetView,
            0,
            dy,
            preConsumed,
            type
        )
        consumed += preConsumed[1]
        val remaining = dy - preConsumed[1]
        // 向下滚动时剩余部分再作为未消费距离交给 Behavior 展开 AppBarLayout
        if (remaining < 0) {
            val nestedConsumed = intArrayOf(0, 0)
            item.behavior.onNestedScroll(
                item.coordinatorLayout,
                item.appBarLayout,
                targetView,
                0,
                0,
                0,
                remaining,
                type,
                nestedConsumed
            )
            consumed += nestedConsumed[1]
        }
        return consumed
    }

    private fun startFling() {
        val tracker = velocityTracker ?: return
        // Units of 1000 give pixels per second.
        tracker.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
        val velocityY = tracker.yVelocity
        if (abs(velocityY) < minFlingVelocity) {
            stopNestedFling(ViewCompat.TYPE_TOUCH)
            return
        }
        lastFlingY = 0
        // The velocity is negated because an upward swipe has a negative yVelocity, while positive
        // scroller Y must match the positive dy that collapses. Unbounded limits let friction
        // alone stop the fling.
        scroller.fling(
            0,
            0,
            0,
            -velocityY.toInt(),
            0,
            0,
            Int.MIN_VALUE,
            Int.MAX_VALUE
        )
        targetView.postInvalidateOnAnimation()
    }

    // Tells every Behavior currently found that the nested scroll of the given type has ended.
    private fun stopNestedFling(type: Int) {
        collectAppBarItems().forEach { item ->
            item.behavior.onStopNestedScroll(
                item.coordinatorLayout,
                item.appBarLayout,
                targetView,
                type
            )
        }
    }

    // Rebuilt on every call, so each move and each fling frame walks the ancestors again and picks
    // up layout changes. The duplicate check keeps one entry per AppBarLayout.
    private fun collectAppBarItems(): List<AppBarItem> {
        val result = mutableListOf<AppBarItem>()
        var parent: ViewParent? = targetView.parent
        // The walk stops at the first ancestor that is not a View, which is the root of the
        // hierarchy.
        while (parent is View) {
            if (parent is CoordinatorLayout) {
                val coordinator = parent
                val appBarLayout = findAppBarLayout(coordinator)
                if (appBarLayout != null) {
                    val item = createAppBarItem(appBarLayout, coordinator)
                    if (item != null && result.none { it.appBarLayout == item.appBarLayout }) {
                        result.add(item)
                    }
                }
            }
            parent = parent.parent
        }
        return result
    }

    // Looks only at direct children and takes the first AppBarLayout found.
    private fun findAppBarLayout(coordinatorLayout: CoordinatorLayout): AppBarLayout? {
        for (i in 0 until coordinatorLayout.childCount) {
            val child = coordinatorLayout.getChildAt(i)
            if (child is AppBarLayout) {
                return child
            }
        }
        return null
    }

    // Returns null when the Behavior is not an AppBarLayout.Behavior or the bar has no range to
    // scroll, so such bars are skipped.
    private fun createAppBarItem(
        appBarLayout: AppBarLayout,
        coordinatorLayout: CoordinatorLayout
    ): AppBarItem? {
        val behavior = (appBarLayout.layoutParams as? CoordinatorLayout.LayoutParams)
            ?.behavior as? AppBarLayout.Behavior ?: return null
        if (appBarLayout.totalScrollRange <= 0) {
            return null
        }
        return AppBarItem(coordinatorLayout, appBarLayout, behavior)
    }

    private fun addVelocityMovement(ev: MotionEvent) {
        // Each down starts a fresh tracker, so velocity covers only the current gesture.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            recycleVelocityTracker()
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker?.addMovement(ev)
    }

    private fun recycleVelocityTracker() {
        velocityTracker?.recycle()
        velocityTracker = null
    }

    private fun recordDownPosition(ev: MotionEvent) {
        downX = ev.x
        downY = ev.y
        lastRawY = ev.rawY
        hasMoved = false
        isVerticalDrag = false
    }

    // Example: with a slop of 8, dx 3 and dy 12 make a vertical drag. Equal distances on both axes
    // count as horizontal. For a horizontal move to the right, the check is whether the view can
    // scroll toward its start, at direction -1.
    private fun checkDragStart(ev: MotionEvent) {
        val dx = ev.x - downX
        val dy = ev.y - downY
        val absDx = abs(dx)
        val absDy = abs(dy)
        if (absDx <= touchSlop && absDy <= touchSlop) {
            return
        }
        hasMoved = true
        isVerticalDrag = absDy > absDx
        if (isVerticalDrag) {
            requestDisallowIntercept(true)
        } else {
            val direction = if (dx > 0) -1 else 1
            if (canScrollHorizontally(direction)) {
                requestDisallowIntercept(true)
            } else {
                requestDisallowIntercept(false)
            }
        }
    }

    // Only the direct parent is asked, and ViewGroup passes the request further up its own chain.
    private fun requestDisallowIntercept(disallow: Boolean) {
        targetView.parent?.requestDisallowInterceptTouchEvent(disallow)
    }

    // Groups one AppBarLayout with its CoordinatorLayout and Behavior, so the Behavior's callbacks
    // can be given all three.
    private data class AppBarItem(
        val coordinatorLayout: CoordinatorLayout,
        val appBarLayout: AppBarLayout,
        val behavior: AppBarLayout.Behavior
    )
}
