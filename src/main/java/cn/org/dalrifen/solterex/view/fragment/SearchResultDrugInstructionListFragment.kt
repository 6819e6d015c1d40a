/*
 * Lists drug instruction results, requesting them with a MainSearchDrugBody whose filter is
 * "type_instructions". The base list fragment drives loading and binding, while this subclass
 * supplies the row layout, divider, footer row, row binding and click handling. isManualLoad
 * returns true, and refresh, which the drug tab host calls after each tab switch, runs checkWord
 * again with the current search word. A click routes to the detail page, records the search action
 * and click tracking, and sends a scan-history event.
 */
package cn.org.dalrifen.solterex.view.fragment

import androidx.recyclerview.widget.RecyclerView
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.drug.DrugConstant
import cn.org.dalrifen.solterex.drug.DrugDetailParams
import cn.org.dalrifen.solterex.expansion.getDp
import cn.org.dalrifen.solterex.network.body.DrugFilterBody
import cn.org.dalrifen.solterex.network.body.MainSearchDrugBody
import cn.org.dalrifen.solterex.search.MainSearchHelper
import cn.org.dalrifen.solterex.search.ScanHistoryHelper
import cn.org.dalrifen.solterex.search.bean.AllResultDrug
import cn.org.dalrifen.solterex.utils.RecyclerViewHelper
import cn.org.dalrifen.solterex.view.activity.DrugInstructionActivity
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.itemdecoration.MyLinearDividerDecoration

open class SearchResultDrugInstructionListFragment : BaseSearchResultListFragment<AllResultDrug>(),
    ISearchResultDrugListFragment {

    override fun getSearchType(): Int {
        return 3
    }

    override fun refresh() {
        val activity = getSearchActivity()
        // Uses the hosting search activity's word and falls back to getKeyword when there is no
        // such activity or its word is null.
        val searchWord = activity?.searchWord ?: getKeyword()
        checkWord(searchWord)
    }

    override fun isManualLoad(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.item_search_result_drug_instruction
    }

    override fun setupItemDecoration(rv: RecyclerView) {
        RecyclerViewHelper.removeDefaultAnimator(rv)
        // The divider height goes through getDp(1), but the 16 side insets are passed without
        // conversion.
        rv.addItemDecoration(
            MyLinearDividerDecoration.Builder(context)
                .setColor(R.color.colorf8)
                .setHeightOrWidth(getDp(1))
                .setPaddingLeftOrTop(16)
                .setPaddingRightOrBottom(16)
                .builder()
        )
    }

    override fun addNoDataFooter() {
        // The footer is an empty item appended to the data list itself, set apart from real
        // results only by itemType 1001.
        val allResultDrug = AllResultDrug()
        allResultDrug.itemType = 1001
        getDataList().add(allResultDrug)
    }

    override fun bindRealData(
        holder: BaseListAdapterKT<AllResultDrug>.BaseListVH,
        position: Int,
        viewType: Int
    ) {
        val allResultDrug = getDataList()[position]
        MainSearchHelper.bindDrugInstructionData(allResultDrug, holder)
        // An exposure is reported with the tracking parameters on every bind, not only the first.
        allResultDrug.show(getTrackParams())
    }

    override fun clickItem(position: Int) {
        val allResultDrug = getDataList()[position]
        val drugId = allResultDrug.drugId
        val showName = allResultDrug.showName
        // firstRouter receives the item's router URL and a lambda that opens the instruction
        // detail for drugId.
        MainSearchHelper.firstRouter(allResultDrug.routerUrl) {
            startInstructionDetail(this, drugId)
        }
        setSearchAction(2)
        trackResultClick(position, drugId, showName, allResultDrug.getContentType())
        // instructions are recorded as history type 5, other drugs as 10
        drugId.let {
            // The router URL is passed with one code swapped for another; a null URL stays null
            // through the safe call.
            ScanHistoryHelper.sendScanHistoryEvent(
                scanDao,
                showName,
                if (DrugConstant.INSTANCE.isInstruction(allResultDrug.drugType)) 5 else 10,
                it,
                3,
                allResultDrug.routerUrl?.replace("1810113", "1810010")
            )
        }
    }

    override fun getSearchBody(): MainSearchDrugBody {
        // Builds the request from getKeyword, a fixed 1 and the "type_instructions" filter.
        return MainSearchDrugBody(
            getKeyword(),
            1,
            DrugFilterBody("type_instructions")
        )
    }

    override fun getFrom4(): Int {
        return 1810122
    }

    private fun startInstructionDetail(
        fragment: SearchResultDrugInstructionListFragment,
        drugId: Long,
    ) {
        // from4 comes from getFrom4, 1810122 here unless a subclass overrides it, since the class
        // is open.
        DrugInstructionActivity.start(
            fragment.context, DrugDetailParams(
                drugId, fragment.from4
            )
        )
    }
}
