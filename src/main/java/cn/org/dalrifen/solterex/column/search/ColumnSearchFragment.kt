/*
 * Shows paged column search results for a keyword and keeps each row's follow state in sync. The
 * keyword comes in through the fragment arguments, is read once the view exists, and later changes
 * only through search, which reloads the list. getObservable builds each page request from the
 * current keyword. ColumnListHelper and the adapter share dataList, so follow changes arriving
 * over EventBus edit items in place and redraw only that row.
 */
package cn.org.dalrifen.solterex.column.search

import android.os.Bundle
import android.view.View

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.analytics.sensor.MainSearchAnalytics
import cn.org.dalrifen.solterex.column.list.ColumnListHelper
import cn.org.dalrifen.solterex.common.CommonHelper
import cn.org.dalrifen.solterex.net.event.ColumnFocusChangeEvent
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.kt.ListData2
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.fragment.BaseListDataFragment2

import io.reactivex.Observable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ColumnSearchFragment : BaseListDataFragment2<SearchColumnData, ListData2<SearchColumnData>>() {
    private var keyword: String? = null
    /**
     * The helper shares the dataList the adapter shows and redraws single rows through this
     * callback instead of reloading the list.
     */
    private val columnListHelper = ColumnListHelper<SearchColumnData>(this, "专栏搜索结果页", dataList, object : ColumnListHelper.Callback<SearchColumnData> {
        override fun refreshItem(position: Int) {
            this@ColumnSearchFragment.refreshItemAt(position)
        }
    })

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun focusChange(event: ColumnFocusChangeEvent) {
        // Only events whose sender id the helper's isSelfSend accepts are applied.
        if (!columnListHelper.isSelfSend(event.senderId)) {
            return
        }
        // Wrapped in catchRun so a failure while updating is logged instead of thrown out of the
        // event handler.
        CommonHelper.catchRun({
            val size = dataList.size
            for (index in 0 until size) {
                val columnData = dataList[index]
                // Stops at the first matching item whose state differs; newFocus 1 against an item
                // already followed changes and redraws nothing.
                if (columnData.columnId == event.topicId && columnData.isAttention != (event.newFocus == 1)) {
                    columnData.setAttention(event.newFocus)
                    refreshItemAt(index)
                    break
                }
            }
        })
    }

    /**
     * 刷新第index个Item
     */
    private fun refreshItemAt(index: Int) {
        srlbinding.rvList.adapter?.notifyItemChanged(index)
    }

    companion object {
        private const val searchArgKey = "asw"

        fun newInstance(asw: String?): ColumnSearchFragment {
            val fragment = ColumnSearchFragment()
            val bundle = Bundle()
            bundle.putString(searchArgKey, asw)
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun getObservable(page: Int): Observable<Result<ListData2<SearchColumnData>>> {
        return ApiManager.getInstance().ktServiceV2.searchColumn(SearchColumnBody(keyword, page))
    }

    override fun initAdapter(): BaseListAdapterKT<SearchColumnData> {
        return ColumnSearchAdapter(columnListHelper, dataList)
    }

    override fun createDefaultEmptyView(): View = View.inflate(mActivity, R.layout.article_layout_column_search_reasult_empty, null)

    override fun refreshStart(): Int = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before onFirstUserVisible, so the first request carries the argument keyword.
        keyword = arguments?.getString(searchArgKey)
        onFirstUserVisible()
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        // Unregistering before super keeps focus events from reaching refreshItemAt during view
        // teardown.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onLoadDataSuccess(t: Result<ListData2<SearchColumnData>>, isRefresh: Boolean) {
        super.onLoadDataSuccess(t, isRefresh)
        // Tracking is skipped when no keyword is set; the result count sent is the response body's
        // total.
        val query = keyword ?: return
        MainSearchAnalytics.trackSearch(context, query, 10, -100, -100, "", -100, 0, 0, 0, t.body.total)
    }

    /**
     * 页面内搜索
     */
    fun search(query: String?) {
        // Null or empty queries are ignored, so the previous keyword and results stay.
        if (query != null && !query.isEmpty()) {
            this.keyword = query
            refresh()
        }
    }
}
