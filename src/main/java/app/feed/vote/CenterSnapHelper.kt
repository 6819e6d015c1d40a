/*
 * Watches a RecyclerView and, after each scroll that the caller's checker approves, finds the
 * visible item that crosses the vertical middle of the screen. It reports that item, or reports
 * that none was found. The scroll listener is attached on construction and stays attached until
 * detach is called.
 */
package app.feed.vote

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gallery.ScreenUtils

class CenterSnapHelper(
    private val recyclerView: RecyclerView,
    var position: Int,
    private val scrollChecker: () -> Boolean,
    private val findCenterView: (View, Int, Boolean) -> Unit,
    private val noCenterView: () -> Unit
) {

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (scrollChecker()) {
                snapToCenter()
            }
        }
    }

    init {
        recyclerView.addOnScrollListener(scrollListener)
    }

    private val location: IntArray = IntArray(2)
    private var centerX = 0

    fun snapToCenter(smooth: Boolean = false) {
        val layoutManager = recyclerView.getLayoutManager() ?: return
        if (layoutManager is LinearLayoutManager) {
            val linearManager: LinearLayoutManager = layoutManager
            val firstIndex: Int = linearManager.findFirstVisibleItemPosition()
            val lastIndex: Int = linearManager.findLastVisibleItemPosition()
            // Zero means not yet measured: half the screen height is cached on first use and
            // compared with item tops in window coordinates.
            if (centerX == 0) {
                centerX = ScreenUtils.getScreenHeight(recyclerView.context) / 2
            }

            if (firstIndex <= lastIndex) {
                for (index in firstIndex..lastIndex) {
                    val itemView = linearManager.findViewByPosition(index)
                    if (itemView != null) {
                        itemView.getLocationInWindow(location)
                        // With a 2000px screen the midline is 1000, so an item with top 900 and
                        // height 200 qualifies (900 <= 1000, 1100 > 1000); the first qualifying
                        // visible item wins.
                        if (location[1] <= centerX && (location[1] + itemView.height) > centerX) {
                            findCenterView.invoke(itemView, index, smooth)
                            return
                        }
                    }
                }
            }

            // 未找到中心项
            noCenterView()
        }
    }

    fun detach() {
        recyclerView.removeOnScrollListener(scrollListener)
    }

    fun updatePosition(position: Int) {
        // snapToCenter never reads position, so this only re-runs the search when the value
        // changes.
        if (this.position == position) return
        this.position = position
        snapToCenter()
    }

}
