/*
 * Loads hot comments page by page: BaseHotCommentFragment calls createCall with a page index, and
 * newInstance stores the args that createCall reads.
 */
package cn.org.dalrifen.solterex.view.activity

import api.ApiClient
import app.network.body.HotCommentBody
import io.reactivex.Observable
import cn.org.dalrifen.solterex.engine.bean.CommentNewBean
import cn.org.dalrifen.solterex.engine.bean.HotCommentDetailArgs
import cn.org.dalrifen.solterex.network.kt.PageResult
import app.device.ApiResponse2

class HotCommentFragment : BaseHotCommentFragment<PageResult<CommentNewBean>>() {

    override fun createCall(page: Int): Observable<ApiResponse2<PageResult<CommentNewBean>>> {
        // The third field is fixed at 1 and the page is shifted by one, so page 0 requests page 1.
        return ApiClient.getInstance().getContentService().getWonderfulComments(
            HotCommentBody(
                arg.type, arg.typeId, 1, page + 1
            )
        )
    }

    companion object {
        fun newInstance(arg: HotCommentDetailArgs): HotCommentFragment {
            val fragment = HotCommentFragment()
            // The args are stored through setArgs so that createCall can read them as arg.
            setArgs(arg, fragment)
            return fragment
        }
    }
}
