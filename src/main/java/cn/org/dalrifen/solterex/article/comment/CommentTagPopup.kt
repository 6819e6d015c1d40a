/*
 * Shows a full-width, non-focusable popup that lists comment tags, each shown as "#" followed by
 * its name, and passes a tapped tag back to the caller. The constructor inflates the layout,
 * attaches the shared adapter to the list and loads the first tags through updateList, which
 * callers can also use later to replace them. The adapter reads from the tags list, and updateList
 * refills that list before notifying the adapter. Tapping a row hands that tag to selectedCallback
 * and then dismisses the popup.
 */
package cn.org.dalrifen.solterex.article.comment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.article.comment.bean.CommentTagData
import cn.org.dalrifen.solterex.databinding.ArticleCommentPopupTagBinding
import cn.org.dalrifen.solterex.expansion.getResDimen
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT

class CommentTagPopup(context: Context, tagList: List<CommentTagData>, private val selectedCallback: ValueCallback<CommentTagData>) : PopupWindow() {

    private var binding: ArticleCommentPopupTagBinding? = null
    private val tags: MutableList<CommentTagData> = ArrayList()
    /**
     * This is declared after tags so that list already exists when the adapter captures it, and
     * both are set up before init, which needs the adapter.
     */
    private val adapter: BaseListAdapterKT<CommentTagData> = object : BaseListAdapterKT<CommentTagData>(tags, R.layout.comment_item_tag) {
        override fun bindData(holder: BaseListVH, itemViewType: Int, position: Int) {
            (holder.itemView as TextView).text = "#${tags[position].tagName}"
        }
    }.apply {
        setListener(object : BaseListAdapterKT.BaseListItemClickListener {
            override fun onItemClickListener(position: Int) {
                // The callback runs before dismiss, so the tag is delivered while the popup is
                // still showing.
                selectedCallback.onReceiveValue(tags[position])
                dismiss()
            }
        })
    }

    init {
        val rootView = View.inflate(context, R.layout.article_comment_popup_tag, null)
        binding = ArticleCommentPopupTagBinding.bind(rootView).apply {
            setupRecyclerView(this.rvTags)
        }
        contentView = rootView
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // The window keeps this maximum height, while updateList sizes the list inside it.
        height = getResDimen(R.dimen.comment_tag_popup_max_height).toInt()
        // Because it has no focus, the popup leaves key input with the window beneath it.
        isFocusable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setOnDismissListener { onPopupDismiss() }
        updateList(tagList)
    }

    private fun setupRecyclerView(rvTags: RecyclerView) {
        with(rvTags) {
            adapter = this@CommentTagPopup.adapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(data: List<CommentTagData>) {
        tags.clear()
        tags.addAll(data)
        adapter.notifyDataSetChanged()
        binding?.let { binding ->
            binding.rvTags?.let { recyclerView ->
                val layoutParams = recyclerView.layoutParams
                // The list grows with its items, up to four rows
                val height = data.size.coerceAtMost(4) * getResDimen(R.dimen.comment_tag_popup_item_height).toInt()
                // For example, 6 tags give 4 item heights, 2 tags give 2, and an empty list gives
                // 0. When the height is unchanged, the method returns early and skips another
                // layout pass.
                if (height == layoutParams.height) {
                    return
                }
                layoutParams.height = height
                recyclerView.layoutParams = layoutParams
            }
        }
    }

    private fun onPopupDismiss() {

    }


}
