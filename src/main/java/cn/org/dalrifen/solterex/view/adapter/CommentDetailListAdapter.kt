/*
 * Shows a comment thread as a RecyclerView list with three row kinds: a reply-count bar, comment
 * rows and a closing no-more row. Row kind depends only on position and the uid field. Index 1 is
 * always the bar, a bean carrying the sentinel uid is the no-more row, and everything else is a
 * comment. onBindViewHolder recomputes the type with getItemViewType, so it can cast the holder to
 * the class that onCreateViewHolder built for that type.
 */
package cn.org.dalrifen.solterex.view.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.article.comment.CommentInputHelper
import cn.org.dalrifen.solterex.engine.bean.CommentNewBean
import cn.org.dalrifen.solterex.engine.holder.ArticleDetailCommentVH
import cn.org.dalrifen.solterex.engine.holder.CommentItemHelper
import cn.org.dalrifen.solterex.engine.view.IBaseView

/**
 *加个分割条目类型
 */
class CommentDetailListAdapter(private val baseView: IBaseView,
                               private val articleId: Long,
                               private val commentInputHelper: CommentInputHelper,
                               private val list: MutableList<CommentNewBean>,
                               private val callback: CommentItemHelper.Callback?,
                               private val replyEnabled: Boolean = false):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object{
        private const val TYPE_BAR=2
        private const val TYPE_COMMENT=3
        private const val TYPE_NO_MORE=4
        /**
         * The bar always sits at this index, and the bean stored there supplies only its num
         * field.
         */
        const val TYPE_BAR_INDEX=1
        private const val NO_MORE_UID:Long=-333
    }

    /**
     * Appends a sentinel bean without notifying the adapter, so the caller must refresh the list
     * before the row appears.
     */
    fun addNoMore(){
        val noMore=CommentNewBean()
        noMore.uid=NO_MORE_UID
        list.add(noMore)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // Position 1 is checked before the sentinel test, so the bar wins even if the bean there
        // has the sentinel uid; a one-item list has no bar.
        return if (position== TYPE_BAR_INDEX){
            TYPE_BAR
        }else{
            if (list[position].uid== NO_MORE_UID){
                return TYPE_NO_MORE
            }else{
                return TYPE_COMMENT
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType= getItemViewType(position)
        when(viewType){
            TYPE_BAR->{
                val vh= holder as CommentDetailListBarVH
                val num=list[position].num
                vh.bindData(num)
            }
            // The no-more row is static and has nothing to bind.
            TYPE_NO_MORE->{

            }
            else->{
                val vh= holder as ArticleDetailCommentVH
                val comment:CommentNewBean= list[position]
                vh.bindData(comment)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh: RecyclerView.ViewHolder
        val inflater= LayoutInflater.from(parent.context)
        when(viewType){
            TYPE_BAR->{
                val v=inflater.inflate(R.layout.item_comment_bar3,parent,false)
                vh= CommentDetailListBarVH(v)
            }
            TYPE_NO_MORE->{
                val v=inflater.inflate(R.layout.article_comment_item_no_data,parent,false)
                vh= object : RecyclerView.ViewHolder(v){}
            }
            else->{
                val v=inflater.inflate(R.layout.item_article_comment, parent, false)
                vh= ArticleDetailCommentVH(baseView, articleId, commentInputHelper, callback,v, replyEnabled)
            }
        }
        return vh
    }

    class CommentDetailListBarVH(view:View):RecyclerView.ViewHolder(view){
        val tvCommentBar:TextView
        init {
            tvCommentBar=itemView.findViewById(R.id.tv_comment_bar)
        }
        fun bindData(num:Int){
            // For num 12 the bar reads "12 回复".
            tvCommentBar.text="$num 回复"
            tvCommentBar.typeface = Typeface.DEFAULT_BOLD//设置粗体
        }
    }

}
