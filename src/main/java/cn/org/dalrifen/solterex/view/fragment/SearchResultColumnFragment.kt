/*
 * Lists the column search results. Row binding is delegated to MainSearchHelper together with a
 * ColumnListHelper that shares this fragment's dataList and asks for single-row refreshes through
 * a callback. The fragment is registered on the event bus from onViewCreated until onDestroyView.
 * While registered, it receives ColumnFocusChangeEvent on the main thread and updates the
 * attention state of the matching row. A click follows the row's router string, records the search
 * action and click tracking, and logs a scan history entry of type 13.
 */
package cn.org.dalrifen.solterex.view.fragment

import android.os.Bundle
import android.view.View

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.column.list.ColumnListHelper
import cn.org.dalrifen.solterex.common.CommonHelper
import cn.org.dalrifen.solterex.net.event.ColumnFocusChangeEvent
import cn.org.dalrifen.solterex.route.RouterJump
import cn.org.dalrifen.solterex.search.MainSearchHelper
import cn.org.dalrifen.solterex.search.ScanHistoryHelper
import cn.org.dalrifen.solterex.search.bean.AllResultColumn
import cn.org.dalrifen.solterex.search.bean.IAllResultData
import cn.org.dalrifen.solterex.utils.EventUitl
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 搜索-专栏tab-结果页面列表
 */
class SearchResultColumnFragment : BaseSearchResultListFragment<AllResultColumn>() {
    /**
     * The helper holds the same dataList instance as the fragment, and its refreshItem callback
     * goes through refreshItemSafely, so helper-driven updates and event-driven updates notify the
     * adapter in the same way.
     */
    private val columnHelper = ColumnListHelper(this, "\u4e3b\u641c\u7d22-\u4e13\u680f\u641c\u7d22\u7ed3\u679c\u9875", dataList, object : ColumnListHelper.Callback<AllResultColumn> {
        override fun refreshItem(position: Int) {
            refreshItemSafely(position)
        }
    })

    override fun getLayoutId() = R.layout.column_recycler_right_item_normal

    override fun bindRealData(holder: BaseListAdapterKT<AllResultColumn>.BaseListVH, position: Int, realPosition: Int) {
        val item = dataList[position]
        MainSearchHelper.bindColumnData(columnHelper as ColumnListHelper<IAllResultData>, item, holder)
        item.show(trackParams)
    }

    override fun clickItem(position: Int) {
        val item = dataList[position]
        val columnId = item.columnId
        val name = item.showTitle
        val routerStr = item.routerUrl
        // Navigation rests only on the router string; unlike the course list, no built-in page is
        // opened as a fallback.
        RouterJump.parseMissionRoute(routerStr)
        setSearchAction(2)
        trackResultClick(position, columnId, name, 9)
        ScanHistoryHelper.sendScanHistoryEvent(scanDao, name, 13, columnId, searchType, item.routerUrl)
    }


    /*关注变更*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun focusChange(event: ColumnFocusChangeEvent) {
        // Only events for which columnHelper.isSelfSend returns true for the sender id are
        // applied, and the update runs inside CommonHelper.catchRun.
        if (columnHelper.isSelfSend(event.senderId)) {
            CommonHelper.catchRun({ applyFocusChange(event) })
        }
    }

    private fun applyFocusChange(event: ColumnFocusChangeEvent) {
        val listSize = dataList.size
        // Example: for topicId 42 and newFocus 1, the first row with columnId 42 whose isAttention
        // is false gets setAttention(1) and is refreshed, and then the loop stops. A row that
        // already matches is skipped without stopping the loop.
        for (i in 0 until listSize) {
            val item = dataList[i]
            if (item.columnId == event.topicId) {
                if (item.isAttention != (event.newFocus == 1)) {
                    item.setAttention(event.newFocus)
                    refreshItemSafely(i)
                    break
                }
            }
        }
    }

    private fun refreshItemSafely(index: Int) {
        // Used both by the helper callback and by focus changes, so every single-row refresh goes
        // through CommonHelper.catchRun.
        CommonHelper.catchRun({ adapter.notifyItemChanged(index) })
    }

    override fun onDestroyView() {
        // Unregistering is paired with the register call in onViewCreated, so events stop before
        // the view and its adapter are torn down.
        EventUitl.unregister(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventUitl.register(this)
    }

    override fun addNoDataFooter() {
        dataList.add(AllResultColumn().also { it.itemType = 1001 })
    }

    override fun getFrom4() = 1810119

    override fun getSearchType() = 13
}
