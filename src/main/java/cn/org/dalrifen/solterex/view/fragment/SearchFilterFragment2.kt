/*
 * Configures the article search screen: source type 1, four sort options and five time ranges for
 * the filter popups, and ArticleSearchFragment for the results. The items selected in the popups
 * become SearchFilterBean values for the search.
 */
package cn.org.dalrifen.solterex.view.fragment

import app.network.body.FilterOption.SortFilterOption
import app.network.body.FilterOption.TimeRangeFilterOption
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.search.bean.ArticleSearchItem
import app.search.adapter.ISearchArticleFragment
import cn.org.dalrifen.solterex.network.body.SearchFilterBean

class SearchFilterFragment2 : SearchFragment<ArticleSearchItem>(), ISearchArticleFragment {
    override fun getSourceType(): Int = 1

    override fun createSortItems(): List<SortFilterOption> {
        // Each sort option pairs its label with the API value that getSelectedSortFilter reads
        // back.
        return listOf(
            SortFilterOption(resources.getString(R.string.default_sort), "default", 1),
            SortFilterOption(resources.getString(R.string.publish_time), "publish", 2),
            SortFilterOption(resources.getString(R.string.popular_sort), "visit", 3),
            SortFilterOption(resources.getString(R.string.collected_sort), "favorite", 4)
        )
    }

    override fun createTimeItems(): List<TimeRangeFilterOption> {
        return listOf(
            TimeRangeFilterOption(getString(R.string.all), -1),
            TimeRangeFilterOption(getString(R.string.time_month), 2),
            TimeRangeFilterOption(getString(R.string.time_months), 4),
            TimeRangeFilterOption(getString(R.string.half_year), 5),
            TimeRangeFilterOption(getString(R.string.time_year), 6)
        )
    }

    override fun getSelectedTimeFilter(): SearchFilterBean.Time? {
        // Returns null when the popup is missing or nothing is selected.
        return timePopup?.selectedItem?.let { SearchFilterBean.Time(it.getText(), it.trackValue) }
    }

    override fun getSelectedSortFilter(): SearchFilterBean.Sort? {
        // A sort item without an API value is sent as "default", the same value as the default
        // sort option.
        return sortPopup?.selectedItem?.let { SearchFilterBean.Sort(it.getText(), it.apiValue ?: "default", it.trackValue) }
    }

    override fun createContentFragment(): ArticleSearchFragment {
        return ArticleSearchFragment()
    }
}
