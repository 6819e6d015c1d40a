/*
 * Finishes a SmartRefreshLayout's refresh or load-more animation and sets its no-more-data and
 * load-more flags from the caller's hasMore and updateLoadMore values; a null layout is ignored.
 */
package cn.org.dalrifen.solterex.utils

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlin.jvm.JvmStatic

object SrlRefreshHelper {


    /**
     * @param refresh   true :刷新状态复位, false:加载状态复位
     * @param hasMore   是否有更多
     * @param updateLoadMore    是否更新加载更多可用
     */
    @JvmStatic
    fun resetRefreshState(
        srl: SmartRefreshLayout?,
        refresh: Boolean = true,
        hasMore: Boolean? = false,
        updateLoadMore: Boolean? = false,
        immediate: Boolean = false
    ) {
        srl?.let {
            // The immediate path ends only the chosen animation, passing false as the success
            // flag, and ignores hasMore and updateLoadMore.
            if (immediate) {
                if (refresh) {
                    srl.finishRefresh(false)
                } else {
                    srl.finishLoadMore(false)
                }
            } else {
                // Only an explicit false makes this true; a null hasMore is handled the same as
                // true.
                val noMoreData = hasMore == false
                // From the idle state, both animations are finished regardless of the refresh
                // flag.
                if (srl.state == RefreshState.None) { // 初始状态
                    srl.finishLoadMore()
                    srl.finishRefresh()
                    srl.setNoMoreData(!noMoreData)
                } else if (refresh && !noMoreData) { //刷新并且有更多
                    srl.finishRefreshWithNoMoreData()
                    srl.finishLoadMoreWithNoMoreData()
                } else if (refresh) { //刷新并且无更多
                    srl.finishRefresh()
                } else if (!noMoreData) { //加载并且有更多
                    srl.finishLoadMoreWithNoMoreData()
                } else {  //加载并且无更多
                    srl.finishLoadMore()
                }
                if (updateLoadMore == true) {
                    srl.setEnableLoadMore(noMoreData)
                }
            }
        }
    }

}
