/*
 * Overrides two steps of PagerSnapHelper. findSnapView chooses the page to settle on from how much
 * of the first visible page is still shown. calculateDistanceToFinalSnap then scrolls that page's
 * start edge to the padded start of the list. OrientationHelpers are cached per axis.
 */
package cn.org.dalrifen.solterex.view.snaphelper

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Page-by-page snapping that lines a page up with the start edge of the list (not its centre), as
 * in the feed's horizontal card rows; the last page snaps to the end when it cannot reach the start.
 */
class GravityPageSnapHelper : PagerSnapHelper() {

    private var horizontalHelper: OrientationHelper? = null
    private var verticalHelper: OrientationHelper? = null

    /**
     * A cached helper is reused only while it belongs to the same layout manager object; otherwise
     * a new one replaces it.
     */
    private fun helperFor(layoutManager: RecyclerView.LayoutManager): OrientationHelper =
        if (layoutManager.canScrollHorizontally()) {
            horizontalHelper?.takeIf { it.layoutManager === layoutManager }
                ?: OrientationHelper.createHorizontalHelper(layoutManager).also { horizontalHelper = it }
        } else {
            verticalHelper?.takeIf { it.layoutManager === layoutManager }
                ?: OrientationHelper.createVerticalHelper(layoutManager).also { verticalHelper = it }
        }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        val helper = helperFor(layoutManager)
        // Example: a start padding of 16 and a page whose decorated start is -80 give -96, so the
        // list scrolls back 96px.
        val distance = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        if (layoutManager.canScrollHorizontally()) out[0] = distance else out[1] = distance
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        // Other layout managers keep PagerSnapHelper's own choice of page, though the distance is
        // still measured to the start edge.
        if (layoutManager !is LinearLayoutManager) return super.findSnapView(layoutManager)
        // At the end of the list the last page stays where it is.
        if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) return null
        val helper = helperFor(layoutManager)
        val first = layoutManager.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return null
        val firstView = layoutManager.findViewByPosition(first) ?: return null
        val end = helper.getDecoratedEnd(firstView)
        val size = helper.getDecoratedMeasurement(firstView)
        // More than half of the first page still shown: snap back to it, else to the next one.
        return if (end >= size / 2 && end > 0) firstView else layoutManager.findViewByPosition(first + 1)
    }
}
