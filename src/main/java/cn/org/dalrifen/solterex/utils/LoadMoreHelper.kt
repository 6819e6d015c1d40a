/*
 * Turns pull-to-refresh and scrolling near the end of a list into onRefresh and onLoadMore
 * callbacks. loadState records which load is pending, and the caller must call finishLoading when
 * that load completes. finishLoading stops the layout's matching animation, resets the state, and
 * records whether the list has ended.
 */
package cn.org.dalrifen.solterex.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class LoadMoreHelper(
    private val refreshLayout: SmartRefreshLayout? = null,
    val recyclerView: RecyclerView? = null,
    private val listener: LoadMoreListener? = null,
    val preloadThreshold: Int = 5
) {
    /**
     * The scroll trigger fires only while this is 0, so only one load-more can be pending at a
     * time.
     */
    private var loadState: Int = 0 // 0无状态 1刷新 2加载更多
    /**
     * Changed only by finishLoading. Once true, scrolling no longer asks for more until
     * finishLoading(false) is called.
     */
    private var finished: Boolean = false
    private var loadEnabled: Boolean = true

    init {
        // Refresh ignores loadState, so it can start even while a load-more is pending.
        refreshLayout?.setOnRefreshListener {
            requestRefresh()
        }
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                if (rv.layoutManager is LinearLayoutManager) {
                    val itemCount = rv.adapter?.itemCount ?: 0
                    val lastVisibleItem =
                        (rv.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                    if (loadEnabled && !finished && dy > 0 && loadState == 0) {
                        // With 20 items and a threshold of 5, load-more fires once the last
                        // visible position reaches 15 while scrolling down.
                        if (itemCount > 0 && lastVisibleItem >= itemCount - preloadThreshold) {
                            loadState = 2
                            listener?.onLoadMore()
                        }
                    }
                }
            }
        })
    }

    fun requestRefresh() {
        loadState = 1
        listener?.onRefresh()
    }

    fun triggerRefresh() {
        requestRefresh()
    }

    fun finishLoading(end: Boolean = true) {
        // loadState must be read before it is reset below, to choose between finishing the refresh
        // and finishing the load-more.
        refreshLayout?.finishLayout(loadState == 1, end)
        finished = end
        loadState = 0
    }

    fun setLoadMoreEnabled(enabled: Boolean) {
        loadEnabled = enabled
    }

    interface LoadMoreListener {
        fun onRefresh()
        fun onLoadMore()
    }
}
