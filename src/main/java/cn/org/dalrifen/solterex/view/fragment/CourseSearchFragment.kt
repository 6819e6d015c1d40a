/*
 * Shows course search results from a CourseBody query filtered by the parent's type and time
 * selections, and handles clicks on three kinds of course row. When the parent implements
 * ISearchCourseFragment, it is held as searchCallback from onAttach until onDetach and read by
 * prepareBody and getLogParams. Only rows with itemType 4 count as courses. A click first tries
 * the row's router URL, bumps pv and refreshes the row. A non-course row falls back to the web
 * search page when routing fails. A course row opens its own detail screen on failure, reports the
 * click and saves a history entry.
 */
package cn.org.dalrifen.solterex.view.fragment

import app.adapter2.BaseListAdapter
import android.content.Context
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.course.bean.CourseDetailArg
import cn.org.dalrifen.solterex.course.detail.CourseDetailActivity
import cn.org.dalrifen.solterex.engine.bean.SubjectDetailParams
import cn.org.dalrifen.solterex.search.bean.SearchSubjectBean
import cn.org.dalrifen.solterex.search.bean.SubjectSearchItem
import cn.org.dalrifen.solterex.utils.SubjectDetailLoader
import cn.org.dalrifen.solterex.utils.WebNavigator
import app.network.body.CourseBody
import app.network.body.ResourceQuery
import app.route.Router
import cn.org.dalrifen.solterex.search.ISearchCourseFragment
import app.search.adapter.SearchHistory
import app.search.adapter.SearchResultBinder

/**
 *  课程搜索 -- 跟过滤有关
 */
class CourseSearchFragment : BaseSearchFragment<SubjectSearchItem>() {
  override fun getSourceType(): Int {
    return 4
  }

  /**
   * Appends a marker row with itemType 1001. It is not a course row, so bindItem skips it.
   */
  override fun onNoMoreData() {
    val course = SubjectSearchItem()
    course.itemType = 1001
    items.add(course)
  }

  override fun getItemLayout(): Int {
    return R.layout.auto_dsl_item_course_card_search_result
  }

  override fun bindItem(holder: BaseListAdapter<SubjectSearchItem>.BaseViewHolder, position: Int, itemIndex: Int) {
    val item = items[position]

    // Marker rows and any other non-course types are left unbound.
    if (!isCourseItem(item)) {
      return
    }

    SearchResultBinder.bindCourseItem(item, holder)
    item.reportExposure(pageLoader)
  }

  override fun onItemClicked(position: Int) {
    val item = items[position]
    handleItemClick(item, position)
  }

  fun handleItemClick(item: SubjectSearchItem, position: Int) {
    val jumpOk = Router.navigate(item.routerUrl)
    // pv is incremented before the type check, so non-course rows count too.
    item.pv++
    baseAdapter.notifyItemChanged(position)
    if (!isCourseItem(item)) {
      if (!jumpOk) {
        // 跳转失败时打开搜索页
        WebNavigator.openSearch(context, keyword, getSourceType())
      }
      return
    }

    val title = item.title
    // A var because subject rows (type 10) replace it with subjectId before reporting and saving.
    var id = item.typeId

    // The history category: 2 for type 1, 3 for type 10, 4 for type 13, 0 for any other type.
    var docSearchType: Int
    // Only subject rows fill this, with SearchHistory.toStringOrNull of a SearchSubjectBean
    // holding the link URL and subject type.
    var extra: String? = null

    // Types 1 and 13 open CourseDetailActivity with their own type number, and type 10 opens a
    // subject page. Each branch does so only when routing failed, and reports with its own code:
    // 4, 5 or 6. An unknown type reports nothing but can still be saved with category 0.
    when (item.type) {
      1 -> {
        if (!jumpOk) {
          CourseDetailActivity.start(
            context,
            CourseDetailArg(1, id, getSearchSource())
          )
        }

        loadMode = 2
        reportItemClick(position, id, title, 4)
        docSearchType = 2
      }
      10 -> {
        // 专题：记录的 id 为专题 id
        id = item.subjectId
        val linkUrl = item.linkUrl
        val subjectType = item.subjectType

        if (!jumpOk) {
          SubjectDetailLoader.openSubjectDetail(
            this.requireActivity(),
            subjectType,
            SubjectDetailParams(id, getSearchSource())
          )
        }

        loadMode = 2
        reportItemClick(position, id, title, 5)

        docSearchType = 3
        val data = SearchSubjectBean()
        data.linkUrl = linkUrl
        data.subjectType = subjectType
        extra = SearchHistory.toStringOrNull(data)
      }
      13 -> {
        if (!jumpOk) {
          CourseDetailActivity.start(
            context,
            CourseDetailArg(13, id, getSearchSource())
          )
        }
        loadMode = 2
        reportItemClick(position, id, title, 6)

        docSearchType = 4
      }
      else -> docSearchType = 0
    }

    // Negative ids are not saved. For example, a row whose id is -1 may be reported but leaves no
    // history entry.
    if (id > -1L) {
      SearchHistory.saveAndNotify(searchHistoryDao, title, docSearchType, id, getSourceType(), extra)
    }
  }

  // 条目类型为 4 的才是课程条目
  fun isCourseItem(item: SubjectSearchItem): Boolean {
    return item.itemType == 4
  }

  override fun getSearchSource(): Int {
    return 1810114
  }

  override fun prepareBody(body: ResourceQuery) {
    super.prepareBody(body)
    body as CourseBody

    // A missing callback or selection leaves courseType null, and so does a null apiValue.
    body.courseType = searchCallback?.getSelectedTypeFilter()?.apiValue as Int?
    val timeValue = searchCallback?.getSelectedTimeFilter()?.getSelectedTime()
    body.startTime = timeValue?.first
    body.endTime = timeValue?.second
  }

  override fun createRequestBody(): CourseBody {
    return CourseBody(keyword, 1)
  }

  override fun isAutoLoad(): Boolean {
    return true
  }

  @JvmField
  var searchCallback: ISearchCourseFragment? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (parentFragment is ISearchCourseFragment) {
      searchCallback = parentFragment as ISearchCourseFragment
    }
  }

  override fun onDetach() {
    searchCallback = null
    super.onDetach()
  }

  override fun getLogParams(): Triple<Int, Int, Int> {
    // The first slot is always -100; time and type fall back to -1.
    return Triple(
      -100,
      searchCallback?.getSelectedTimeFilter()?.trackValue ?: -1,
      searchCallback?.getSelectedTypeFilter()?.trackValue ?: -1
    )
  }
}
