/*
 * Shows a comment's detail page over a list it shares with its caller. The caller fills the list
 * with the root comment and the bar bean, calls initialize() to append the footer, and then
 * inserts replies in place. getItemViewType picks the row kind from the position and the uid,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the bean to that
 * holder. Reply rows are bound by CommentViewHolder, which receives the page, author uid, input
 * controller, actions and hideMore.
 */
package adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseView
import app.comment.item.CommentItemHolder
import app.comment.item.CommentViewHolder
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.article.comment.CommentDialogController
import cn.org.dalrifen.solterex.engine.bean.CommentNewBean

/**
 * Rows of one comment's detail page: the root comment, a bar at position 1 with the reply total,
 * the replies, and a footer row appended by initialize(). Same layout rules as
 * view/adapter/CommentDetailListAdapter, with rows bound by CommentItemHolder (via CommentViewHolder).
 */
class CommentListAdapter(
    private val baseView: BaseView,
    private val authorUid: Long,
    private val inputHelper: CommentDialogController,
    private val list: MutableList<CommentNewBean>,
    private val actions: CommentItemHolder.CommentActions?,
    private val hideMore: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * View type ids only need to differ from each other. TYPE_BAR_INDEX is public so callers
         * know which index must hold the bar bean.
         */
        private const val TYPE_BAR = 2
        private const val TYPE_COMMENT = 3
        private const val TYPE_NO_MORE = 4
        const val TYPE_BAR_INDEX = 1
        /** A bean with this uid marks the footer row. */
        private const val NO_MORE_UID: Long = -333
    }

    /**
     * Appends the footer bean to the shared list; nothing is notified, so call it before the
     * adapter is set. Callers insert new replies at size - 1, before the footer.
     */
    fun initialize() {
        val noMore = CommentNewBean()
        noMore.uid = NO_MORE_UID
        list.add(noMore)
    }

    override fun getItemCount(): Int = list.size

    /**
     * The position check comes first, so index 1 is always a bar whatever bean sits there. A bean
     * with the footer uid anywhere else is the footer, and every other bean is a comment. With
     * root, bar and footer in the list, positions 0, 1 and 2 give comment, bar and no-more.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == TYPE_BAR_INDEX -> TYPE_BAR
            list[position].uid == NO_MORE_UID -> TYPE_NO_MORE
            else -> TYPE_COMMENT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // The bar shows the num of the bean at its own position, for example 12 shows "12 回复".
            // The footer layout has nothing to bind.
            TYPE_BAR -> (holder as BarViewHolder).bind(list[position].num)
            TYPE_NO_MORE -> {}
            else -> (holder as CommentViewHolder).bind(list[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_BAR -> BarViewHolder(inflater.inflate(R.layout.item_comment_bar3, parent, false))
            TYPE_NO_MORE -> object : RecyclerView.ViewHolder(inflater.inflate(R.layout.article_comment_item_no_data, parent, false)) {}
            else -> CommentViewHolder(baseView, authorUid, inputHelper, actions, inflater.inflate(R.layout.m10, parent, false), hideMore)
        }
    }

    class BarViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val tvCommentBar: TextView = itemView.findViewById(R.id.tv_comment_bar)

        fun bind(num: Int) {
            tvCommentBar.text = "$num 回复"
            tvCommentBar.typeface = Typeface.DEFAULT_BOLD
        }
    }
}
