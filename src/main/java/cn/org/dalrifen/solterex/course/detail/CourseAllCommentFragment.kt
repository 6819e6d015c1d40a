/*
 * Loads every comment on a course item page by page through the API, sending the commentId of the
 * last loaded comment with each request. The base fragment drives paging: it calls
 * doOtherBeforeRefresh before a refresh, getObservable for each page, then onLoadDataSuccess with
 * the result.
 */
package cn.org.dalrifen.solterex.course.detail

import cn.org.dalrifen.solterex.engine.bean.CommentNewBean
import cn.org.dalrifen.solterex.engine.bean.HotCommentDetailArgs
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.ListData
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.body.NormalCommentListBody
import cn.org.dalrifen.solterex.view.activity.BaseCommentDetailFragment
import io.reactivex.Observable

class CourseAllCommentFragment : BaseCommentDetailFragment<ListData<CommentNewBean>>() {
    companion object {
        fun newInstance(arg: HotCommentDetailArgs): CourseAllCommentFragment {
            val fragment = CourseAllCommentFragment()
            setArgs(arg, fragment)
            return fragment
        }
    }

    /**
     * Starts at Integer.MAX_VALUE and goes back to it on refresh; after each successful load it
     * holds the last loaded commentId.
     */
    private var lastCommentId = Integer.MAX_VALUE.toLong()

    override fun getObservable(page: Int): Observable<Result<ListData<CommentNewBean>>> {
        // Pages are 20 items long, so page 2 sends 40 and 20, plus the current lastCommentId and
        // arg's type and typeId.
        return ApiManager.getInstance().service.getAllCourseComment(NormalCommentListBody(page * 20, 20, 0, lastCommentId, arg.type, arg.typeId))
    }


    override fun isReplyEnabled(): Boolean {
        return true
    }


    override fun doOtherBeforeRefresh() {
        lastCommentId = Integer.MAX_VALUE.toLong()
    }

    override fun onLoadDataSuccess(t: Result<ListData<CommentNewBean>>, refresh: Boolean) {
        // The super call runs first so that dataList already holds the new items before the last
        // one is read.
        super.onLoadDataSuccess(t, refresh)
        // If the list is empty, the previous cursor is kept.
        if (dataList.isNotEmpty()) {
            lastCommentId = dataList[dataList.size - 1].commentId
        }
    }
}
