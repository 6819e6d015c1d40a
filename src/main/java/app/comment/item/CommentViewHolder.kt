/*
 * Adapts a RecyclerView row to a CommentItemHolder, which is created once per holder and receives
 * the holder itself with the dialog controller, fallback id, actions and hot-mode flag. bind
 * passes each bean straight to it, so all display work happens there.
 */
package app.comment.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseView
import cn.org.dalrifen.solterex.article.comment.CommentDialogController
import cn.org.dalrifen.solterex.engine.bean.CommentNewBean

class CommentViewHolder(
    baseView: BaseView,
    fallbackId: Long,
    commentInputHelper: CommentDialogController,
    actions: CommentItemHolder.CommentActions?,
    view: View,
    isHotMode: Boolean = false
) : RecyclerView.ViewHolder(view) {
    val controller =
        CommentItemHolder(
            baseView,
            this,
            commentInputHelper,
            2,
            fallbackId,
            actions,
            isHotMode
        )

    fun bind(bean: CommentNewBean) {
        controller.bind(bean)
    }
}
