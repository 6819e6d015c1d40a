/*
 * Lists guide search results and fills the query from the sort, time and type filters of a parent
 * fragment that implements ISearchGuideFragment. The parent is held only between onAttach and
 * onDetach. Without it, each filter falls back to a default in prepareBody and to -100 in
 * getLogParams. A row click reports the click and hands openGuide to runDefaultJump as the block
 * to run for the item's route.
 */
package cn.org.dalrifen.solterex.view.fragment

import app.adapter2.BaseListAdapter
import android.content.Context
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.search.bean.AllResultGuide
import app.guide.GuideNavigator
import app.network.body.GuideQuery
import app.network.body.ResourceQuery
import cn.org.dalrifen.solterex.search.ISearchGuideFragment
import app.search.adapter.SearchResultBinder
import cn.org.dalrifen.solterex.search.MainSearchHelper

/**
 * Guide search result list.
 */
class GuideListFragment : BaseSearchFragment<AllResultGuide>() {

    private var searchGuide:ISearchGuideFragment? = null

    override fun getSourceType(): Int {
        return 2
    }

    override fun getSearchSource(): Int {
        return 1810112
    }

    override fun isAutoLoad(): Boolean {
        return true
    }

    override fun prepareBody(body: ResourceQuery) {
        super.prepareBody(body)
        // The cast holds because createRequestBody returns a GuideQuery. A body of any other type
        // would throw ClassCastException here.
        val guide = body as GuideQuery
        guide.sortParam.field = searchGuide?.selectedSortFilter?.apiValue as String? ?: "default"

        // With no time filter, both startTime and endTime become null. Otherwise they take the
        // first and second values of the selected pair.
        val timeRange = searchGuide?.selectedTimeFilter?.getSelectedTime()
        guide.startTime = timeRange?.first
        guide.endTime = timeRange?.second
        // When there is no parent or no type selection, -1 is sent as the guide type.
        guide.guideType = searchGuide?.selectedTypeFilter?.apiValue as Int? ?: -1
    }

    override fun getItemLayout(): Int {
        return R.layout.item_guide_result2
    }

    override fun createRequestBody(): GuideQuery {
        return GuideQuery(keyword, 1)
    }

    override fun onNoMoreData() {
        val noMore = AllResultGuide()
        noMore.itemType = 1001
        items.add(noMore)
    }

    override fun bindItem(holder: BaseListAdapter<AllResultGuide>.BaseViewHolder, viewType: Int, position: Int) {
        val item = items[position]
        MainSearchHelper.bindGuideData(item, holder)
        item.reportExposure(pageLoader)
    }

    override fun onItemClicked(position: Int) {
        val item = items[position]
        reportItemClick(position, item.guideId, item.cnName, 2)
        SearchResultBinder.runDefaultJump(item.routerUrl) { openGuide(this, item) }
        loadMode = 2
    }

    companion object {
        private fun openGuide(target: GuideListFragment, item: AllResultGuide) {
            GuideNavigator.openGuide(target.context, item, target.getSearchSource())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a parent that implements ISearchGuideFragment is kept. Inside any other parent,
        // every filter stays at its default.
        if (parentFragment is ISearchGuideFragment){
            searchGuide = parentFragment as ISearchGuideFragment
        }
    }

    override fun onDetach() {
        searchGuide = null
        super.onDetach()
    }

    override fun getLogParams(): Triple<Int,Int,Int> {
        val typeTrackValue = (searchGuide?.selectedSortFilter?.trackValue) ?: -100
        val timeRangeTrackValue = (searchGuide?.selectedTimeFilter?.trackValue) ?: -100
        val guideTypeTrackValue = (searchGuide?.selectedTypeFilter?.trackValue) ?: -100
        return Triple(typeTrackValue, timeRangeTrackValue, guideTypeTrackValue)
    }
}
