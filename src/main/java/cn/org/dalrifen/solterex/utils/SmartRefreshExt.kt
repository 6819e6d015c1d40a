/*
 * Ends either the refresh or the load-more animation, then sets the no-more-data flag.
 */
package cn.org.dalrifen.solterex.utils

import com.scwang.smart.refresh.layout.SmartRefreshLayout

fun SmartRefreshLayout.finishLayout(isRefresh: Boolean, noMoreData: Boolean) {
    if (isRefresh) {
        finishRefresh()
    } else {
        finishLoadMore()
    }
    setNoMoreData(noMoreData)
}
