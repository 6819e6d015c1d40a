/*
 * A RecyclerView holder for one comment row that leaves all binding to a single CommentItemHelper
 * built from this holder and the constructor arguments.
 */
package cn.org.dalrifen.solterex.engine.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.org.dalrifen.solterex.article.comment.CommentInputHelper
import cn.org.dalrifen.solterex.engine.bean.CommentNewBean
import cn.org.dalrifen.solterex.engine.view.IBaseView

class ArticleDetailCommentVH(
    baseView: IBaseView,
    articleId: Long,
    commentInputHelper: CommentInputHelper,
    commonCallback: CommentItemHelper.Callback?,
    view: View,
    articleDetail: Boolean = false
) : RecyclerView.ViewHolder(view) {
    /**
     * Created once per holder, so each rebind of a recycled row goes through the same helper.
     */
    private val itemHelper: CommentItemHelper = CommentItemHelper(
        baseView, this, commentInputHelper, 2, articleId, commonCallback, articleDetail
    )

    fun bindData(bean: CommentNewBean) {
        itemHelper.bindData(bean)
    }
}
