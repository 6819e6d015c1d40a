/*
 * Snaps a horizontally scrolling RecyclerView so that the chosen child's start edge lines up with
 * the start padding instead of being centred. LinearSnapHelper still picks the target child; only
 * the distance calculation is replaced.
 */
package snap

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class StartSnapHelper : LinearSnapHelper() {

    private var orientationHelper: OrientationHelper? = null

    /**
     * The helper is created from the first layout manager passed in and is reused for all later
     * calls.
     */
    private fun getOrientationHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper? {
        if (orientationHelper == null) {
            orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        return orientationHelper
    }

    /**
     * 计算吸附到起始位置所需的最终偏移量，只计算水平方向。
     *
     * @param layoutManager RecyclerView 的布局管理器。
     * @param targetView 目标吸附视图。
     * @return 返回一个长度为2的数组。水平方向的偏移量被计算，垂直方向的为0。
     */
    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        val out = IntArray(2)
        // 只在支持横向滚动时计算横向距离
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(targetView, getOrientationHelper(layoutManager)!!)
        } else {
            // 如果不支持横向滚动，则水平方向无需移动
            out[0] = 0
        }

        // 垂直方向的偏移始终为0

        return out
    }

    /**
     * 计算从当前位置到最左边对齐位置的距离。
     */
    private fun distanceToStart(targetView: View, helper: OrientationHelper): Int {
        // Example: a child whose decorated start is at 120 px, with 16 px start padding, gives
        // 104, so the list scrolls 104 px toward the start; a negative result scrolls the other
        // way.
        return helper.getDecoratedStart(targetView) - helper.startAfterPadding
    }
}
