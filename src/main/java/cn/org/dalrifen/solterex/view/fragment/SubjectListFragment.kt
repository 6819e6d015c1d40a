/*
 * Lists subject search results and opens one on click. openSubject raises the item's local view
 * count and refreshes its row before the jump, then reports the click and stores a history entry.
 * The entry's extra data is a serialized SearchSubjectBean built from the link and the subject
 * type. When runDefaultJump runs its block, openSubjectDetail opens the detail with the subject id
 * and this fragment's search source.
 */
package cn.org.dalrifen.solterex.view.fragment

import app.adapter2.BaseListAdapter
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.SubjectDetailParams
import cn.org.dalrifen.solterex.search.bean.SearchSubjectBean
import cn.org.dalrifen.solterex.search.bean.SubjectSearchItem2
import cn.org.dalrifen.solterex.utils.SubjectDetailLoader
import app.search.adapter.SearchHistory
import app.search.adapter.SearchResultBinder

class SubjectListFragment: BaseSearchFragment<SubjectSearchItem2>() {

    override fun getSourceType(): Int {
        return 5
    }

    override fun getSearchSource(): Int {
        return 1810115
    }

    override fun getItemLayout(): Int {
        return R.layout.item_live_course2
    }

    override fun onItemClicked(position: Int) {
        openSubject(items[position], position)
    }

    fun openSubject(item: SubjectSearchItem2, position: Int) {
        val subjectType = item.subjectType
        val linkUrl = item.linkUrl
        val subjectId = item.subjectId
        val subjectTitle = item.subjectTitle
        val routerUrl = item.routerUrl

        // The count changes only in memory, so the row shows one more view right away.
        item.pvNum++
        baseAdapter.notifyItemChanged(position)

        // Jump
        SearchResultBinder.runDefaultJump(routerUrl) {
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // when this block runs.
            openSubjectDetail(this, subjectType, subjectId)
        }

        // Set Mode
        loadMode = 2
        reportItemClick(position, subjectId, subjectTitle, 5)

        // Only linkUrl and subjectType are set on the bean. toStringOrNull turns it into the
        // string stored with the history entry.
        val search = SearchSubjectBean()
        search.linkUrl = linkUrl
        search.subjectType = subjectType
        SearchHistory.saveAndNotify(
            searchHistoryDao, subjectTitle, 3, subjectId, getSourceType(),
            SearchHistory.toStringOrNull(search)
        )
    }

    override fun onNoMoreData() {
        val noMore = SubjectSearchItem2()
        noMore.itemType = 1001
        items.add(noMore)
    }

    override fun bindItem(holder: BaseListAdapter<SubjectSearchItem2>.BaseViewHolder, viewType: Int, position: Int) {
        val item = items[position]
        SearchResultBinder.bindLiveCourseItem(item, holder)
        item.reportExposure(pageLoader)
    }

    companion object {

        private fun openSubjectDetail(target: SubjectListFragment, subjectType: Int, subjectId: Long) {
            SubjectDetailLoader.openSubjectDetail(
                target.requireActivity(), subjectType,
                SubjectDetailParams(subjectId, target.getSearchSource())
            )
        }
    }
}
