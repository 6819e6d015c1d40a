/*
 * Lists the course search results inside a parent that implements ISearchCourseFragment; the
 * parent is captured on attach and cleared on detach. The request body takes its course type and
 * time range from the parent's filters, and the tracking values use the same filters with sort
 * fixed at -100. Only rows of item type 4 are bound. A click on any other row can open only the
 * search feedback page. A click on a course row branches on item.type to open a detail page,
 * unless the router string already led somewhere, then records click tracking and a scan history
 * entry.
 */
package cn.org.dalrifen.solterex.view.fragment

import android.content.Context

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.course.bean.CourseDetailArg
import cn.org.dalrifen.solterex.course.detail.CourseDetailActivity
import cn.org.dalrifen.solterex.engine.bean.SubjectDetailParams
import cn.org.dalrifen.solterex.network.body.MainSearchBody
import cn.org.dalrifen.solterex.network.body.MainSearchCourseBody
import cn.org.dalrifen.solterex.route.RouterJump
import cn.org.dalrifen.solterex.search.ISearchCourseFragment
import cn.org.dalrifen.solterex.search.MainSearchHelper
import cn.org.dalrifen.solterex.search.ScanHistoryHelper
import cn.org.dalrifen.solterex.search.bean.AllResultCourse
import cn.org.dalrifen.solterex.search.bean.ScanExtraSubject
import cn.org.dalrifen.solterex.utils.JumpSubjectHelper
import cn.org.dalrifen.solterex.utils.TempJumpH5Util
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT

/**
 * 搜索-课程tab-结果页面列表
 */
class SearchResultCourseListFragment : BaseSearchResultListFragment<AllResultCourse>() {

    /**
     * Null when the parent is not an ISearchCourseFragment or after detach; readers fall back to
     * null filters or to track value -1.
     */
    private var courseParent: ISearchCourseFragment? = null

    override fun getLayoutId() = R.layout.item_search_all_course

    override fun bindRealData(holder: BaseListAdapterKT<AllResultCourse>.BaseListVH, position: Int, realPosition: Int) {
        val item = dataList[position]
        if (isCourseItem(item)) {
            MainSearchHelper.bindCourseData(item, holder)
            item.show(trackParams)
        }
    }

    private fun isCourseItem(item: AllResultCourse): Boolean {
        return item.itemType == 4
    }

    override fun clickItem(position: Int) {
        val item = dataList[position]
        handleCourseClick(item, position)
    }

    private fun handleCourseClick(item: AllResultCourse, position: Int) {
        val routeStr = item.routerUrl
        // When parseMissionRoute returns true, none of the built-in pages below are opened, but
        // tracking and history still run.
        val defaultOpen = RouterJump.parseMissionRoute(routeStr)
        // The pv count rises and the row is redrawn on every click, including clicks on non-course
        // rows, before any branching.
        item.pv += 1
        adapter.notifyItemChanged(position)

        if (!isCourseItem(item)) {
            // For non-course rows the click ends here, with no search action, no click tracking
            // and no history entry.
            if (!defaultOpen) TempJumpH5Util.toSearchFeedbackActivity(context, keyword, searchType)
            return
        }
        val courseName = item.title
        // courseId starts as typeId, and type 10 replaces it with subjectId.
        var courseId = item.typeId
        var type = 0
        var data: String? = null
        // Type 1 records track code 4 and history type 2, type 10 records 5 and 3, and type 13
        // records 6 and 4. Any other value opens nothing and tracks nothing, but still logs
        // history with type 0 and no extra data.
        when (item.type) {
            1 -> {
                if (!defaultOpen) CourseDetailActivity.start(context, CourseDetailArg(1, courseId, from4))
                setSearchAction(2)
                trackResultClick(position, courseId, courseName, 4)
                type = 2
            }

            10 -> {
                courseId = item.subjectId
                val param = SubjectDetailParams(courseId, from4)
                val linkUrl = item.linkUrl
                val subjectType = item.subjectType
                if (!defaultOpen) {
                    JumpSubjectHelper.jumpSubject(myContext, subjectType, param)
                }
                setSearchAction(2)
                trackResultClick(position, courseId, courseName, 5)
                // For subjects, the history entry also carries a JSON extra with linkUrl and
                // subjectType.
                val extra = ScanExtraSubject()
                extra.linkUrl = linkUrl
                extra.subjectType = subjectType
                data = ScanHistoryHelper.getScanHistoryExtraJson(extra)
                type = 3
            }

            13 -> {
                if (!defaultOpen) CourseDetailActivity.start(context, CourseDetailArg(13, courseId, from4))
                setSearchAction(2)
                trackResultClick(position, courseId, courseName, 6)
                type = 4
            }
        }

        // A negative id, such as -1, skips the history entry.
        if (courseId > -1) ScanHistoryHelper.sendScanHistoryEvent(scanDao, courseName, type, courseId, searchType, data)
    }

    override fun addNoDataFooter() {
        dataList.add(AllResultCourse().apply { itemType = 1001 })
    }

    override fun fillSearchBody(body: MainSearchBody) {
        super.fillSearchBody(body)
        val courseBody: MainSearchCourseBody = body as MainSearchCourseBody
        // The cast assumes the body is the MainSearchCourseBody from getSearchBody. courseType
        // becomes null when no type is selected, and an apiValue that is not an Int throws
        // ClassCastException.
        courseBody.courseType = courseParent?.selectedTypeFilter?.apiValue as Int?
        val selectedTime: Pair<Long?, Long?>? = courseParent?.selectedTimeFilter?.getSelectedTime()
        courseBody.startTime = selectedTime?.first
        courseBody.endTime = selectedTime?.second
    }


    override fun getTrackValues(): Triple<Int, Int, Int> {
        // Sort is always -100 for this list; time and type fall back to -1 when unset.
        val sort = -100
        val time = courseParent?.selectedTimeFilter?.trackValue ?: -1
        val type = courseParent?.selectedTypeFilter?.trackValue ?: -1
        return Triple(sort, time, type)
    }


    override fun getFrom4() = 1810114

    override fun getSearchType() = 4

    override fun getSearchBody() = MainSearchCourseBody(keyword, 1)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        if (parent is ISearchCourseFragment) {
            courseParent = parent
        }
    }

    override fun onDetach() {
        courseParent = null
        super.onDetach()
    }

    override fun isManualLoad() = true
}
