/*
 * Formula search results tab built on BaseSearchFragment. It sets the search source, source type
 * and item layout, and adds one trailing item once no more pages remain. Rows are bound as formula
 * items. A click first tries the router URL and otherwise opens the item's link in a titled web
 * page, then reports the click and saves it to search history.
 */
package cn.org.dalrifen.solterex.view.fragment

import app.adapter2.BaseListAdapter
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.search.bean.FormulaSearchItem
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity
import app.search.adapter.SearchHistory
import app.search.adapter.SearchResultBinder

class WebLinkListFragment : BaseSearchFragment<FormulaSearchItem>() {
    override fun getSearchSource(): Int {
        return 1810116;
    }

    override fun getSourceType(): Int {
        return 6;
    }

    override fun getItemLayout(): Int {
        return R.layout.item_common_search;
    }

    override fun onNoMoreData() {
        // Appends one extra item marked with itemType 1001 after the last page.
        items.add(FormulaSearchItem().apply { itemType = 1001 });
    }

    override fun bindItem(
        holder: BaseListAdapter<FormulaSearchItem>.BaseViewHolder, position: Int, viewType: Int
    ) {
        val item = items[position];
        SearchResultBinder.bindFormulaItem(item, holder)
        item.reportExposure(pageLoader);
    }

    override fun onItemClicked(position: Int) {
        val item = items[position]
        val id = item.formulaId;
        val name = item.name
        val jumpUrl = item.routerUrl;
        // When the router URL is not handled, the fallback opens linkUrl with the item's name as
        // the title.
        SearchResultBinder.runDefaultJump(jumpUrl) {
            BaseH5Activity.openH5PageWithTitle(
                context, name, item.linkUrl
            )
        };
        loadMode = 2;
        reportItemClick(position, id, name, 7)
        // History stores the type 7, the source type 6 from getSourceType() and the link URL, not
        // the router URL.
        SearchHistory.saveAndNotify(
            searchHistoryDao, name, 7, id, getSourceType(), item.linkUrl
        )
    }
}
