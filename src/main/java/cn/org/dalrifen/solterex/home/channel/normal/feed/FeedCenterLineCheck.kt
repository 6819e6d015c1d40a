/*
 * Finds which visible row of a RecyclerView spans the vertical middle of the screen and reports it
 * through callbacks. On every scroll, if isScrollCheck() allows it, checkItem runs and calls
 * findCenterView with that row's view and position, or noCenterView if no row spans it. The
 * midline is computed once and cached in centerY, and a single location array is reused on each
 * pass. clear() stops the scroll-driven checks, but checkItem and setOffset can still be called
 * directly.
 */
package cn.org.dalrifen.solterex.home.channel.normal.feed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.org.dalrifen.solterex.view.customview.wximgpicker.utils.ScreenUtils

class FeedCenterLineCheck(
    private val recyclerView: RecyclerView,
    private var offset: Int,
    private val isScrollCheck: () -> Boolean,
    private val findCenterView: (View, Int, Boolean) -> Unit,
    private val noCenterView: () -> Unit,
) {
    private val scrollListener: RecyclerView.OnScrollListener
    /**
     * Zero means "not yet measured"; the first checkItem fills it with half the screen height.
     */
    private var centerY = 0
    /**
     * Overwritten by getLocationInWindow for each candidate row, so it only holds the row
     * currently being tested.
     */
    private val location = IntArray(2)

    init {
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                if (isScrollCheck()) {
                    checkItem()
                }
            }
        }
        recyclerView.addOnScrollListener(scrollListener)
    }

    fun checkItem(highlight: Boolean = false) {
        val layoutManager = recyclerView.layoutManager
        // Only a LinearLayoutManager exposes the visible position range used below; any other
        // layout manager makes the check a silent no-op with neither callback fired.
        if (layoutManager == null || layoutManager !is LinearLayoutManager) {
            return
        }
        val linearLayoutManager = layoutManager
        val visibleBegin = linearLayoutManager.findFirstVisibleItemPosition()
        val visibleEnd = linearLayoutManager.findLastVisibleItemPosition()
        if (centerY == 0) {
            centerY = ScreenUtils.getScreenHeight(recyclerView.context) / 2
        }
        if (visibleBegin <= visibleEnd) {
            for (i in visibleBegin..visibleEnd) {
                val itemView = linearLayoutManager.findViewByPosition(i)
                if (itemView != null) {
                    itemView.getLocationInWindow(location)
                    // The top edge counts and the bottom edge does not. With centerY 1000, a row
                    // at y=900 and 200 tall (900..1100) matches; a row ending exactly at 1000 does
                    // not. The first match in position order wins.
                    if (location[1] <= centerY && itemView.height + location[1] > centerY) {
                        findCenterView(itemView, i, highlight)
                        return
                    }
                }
            }
        }
        noCenterView()
    }

    fun clear() {
        recyclerView.removeOnScrollListener(scrollListener)
    }

    fun setOffset(offset: Int) {
        // A repeated value is ignored, so re-checking happens only when the offset actually
        // changes.
        if (this.offset == offset) {
            return
        }
        this.offset = offset
        checkItem()
    }

}
