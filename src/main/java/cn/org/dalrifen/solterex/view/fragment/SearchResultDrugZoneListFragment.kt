/*
 * Plugs four hooks into SearchResultDrugInstructionListFragment: the zone row layout, the row
 * binding, the request body and the from4 value. Everything else is inherited unchanged.
 */
package cn.org.dalrifen.solterex.view.fragment

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.network.body.DrugFilterBody
import cn.org.dalrifen.solterex.network.body.MainSearchDrugBody
import cn.org.dalrifen.solterex.search.MainSearchHelper
import cn.org.dalrifen.solterex.search.bean.AllResultDrug
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT

/**
 * The drug search's zone tab: the same search as the instruction list, but for the prefecture
 * type and source 1810121, with the zone row layout.
 */
class SearchResultDrugZoneListFragment : SearchResultDrugInstructionListFragment() {

    override fun getLayoutId(): Int {
        return R.layout.item_search_result_drug_zone
    }

    override fun bindRealData(
        holder: BaseListAdapterKT<AllResultDrug>.BaseListVH,
        position: Int,
        viewType: Int
    ) {
        val allResultDrug = getDataList()[position]
        MainSearchHelper.bindDrugZoneData(allResultDrug, holder)
        // show is called on every bind, so a row that is rebound, for example after scrolling back
        // into view, calls it again with the current track params.
        allResultDrug.show(getTrackParams())
    }

    override fun getSearchBody(): MainSearchDrugBody {
        // A new body is built on each call, so it takes the keyword current at that moment.
        return MainSearchDrugBody(
            getKeyword(),
            1,
            DrugFilterBody("type_prefecture")
        )
    }

    override fun getFrom4(): Int {
        return 1810121
    }
}
