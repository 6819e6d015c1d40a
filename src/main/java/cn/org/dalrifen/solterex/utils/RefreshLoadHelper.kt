/*
 * Couples a SmartRefreshLayout's pull-to-refresh and a RecyclerView's scroll position to a
 * listener's onRefresh and onLoad callbacks, tracking one state among ready, refreshing and
 * loading. A downward scroll near the list end, a pull, or a call to onRefreshFromOuter moves the
 * state off ready and calls the listener. The caller must then call resetState, which ends the
 * matching layout animation and returns the state to ready.
 */
package cn.org.dalrifen.solterex.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

class RefreshLoadHelper(
    private val refreshLayout: SmartRefreshLayout? = null,
    val recyclerView: RecyclerView? = null,
    private val listener: OnRefershLoadListener? = null,
    val loadMoreThreshold: Int = 5
) {
    private var loadState = READY
    var enableLoad = true
    private var noMoreData: Boolean = false

    init {
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.layoutManager is LinearLayoutManager) {
                    val totalItemCount = recyclerView.adapter?.itemCount ?: 0
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    // Loading fires only once per cycle, because triggerLoad moves loadState off
                    // READY and it stays there until resetState. With 20 items and a threshold of
                    // 5, a last visible position of 15 triggers loading.
                    if (enableLoad && !noMoreData && dy > 0 && loadState == READY
                        && totalItemCount > 0 && lastVisibleItem >= totalItemCount - loadMoreThreshold
                    ) {
                        //滑到底部
                        triggerLoad()
                    }
                }
            }
        })
        refreshLayout?.setOnRefreshListener { handleRefresh(it) }
    }

    private fun triggerRefresh() {
        loadState = REFRESH
        listener?.onRefresh()
    }

    private fun triggerLoad() {
        loadState = LOADING
        listener?.onLoad()
    }

    /**
     * 协议方法，指示外部调用刷新
     */
    fun onRefreshFromOuter() {
        triggerRefresh()
    }

    /**
     * noMoreData defaults to true, so a caller that omits it disables further scroll-triggered
     * loads until a later call passes false.
     */
    fun resetState(noMoreData: Boolean = true) {
        refreshLayout?.apply {
            resetUI(loadState == REFRESH, noMoreData)
        }
        this.noMoreData = noMoreData
        loadState = READY
    }

    private fun handleRefresh(refreshLayout: RefreshLayout) {
        triggerRefresh()
    }

    interface OnRefershLoadListener {
        fun onRefresh()
        fun onLoad()
    }

    companion object {
        private const val READY = 0
        private const val REFRESH = 1
        private const val LOADING = 2
    }

}

fun SmartRefreshLayout.resetUI(refresh: Boolean, noMoreData: Boolean) {
    if (refresh) finishRefresh() else finishLoadMore()
    setNoMoreData(noMoreData)
}
