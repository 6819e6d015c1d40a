/*
 * Lists formula search results for search type 6, binding each row through MainSearchHelper and
 * reporting an exposure with the tracking parameters on every bind. A click hands the item's
 * router URL to MainSearchHelper.firstRouter along with a lambda that opens linkUrl in a titled
 * web page, then records search action 2, click tracking and a scan-history event. addNoDataFooter
 * appends an empty item with itemType 1001 to the data list.
 */
package cn.org.dalrifen.solterex.view.fragment

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.search.MainSearchHelper
import cn.org.dalrifen.solterex.search.ScanHistoryHelper
import cn.org.dalrifen.solterex.search.bean.AllResultFormula
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT

class SearchResultFormulaFragment : BaseSearchResultListFragment<AllResultFormula>() {
    override fun getLayoutId(): Int {
        return R.layout.item_formula_search_result_list
    }
    override fun getSearchType(): Int {
        return 6
    }
    override fun addNoDataFooter() {
        val allResultFormula = AllResultFormula()
        allResultFormula.itemType = 1001
        getDataList().add(allResultFormula)
    }

    override fun bindRealData(
        holder: BaseListAdapterKT<AllResultFormula>.BaseListVH,
        position: Int,
        viewType: Int
    ) {
        val allResultFormula = getDataList()[position]
        MainSearchHelper.bindFormulaData(allResultFormula, holder)
        allResultFormula.show(getTrackParams())
    }

    override fun clickItem(position: Int) {
        val allResultFormula = getDataList()[position]
        val formulaId = allResultFormula.formulaId
        val name = allResultFormula.name
        MainSearchHelper.firstRouter(
            allResultFormula.routerUrl
        ) {
            startFormulaDetail(
                this,
                allResultFormula
            )
        }
        setSearchAction(2)
        // The content type is fixed at 7 here rather than read from the item.
        trackResultClick(position, formulaId, name, 7)
        formulaId.let {
            // History is sent with getSearchType, 6, and the plain linkUrl rather than the router
            // URL.
            ScanHistoryHelper.sendScanHistoryEvent(
                scanDao,
                name,
                7,
                it,
                getSearchType(),
                allResultFormula.linkUrl
            )
        }
    }

    override fun getFrom4(): Int {
        return 1810116
    }

    private fun startFormulaDetail(
        f: SearchResultFormulaFragment,
        allResultFormula: AllResultFormula
    ) {
        // The item's name becomes the page title and linkUrl the address.
        BaseH5Activity.openH5PageWithTitle(f.context, allResultFormula.name, allResultFormula.linkUrl)
    }
}
