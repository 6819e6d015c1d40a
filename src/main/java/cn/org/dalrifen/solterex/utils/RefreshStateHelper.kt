package cn.org.dalrifen.solterex.utils

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

object RefreshStateHelper {

    /**
     * 更新刷新或加载更多的状态。
     *
     * @param layout 要更新的 [SmartRefreshLayout] 实例，可以为 null。
     * @param isLoadMore 标识当前是否为加载更多操作，默认为 true。
     * @param hasMore 是否有更多的数据可加载，默认为 false。
     * @param noMoreData 是否已没有更多的数据可加载，默认为 false。
     * @param finishOnly 是否仅结束刷新或加载更多状态，默认为 false。
     */
    @JvmStatic
    fun updateRefreshState(layout: SmartRefreshLayout?, isLoadMore: Boolean = true, hasMore: Boolean? = false, noMoreData: Boolean? = false, finishOnly: Boolean = false,) {
        // A null layout makes the whole call do nothing.
        layout?.let {
            //更新结束刷新或加载更多的状态
            if (finishOnly) {
                if (isLoadMore) it.finishLoadMore(false) else it.finishRefresh(false)
                return
            }

            //是否没有更多数据可加载
            val hasNoMore = hasMore == false

            //是否可能还有更多数据
            val mayHaveMore = hasMore != false

            // When idle, all three calls run and setNoMoreData gets the "may have more" flag. Otherwise
            // only one branch runs, chosen by isLoadMore and hasNoMore.
            if (it.state == RefreshState.None) {
                //当前无刷新或加载
                it.finishLoadMore()
                it.finishRefresh()
                it.setNoMoreData(mayHaveMore)
            } else
                if (isLoadMore && !hasNoMore) {
                    it.finishLoadMore()
                    it.finishRefresh()

                } else if (isLoadMore) {
                    it.finishRefresh()
                } else {
                    it.finishLoadMore()
                }
            // A null or false noMoreData skips this step. When it runs, hasNoMore is passed, so it depends
            // on hasMore, not on noMoreData.
            if (noMoreData == true) {
                it.setEnableLoadMore(hasNoMore)
            }
        }
    }

}
