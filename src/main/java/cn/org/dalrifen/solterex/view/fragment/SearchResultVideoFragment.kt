/*
 * Lists video search results in two row layouts: type 1004 with the default left-text right-image
 * layout, and type 1005 with the three-image feed layout. Binding goes through
 * MainSearchHelper.bindVideoData. A click parses the row's route as a mission route and then
 * records tracking and scan history with typeId as the id.
 */
package cn.org.dalrifen.solterex.view.fragment

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.route.RouterJump
import cn.org.dalrifen.solterex.search.MainSearchHelper
import cn.org.dalrifen.solterex.search.ScanHistoryHelper
import cn.org.dalrifen.solterex.search.bean.AllResultVideo
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.adapter.base.MultiTypeDelegate

/**
 * @description： 视频
 */
class SearchResultVideoFragment : BaseSearchResultListFragment<AllResultVideo>() {

    override fun registerItemTypes(typeDelegate: MultiTypeDelegate<AllResultVideo>) {
        typeDelegate.registerItemType(1004, getLayoutId())
        typeDelegate.registerItemType(1005, R.layout.home_item_feed_three_img)
    }

    override fun getSearchType(): Int {
        return 11
    }

    override fun getFrom4(): Int {
        return 1810117
    }

    override fun getLayoutId(): Int {
        return R.layout.home_item_feed_left_text_right_img
    }

    /**
     * Appends a placeholder row of item type 1001 rather than a real result.
     */
    override fun addNoDataFooter() {
        getDataList().add(AllResultVideo().apply {
            itemType = 1001
        })
    }

    override fun bindRealData(holder: BaseListAdapterKT<AllResultVideo>.BaseListVH, position: Int, type: Int) {
        val baseItem = getDataList()[position]
        MainSearchHelper.bindVideoData(baseItem, holder)
        baseItem.show(getTrackParams())
    }

    /**
     * Passes 12 to trackResultClick but 11 as the scan-history type, matching getSearchType.
     */
    override fun clickItem(position: Int) {
        val info = getDataList()[position]
        val vid = info.typeId
        val title = info.title
        RouterJump.parseMissionRoute(info.routerUrl)
        setSearchAction(2)
        trackResultClick(position, vid, title, 12)
        ScanHistoryHelper.sendScanHistoryEvent(scanDao, title, 11, vid, getSearchType(), info.routerUrl)
    }
}
