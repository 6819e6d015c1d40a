/*
 * Binds a column row into a list holder and drives its follow toggle through SyncColumnFocus. A
 * tap on a row's tvAttention view reaches attention, which asks for the opposite follow state.
 * SyncColumnFocus then reports onBegin, onSuccess or onError. Each of these updates the item's
 * loading and follow flags and asks the Callback to redraw that row by its index in items. The
 * items list is shared with the owner's adapter, so adapter positions and indices into items must
 * agree.
 */
package cn.org.dalrifen.solterex.column.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.column.detail.IColumnItemData
import cn.org.dalrifen.solterex.engine.view.IBaseView
import cn.org.dalrifen.solterex.expansion.setIsShow
import cn.org.dalrifen.solterex.user.operation.UserOperateConstants
import cn.org.dalrifen.solterex.utils.BaseFocus
import cn.org.dalrifen.solterex.utils.SyncColumnFocus
import cn.org.dalrifen.solterex.utils.imageloader.ImageLoaderUtil
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT

class ColumnListHelper<T : IColumnItemData>(
        host: IBaseView,
        from: String,
        private val items: List<T>,
        private val callback: Callback<T>?
) {

    /**
     * One listener serves every bound row; the adapter's reported position is used directly as an
     * index into items.
     */
    private val childClickListener = object : BaseListAdapterKT.BaseListChildItemClickListener {
        override fun onItemChildClickListener(view: View, position: Int) {
            attention(position)
        }
    }

    private lateinit var syncColumnFocus: SyncColumnFocus<T>

    init {
        syncColumnFocus = SyncColumnFocus<T>(host, from, object : BaseFocus.ICallback<T> {

            override fun onSuccess(t: T, newFocus: Int) {
                t.isLoadingAttention = false
                t.setAttention(newFocus)
                // indexOf gives -1 when t is no longer in items, and that value is passed on
                // unchanged.
                callback?.refreshItem(items.indexOf(t))
                callback?.onAttentionChange(t)
                // By this point the item already holds newFocus, so sendIfNeed receives the
                // settled state for this column.
                syncColumnFocus.sendIfNeed(t.columnId, newFocus, true)
            }

            override fun onBegin(t: T) {
                t.isLoadingAttention = true
                callback?.refreshItem(items.indexOf(t))
            }

            // Only the loading flag is cleared, and isAttention keeps its old value, so the button
            // goes back to showing the state from before the tap.
            override fun onError(t: T) {
                t.isLoadingAttention = false
                callback?.refreshItem(items.indexOf(t))
            }

        })
    }

    fun attention(index: Int) {
        // Nothing happens when checkOperate returns false.
        if (!UserOperateConstants.checkOperate()) return
        val item: T = items[index]
        // While a request for this item is in flight, further taps are ignored until onSuccess or
        // onError clears the flag.
        if (item.isLoadingAttention) return
        // Requests the opposite state: a followed item sends 0, and an unfollowed item sends 1.
        val newFocus = if (!item.isAttention) 1 else 0
        syncColumnFocus.attention(item.columnId, newFocus, item)
    }

    fun isSelfSend(senderId: Int) = syncColumnFocus.isNeedHandle(senderId)

    interface Callback<T> {
        fun onAttentionChange(t: T) {}
        fun refreshItem(index: Int)
    }

    fun setColumnItem(data: T, holder: BaseListAdapterKT<*>.BaseListVH, autoSetBg: Boolean = true) {
        val ivCover = holder.retrieveView(R.id.ivCover) as ImageView
        // With false, the holder keeps whatever cover image it already shows.
        if (autoSetBg) {
            ImageLoaderUtil.getInstance().loadCircleImage(data.coverUrl, ivCover,
                    R.drawable.news_pic_default, R.dimen.column_list_my_attention_item_logo_size)
        }
        holder.setText(R.id.tvTitle, data.showTitle)
        holder.setText(R.id.tvAttentionNum,
                ivCover.resources.getString(R.string.format_column_list_attention_num, data.showFocusNum))
        holder.setText(R.id.tvDes, data.showBrief)
        val tvAttention = holder.retrieveView(R.id.tvAttention) as TextView
        val attention = data.isAttention
        tvAttention.isSelected = attention
        tvAttention.setText(if (attention) R.string.column_subscribed else R.string.column_add_subscribe)
        holder.setChildClickListener(tvAttention, childClickListener)
        holder.retrieveView<View>(R.id.clpbLoading).setIsShow(data.isLoadingAttention)

        val logo = data.typeLogo
        val logoUrl = logo?.img
        val ivLogo = holder.retrieveView(R.id.ivColumnTypeLogo) as ImageView
        // A null or empty type logo url hides the logo view, but loadImage is still called with
        // that url.
        ivLogo.setIsShow(logoUrl.isNullOrEmpty().not())
        ImageLoaderUtil.getInstance().loadImage(logoUrl, ivLogo)
    }


}
