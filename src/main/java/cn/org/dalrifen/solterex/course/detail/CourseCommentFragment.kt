/*
 * Loads a paged comment list for the type and typeId in the fragment's arguments, combining an
 * offset with a cursor holding the last loaded commentId. The cursor starts at Int.MAX_VALUE, is
 * reset on refresh and is advanced after each successful load.
 */
package cn.org.dalrifen.solterex.course.detail

import api.ApiClient
import app.network.body.CommentListBody
import cn.org.dalrifen.solterex.engine.bean.CommentNewBean
import cn.org.dalrifen.solterex.engine.bean.HotCommentDetailArgs
import cn.org.dalrifen.solterex.view.activity.BaseHotCommentFragment
import app.device.ApiResponse2
import app.device.BaseBean
import io.reactivex.Observable

class CourseCommentFragment : BaseHotCommentFragment<BaseBean<CommentNewBean>>() {
    private var lastCommentId: Long = Int.MAX_VALUE.toLong()
    override fun onRefreshStart() {
        lastCommentId = Int.MAX_VALUE.toLong()
    }

    override fun allowsReply(): Boolean {
        return true
    }

    override fun createCall(page: Int): Observable<ApiResponse2<BaseBean<CommentNewBean>>> {
        // The offset is page times the page size of 20, so page 2 asks for comments from offset
        // 40.
        return ApiClient.getInstance().getApiService().getCommentListNew(
            CommentListBody(
                page * 20,
                20,
                0,
                lastCommentId,
                arg.type,
                arg.typeId
            )
        )
    }

    override fun onLoadSuccess(
        t: ApiResponse2<BaseBean<CommentNewBean>>,
        isRefresh: Boolean
    ) {
        super.onLoadSuccess(t, isRefresh)
        // Reads the last element of items after the base class has handled the response; with no
        // items the cursor stays unchanged.
        if (!items.isEmpty()) {
            lastCommentId = items[items.size - 1].commentId
        }
    }

    companion object {
        fun newInstance(arg: HotCommentDetailArgs): CourseCommentFragment {
            val fragment = CourseCommentFragment()
            BaseHotCommentFragment.setArgs(arg, fragment)
            return fragment
        }
    }
}
