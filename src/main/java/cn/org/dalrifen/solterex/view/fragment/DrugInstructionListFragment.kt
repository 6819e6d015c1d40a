/*
 * Drug-instruction search results tab built on BaseSearchFragment. It supplies the query type, the
 * item layout, a divider decoration, a trailing item added when no more pages remain, row binding,
 * and click handling that jumps, reports the click and saves history. As an ActionCallback it
 * receives search words and confirms from SearchTabFragment. PrefectureListFragment extends it and
 * reuses the click and history logic.
 */
package cn.org.dalrifen.solterex.view.fragment

import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BaseListAdapter
import app.network.body.DrugQuery
import app.network.body.DrugTypeBody
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.drug.DrugDetailParams
import cn.org.dalrifen.solterex.search.bean.CompanySearchItem
import cn.org.dalrifen.solterex.utils.RecyclerViewUtils
import cn.org.dalrifen.solterex.view.activity.DrugInstructionActivity
import app.decoration2.LinearDividerDecoration
import ext.dpToPxInt
import app.util.CourseLockChecker
import app.search.adapter.SearchHistory
import app.search.adapter.SearchResultBinder

open class DrugInstructionListFragment : BaseSearchFragment<CompanySearchItem>(), ActionCallback {
    override fun onConfirm() {
        // Prefers the host's associate word and falls back to the current keyword when there is no
        // host or no word. SearchTabFragment calls this right after switching tabs.
        updateSearchWord(searchHost?.getAssociateWord() ?: keyword);
    }

    /**
     * SearchTabFragment.updateSearchWord forwards to this method when this tab is the current one.
     */
    override fun isValid(text: String): Boolean = updateSearchWord(text)

    override fun getSourceType(): Int {
        return 3;
    }

    override fun getSearchSource(): Int {
        return 1810122;
    }

    override fun getItemLayout(): Int {
        return R.layout.item_instruction;
    }

    override fun createRequestBody(): DrugQuery {
        // Subclasses change only the type string and keep the keyword and the other fields.
        return DrugQuery(keyword, 1, DrugTypeBody("type_instructions"));
    }

    override fun isAutoLoad(): Boolean = true

    override fun onListReady(rv: RecyclerView) {
        RecyclerViewUtils.disableItemAnimations(rv);
        rv.addItemDecoration(
            LinearDividerDecoration.Builder(context).setColorRes(
                2131099958
            ).setDividerSize(dpToPxInt(1)).setPaddingStart(16).setPaddingEnd(16).build()
        );
    }

    override fun onNoMoreData() {
        // Appends one extra item marked with itemType 1001 after the last page.
        items.add(CompanySearchItem().apply { itemType = 1001 });
    }

    override fun bindItem(holder: BaseListAdapter<CompanySearchItem>.BaseViewHolder, position: Int, viewType: Int) {
        val item = items[position];
        SearchResultBinder.bindDrugItem(item, holder);
        item.reportExposure(pageLoader);
    }

    override fun onItemClicked(position: Int) {
        val item = items[position];
        val id = item.drugId;
        val name = item.showName;
        val url = item.routerUrl;
        // runDefaultJump receives the router URL, and the lambda opens the instruction screen with
        // the drug id and this fragment's search source.
        SearchResultBinder.runDefaultJump(url) {
            DrugInstructionActivity.start(
                context, DrugDetailParams(id, getSearchSource())
            )
        };
        loadMode = 2;
        reportItemClick(position, id, name, item.displayType)
        SearchHistory.saveAndNotify(
            searchHistoryDao,
            name,
            if (CourseLockChecker.isLocked(item.drugType)) 5 else 10,
            id,
            3,
            url?.replace("1810113", "1810010"),
        )
    }
}
