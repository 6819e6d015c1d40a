/*
 * Binds followable list items to their row views and turns taps on the follow button into follow
 * or unfollow requests. A tap goes through onAttentionClick to SyncColumnFocus, whose callbacks
 * set the item's isLoadingAttention flag and, on success, its new follow state, then report the
 * item's index to the listener so the row can be rebound through bindItem. Click positions and
 * indexOf results both refer to the same items list.
 */
package app.attention

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.adapter2.BaseListAdapter
import app.agreement.checkLogin
import cn.org.dalrifen.solterex.engine.view.IBaseView
import app.color.setVisibleOrGone
import app.attention.AttentionItem
import image.ImageLoader

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.BaseFocus
import cn.org.dalrifen.solterex.utils.SyncColumnFocus

class AttentionBinder<T : AttentionItem>(view: IBaseView, from: String, private val items: List<T>, private val listener: AttentionListener<T>?) {
    /**
     * One instance serves every row bound in bindItem; the clicked position is looked up in items.
     */
    private val holderClick = object : BaseListAdapter.OnItemChildClickListener {
        override fun onItemChildClick(childView: View, position: Int) = onAttentionClick(position)
    }

    private val adapter: SyncColumnFocus<T> = SyncColumnFocus(
        view,
        from,
        object : BaseFocus.ICallback<T> {
            override fun onBegin(t: T) {
                t.isLoadingAttention = true
                // indexOf matches by equality and returns -1 when the item is no longer in items,
                // so the listener can receive -1.
                listener?.onItemChanged(items.indexOf(t))
            }

            override fun onError(t: T) {
                t.isLoadingAttention = false
                listener?.onItemChanged(items.indexOf(t))
            }

            override fun onSuccess(t: T, res: Int) {
                t.isLoadingAttention = false
                t.setAttention(res)
                listener?.onItemChanged(items.indexOf(t))
                listener?.onItemUpdated(t)
                adapter.sendIfNeed(t.columnId, res, true)
            }
    })

    private fun onAttentionClick(position: Int) {
        if(!checkLogin()) return
        val item = items[position]

        // Ignores repeat taps while this item's request is pending, from onBegin until onError or
        // onSuccess clears the flag.
        if(item.isLoadingAttention) return

        // 1 requests following, 0 requests unfollowing
        adapter.attention(item.columnId, if (!item.isAttention) 1 else 0, item)
    }

    fun isPositionLoading(position: Int) = adapter.isNeedHandle(position)

    /**
     * Fills one row from data; passing loadImage as false leaves the cover image view untouched.
     */
    fun bindItem(data: T, holder: BaseListAdapter<*>.BaseViewHolder, loadImage: Boolean = true) {
        val ivCover = holder.findView<ImageView>(R.id.ivCover)
        if(loadImage) ImageLoader.getInstance().loadWithPlaceholder(data.coverUrl, ivCover, R.drawable.tmp_cover_default_image, R.drawable.tmp_cover_error_image)
        holder.setText2(R.id.tvTitle, data.showTitle)
        holder.setText2(R.id.tvTips, ivCover.resources.getString(R.string.expert_book_follow_num, data.showFocusNum))
        holder.setText2(R.id.tvBrief, data.showBrief)
        val tvAttention = holder.findView<TextView>(R.id.tvAttention)
        val isAttention = data.isAttention
        tvAttention.isSelected = isAttention
        tvAttention.setText(if(isAttention) R.string.expert_book_followed else R.string.expert_book_follow)
        holder.bindChildClickListener(tvAttention, holderClick)
        holder.findView<View>(R.id.pbLoading).setVisibleOrGone(data.isLoadingAttention)

        val url = data.typeLogo?.img

        val ivLogo = holder.findView<ImageView>(R.id.ivLogo)
        // The logo view is hidden when the URL is null or empty, but load is still called with it.
        ivLogo.setVisibleOrGone(!url.isNullOrEmpty())
        ImageLoader.getInstance().load(url, ivLogo)
    }
}
