/*
 * Lists post search results with two registered row layouts: the post layout for type 1004 and
 * item_post_more for 1005. A type 1001 entry is appended when no more data arrives. Rows are bound
 * through SearchResultBinder and report their exposure to pageLoader. A click opens the route,
 * reports the click and saves the title to search history under type 11.
 */
package cn.org.dalrifen.solterex.view.fragment

import app.adapter2.BaseListAdapter
import app.adapter2.MultiTypeDelegate
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.search.bean.PostSearchItem
import app.route.Router
import app.search.adapter.SearchHistory
import app.search.adapter.SearchResultBinder

class ShortcutListFragment: BaseSearchFragment<PostSearchItem>() {

    override fun getSourceType(): Int {
        return 11
    }

    override fun getSearchSource(): Int {
        return 1810117
    }

    override fun getItemLayout(): Int {
        return R.layout.item_post
    }

    override fun getItemTypes(typeDelegate: MultiTypeDelegate<PostSearchItem>) {
        typeDelegate.registerSingle(1004, getItemLayout())
        typeDelegate.registerSingle(1005, R.layout.item_post_more)
    }

    override fun onNoMoreData() {
        val noMore = PostSearchItem()
        noMore.itemType = 1001
        items.add(noMore)
    }

    override fun bindItem(holder: BaseListAdapter<PostSearchItem>.BaseViewHolder, viewType: Int, position: Int) {
        // The item is looked up by position as an index.
        val item = items[position]
        SearchResultBinder.bindResultItem(item, holder)
        item.reportExposure(pageLoader)
    }

    override fun onItemClicked(position: Int) {
        val item = items[position]
        // typeId serves as the post id in both the click report and the history entry.
        val postId = item.typeId
        val title = item.title
        Router.openUrl(item.routerUrl)
        loadMode = 2
        reportItemClick(position, postId, title, 12)
        SearchHistory.saveAndNotify(searchHistoryDao, title, 11,
            postId, getSourceType(), item.routerUrl)
    }
}
