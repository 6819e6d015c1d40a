/*
 * Hosts the course tab's filters and supplies SearchResultCourseListFragment as the list it shows.
 * It builds the time choices and the type choices. As an ISearchCourseFragment, it exposes the
 * currently selected items of timeItem and typeItem, which the child list reads to fill its
 * request body and tracking values.
 */
package cn.org.dalrifen.solterex.view.fragment

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.network.body.SearchFilterBean
import cn.org.dalrifen.solterex.search.ISearchCourseFragment
import cn.org.dalrifen.solterex.search.bean.AllResultCourse

import java.util.Calendar

class SearchResultCourseFragment : BaseSearchResultFilterFragment<AllResultCourse>(), ISearchCourseFragment {
    override fun initSearchListFragment(): SearchResultCourseListFragment {
        return SearchResultCourseListFragment()
    }

    override fun initTimeList(): MutableList<SearchFilterBean.Time> {
        val result: MutableList<SearchFilterBean.Time> = ArrayList()
        result.add(SearchFilterBean.Time(getString(R.string.all_time_des), -1))
        result.add(SearchFilterBean.Time(getString(R.string.one_month), 4))
        result.add(SearchFilterBean.Time(getString(R.string.six_month), 7))

        val calendar = Calendar.getInstance()
        // If the calendar year is Y, this adds entries for Y, Y-1, Y-2 and Y-3, in that order, and
        // each entry's value is the year itself.
        for (i in 0..3) {
            val time = (calendar.get(Calendar.YEAR) - i)
            result.add(SearchFilterBean.Time(resources.getString(R.string.search_format_guide_result_filter_time, time), time))
        }
        return result
    }

    override fun initTypeList(): MutableList<SearchFilterBean.Type> {
        val result: MutableList<SearchFilterBean.Type> = ArrayList()
        // The "all" entry sets only trackValue to -1, while the other two entries pass two
        // positional values to the SearchFilterBean.Type constructor.
        result.add(SearchFilterBean.Type(getString(R.string.all_type), trackValue = -1))
        result.add(SearchFilterBean.Type(getString(R.string.single_class), 1, 6))
        result.add(SearchFilterBean.Type(getString(R.string.series_course), 2, 5))
        return result
    }


    override fun getSelectedTypeFilter(): SearchFilterBean.Type? {
            // Returns null while typeItem is null.
            return typeItem?.selectedItem
        }

    override fun getSelectedTimeFilter(): SearchFilterBean.Time? {
            return timeItem?.selectedItem
        }

    override fun getSearchType() = 4
}
