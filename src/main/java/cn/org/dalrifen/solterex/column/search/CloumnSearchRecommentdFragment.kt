/*
 * Shows a single, non-paged list of recommended columns whose rows can be followed and unfollowed
 * in place. Rows are drawn by a ColumnListHelper that shares dataList with the adapter, so its
 * refreshItem callback redraws a row by the same index. The fragment listens on EventBus from
 * onViewCreated until onDestroyView. It passes a ColumnFocusChangeEvent on to handleFocusChange
 * only when the helper's isSelfSend check passes.
 */
package cn.org.dalrifen.solterex.column.search

import android.os.Bundle
import android.view.View

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.column.list.ColumnListHelper
import cn.org.dalrifen.solterex.common.CommonHelper
import cn.org.dalrifen.solterex.home.channel.attention.header.bean.RecommendTopicData
import cn.org.dalrifen.solterex.net.event.ColumnFocusChangeEvent
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.ListData
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.kt.NoBodyV2
import cn.org.dalrifen.solterex.route.RouterJump
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.fragment.BaseListDataFragment2

import io.reactivex.Observable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CloumnSearchRecommentdFragment :
    BaseListDataFragment2<RecommendTopicData, ListData<RecommendTopicData>>() {

    /**
     * The fragment is the host and dataList is the shared item list. Only refreshItem is
     * overridden, so onAttentionChange keeps its empty default.
     */
    private val columnHelper =
        ColumnListHelper<RecommendTopicData>(this, "专栏搜索主页", dataList, object : ColumnListHelper.Callback<RecommendTopicData> {
            override fun refreshItem(index: Int) {
                refreshItemAt(index)
            }
        })

    private fun refreshItemAt(index: Int) {
        srlbinding.rvList.adapter?.notifyItemChanged(index)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun focusChange(event: ColumnFocusChangeEvent) {
        if (!columnHelper.isSelfSend(event.senderId)) return
        CommonHelper.catchRun({ handleFocusChange(this, event) })
    }

    override fun getObservable(page: Int): Observable<Result<ListData<RecommendTopicData>>> {
        // The page number is ignored, so every call asks for the same list.
        return ApiManager.getInstance().ktServiceV2.getRecommendTopicList2(NoBodyV2())
    }

    override fun initAdapter() = object : BaseListAdapterKT<RecommendTopicData>(dataList, R.layout.column_recycler_right_item_normal, object : BaseListAdapterKT.BaseListItemClickListener {
        override fun onItemClickListener(index: Int) {
            RouterJump.parseMissionRoute(dataList[index].routerUrl)
        }
    }) {
        override fun bindData(holder: BaseListVH, type: Int, position: Int) {
            // The row is looked up by position, and the cover is left as is.
            columnHelper.setColumnItem(dataList[position], holder, false)
        }

    }

    companion object {
        /**
         * Walks dataList for rows whose columnId equals topicId and applies newFocus only where
         * the row's state differs. For example, a followed row with newFocus 0 is set to 0 and
         * redrawn, and the loop stops. A matching row already in the new state is skipped, and the
         * search goes on.
         */
        private fun handleFocusChange(fragment: CloumnSearchRecommentdFragment, event: ColumnFocusChangeEvent) {
            val size = fragment.dataList.size
            for (position in 0 until size) {
                val data = fragment.dataList[position]
                if (data.columnId == event.topicId) {
                    val toAttention = event.newFocus == 1
                    val isAttention = data.isAttention
                    if (isAttention != toAttention) {
                        data.setAttention(event.newFocus)
                        fragment.refreshItemAt(position)
                        break
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Refresh and load more are both turned off, because getObservable returns the same list
        // whatever page is asked for.
        srlbinding.srlRefresh.setEnableRefresh(false)
        srlbinding.srlRefresh.setEnableLoadMore(false)
        onFirstUserVisible()
        EventBus.getDefault().register(this)
    }
}
