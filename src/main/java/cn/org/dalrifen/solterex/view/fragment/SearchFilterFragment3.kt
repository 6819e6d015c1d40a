/*
 * Hosts course search. It supplies the time and type filter options, creates a
 * CourseSearchFragment as its content, and answers that child's ISearchCourseFragment queries from
 * the current popup selections. The child reads both getters when building its request and its log
 * values. Each getter returns null while its popup is missing or has nothing selected.
 */
package cn.org.dalrifen.solterex.view.fragment

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.search.bean.SubjectSearchItem
import app.network.body.FilterOption
import cn.org.dalrifen.solterex.network.body.SearchFilterBean
import cn.org.dalrifen.solterex.search.ISearchCourseFragment
import java.util.Calendar

class SearchFilterFragment3: SearchFragment<SubjectSearchItem>(), ISearchCourseFragment {
  override fun getSourceType(): Int {
    return 4
  }

  override fun getSelectedTimeFilter(): SearchFilterBean.Time? {
    return timePopup?.selectedItem?.let { SearchFilterBean.Time(it.getText(), it.trackValue) }
  }

  override fun getSelectedTypeFilter(): SearchFilterBean.Type? {
    return typePopup?.selectedItem?.let { SearchFilterBean.Type(it.getText(), it.apiValue, it.trackValue) }
  }

  /**
   * Builds an "all" option, the ranges 4 and 7, then one option for the current calendar year and
   * one for each of the three before it. If the year is Y, the year entries are Y, Y-1, Y-2 and
   * Y-3, each carrying the year as its value.
   */
  override fun createTimeItems(): List<FilterOption.TimeRangeFilterOption> {
    val timeItemList = mutableListOf(
      FilterOption.TimeRangeFilterOption(getString(R.string.dsl_style2_doc_select_time_item_text_all), -1),
      FilterOption.TimeRangeFilterOption(getString(R.string.dsl_style2_doc_select_time_item_text_4), 4),
      FilterOption.TimeRangeFilterOption(getString(R.string.dsl_style2_doc_select_time_item_text_7), 7)
    )
    // 动态获取最近四年
    val calendar = Calendar.getInstance()
    for (i in 0 until 4) {
      val year = calendar.get(Calendar.YEAR) - i
      val text = resources.getString(R.string.dsl_style2_doc_select_time_item_text_year, year)
      timeItemList.add(FilterOption.TimeRangeFilterOption(text, year))
    }

    return timeItemList
  }

  override fun createTypeItems(): List<FilterOption.IntegerFilterOption> {
    // Only the "all" option names its trackValue (-1); each category passes two more values
    // positionally.
    val typeItemList = mutableListOf(
      FilterOption.IntegerFilterOption(getString(R.string.dsl_style2_doc_select_category_item_text_all), trackValue = -1),
      FilterOption.IntegerFilterOption(getString(R.string.dsl_style2_doc_select_category_item_text_0), 1, 6),
      FilterOption.IntegerFilterOption(getString(R.string.dsl_style2_doc_select_category_item_text_1), 2, 5),
    )

    return typeItemList
  }


  /**
   * The child finds this host through parentFragment in onAttach, so it must be added as a child
   * of this fragment.
   */
  override fun createContentFragment(): CourseSearchFragment {
    return CourseSearchFragment()
  }
}
