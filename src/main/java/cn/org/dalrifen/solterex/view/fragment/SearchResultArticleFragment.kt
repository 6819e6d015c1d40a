/*
 * Article tab of the search results, searching with type 1. It supplies the sort and time filter
 * choices that the base filter fragment shows, reports which of them are selected, and creates the
 * article list fragment that shows the results. Each sort entry has a label, a key string and a
 * number; each time entry has a label and a number, with -1 for all time.
 */
package cn.org.dalrifen.solterex.view.fragment

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.network.body.SearchFilterBean
import cn.org.dalrifen.solterex.search.ISearchArticleFragment
import cn.org.dalrifen.solterex.search.bean.AllResultExpreience

class SearchResultArticleFragment : BaseSearchResultFilterFragment<AllResultExpreience>(), ISearchArticleFragment {
    override fun getSelectedSortFilter(): SearchFilterBean.Sort? {
        // Null when the sort filter item has not been created yet.
        return sortItem?.selectedItem
    }

    override fun getSelectedTimeFilter(): SearchFilterBean.Time? {
        return timeItem?.selectedItem
    }

    override fun initSortList(): MutableList<SearchFilterBean.Sort> {
        return mutableListOf(
            SearchFilterBean.Sort(resources.getString(R.string.synthetic_sort_des), "default", 1),
            SearchFilterBean.Sort(resources.getString(R.string.newest_publish), "publish", 2),
            SearchFilterBean.Sort(resources.getString(R.string.most_browse), "visit", 3),
            SearchFilterBean.Sort(resources.getString(R.string.most_collect), "favorite", 4)
        )
    }

    override fun initTimeList(): MutableList<SearchFilterBean.Time> {
        return mutableListOf(
            SearchFilterBean.Time(getString(R.string.all_time_des), -1),
            SearchFilterBean.Time(getString(R.string.one_day), 2),
            SearchFilterBean.Time(getString(R.string.one_month), 4),
            SearchFilterBean.Time(getString(R.string.one_year), 5),
            SearchFilterBean.Time(getString(R.string.three_year), 6),
        )
    }

    /**
     * A new list fragment is created on every call.
     */
    override fun initSearchListFragment(): SearchResultArticleListFragment {
        return SearchResultArticleListFragment()
    }

    override fun getSearchType(): Int {
        return 1
    }

}
