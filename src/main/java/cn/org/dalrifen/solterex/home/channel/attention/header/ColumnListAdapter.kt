/*
 * Binds ColumnBean rows in one of two layouts, a compact card or a normal row with a follow
 * button. The selector's compact flag picks the layout for the whole list. Row taps go to
 * AttentionHeaderHelper.openColumnRouter, and follow-button taps go to onAttentionClicked. _data
 * is also the list handed to BaseListAdapter; updateColumns refills it in place. onRedDotEvent and
 * removeColumnLater redraw single rows after outside changes.
 */
package cn.org.dalrifen.solterex.home.channel.attention.header

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.adapter2.BaseListAdapter
import app.adapter2.MultiTypeDelegate
import app.attention.ColumnRedDotEvent
import app.color.setVisibleOrGone
import app.column.ColumnBean
import image.ImageLoader
import thread.ThreadUtils
import cn.org.dalrifen.solterex.R

@Suppress("unused")
class ColumnListAdapter(
    private val _data: MutableList<ColumnBean>,
    private val _clickHandler: AttentionHeaderHelper
) : BaseListAdapter<ColumnBean>(_data, 0, object : BaseListAdapter.OnItemClickListener {
    override fun onItemClick(position: Int) = _clickHandler.openColumnRouter(_data[position])
}) {

    private val typeSelector = ColumnTypeSelector().also {
        it.registerSingle(ColumnTypeSelector.TYPE_COMPACT, R.layout.feed_item_single_column)
        it.registerSingle(ColumnTypeSelector.TYPE_NORMAL, R.layout.item_column_name_attention)
    }

    init {
        setMultiTypeDelegate(typeSelector)
    }

    // The layout follows the view type, not the item, so a bean is drawn in whichever layout the
    // current compact flag selects. adapterPosition picks the type and position indexes the data.
    override fun convert(holder: BaseViewHolder, adapterPosition: Int, position: Int) {
        val rtd = data[position]
        when (getItemViewType(adapterPosition)) {
            ColumnTypeSelector.TYPE_COMPACT -> bindCardItem(rtd, holder)
            ColumnTypeSelector.TYPE_NORMAL -> bindListItem(rtd, holder)
        }
    }

    //region 关注
    private val itemClickListener = object : BaseListAdapter.OnItemChildClickListener {
        override fun onItemChildClick(childView: View, position: Int) {
            if (childView.id == R.id.tv_follow) {
                _clickHandler.onAttentionClicked(_data[position])
            }
        }
    }

    private fun removeColumn(rtd: ColumnBean) {
        // indexOf relies on ColumnBean equality; a bean no longer in the list gives -1 and nothing
        // is redrawn.
        val itemIndex = data.indexOf(rtd)
        if (itemIndex > -1) {
            notifyItemChanged(itemIndex)
        }
    }

    fun removeColumnLater(rtd: ColumnBean) {
        // Posts to the main thread so callers on other threads can trigger the row redraw.
        ThreadUtils.runOnMain { removeColumn(rtd) }
    }

    //endregion
    fun onRedDotEvent(event: ColumnRedDotEvent) {
        // Only compact cards show the red dot, so in normal mode the event is ignored and the flag
        // stays set.
        if (typeSelector.compact) {
            val index = _data.indexOfFirst { it.columnId == event.columnId }
            if (index > -1) {
                _data[index].isRedDot = false
                notifyItemChanged(index)
            }
        }
    }

    fun updateColumns(data: List<ColumnBean>?, isCompactMode: Boolean) {
        _data.clear()
        // The mode is set before notifyDataSetChanged so every row is re-typed for it; null data
        // leaves the list empty.
        typeSelector.compact = isCompactMode
        if (data != null) {
            _data.addAll(data)
        }

        notifyDataSetChanged()
    }

    fun bindCardItem(rtd: ColumnBean, holder: BaseViewHolder) {
        ImageLoader.getInstance().loadCover(
            rtd.coverUrl,
            holder.getView(R.id.iv_cover) as ImageView,
            R.drawable.image_placeholder_rectangle_5, 2131165321
        )

        val ivTypeIcon = holder.getView(R.id.iv_type_icon) as ImageView
        val logo = rtd.typeLogo

        val logoUrl = logo?.img
        // The type icon is hidden when the logo has no URL, but load is still called with that
        // null or empty URL.
        ivTypeIcon.setVisibleOrGone(!logoUrl.isNullOrEmpty())
        ImageLoader.getInstance().load(logoUrl, ivTypeIcon)

        holder.setText(R.id.tv_title, rtd.showTitle)

        val ivRedDot = holder.getView<View>(R.id.iv_reddot)
        ivRedDot.setVisibleOrGone(rtd.isRedDot == true)
    }

    fun bindListItem(rtd: ColumnBean, holder: BaseViewHolder) {
        ImageLoader.getInstance().loadCover(
            rtd.coverUrl,
            holder.getView(R.id.iv_cover) as ImageView,
            R.drawable.image_placeholder_rectangle_5,
            2131165479
        )

        holder.setText(R.id.tv_title, rtd.showTitle)
        holder.setText(R.id.tv_desc, rtd.showBrief)

        val btnFollow = holder.getView(R.id.tv_follow) as TextView
        // The selected state drives both the button style and its label: already-followed text
        // when isAttention is set, follow text otherwise.
        btnFollow.isSelected = rtd.isAttention
        btnFollow.setText(if (btnFollow.isSelected) R.string.follow_subscribe_column_already else R.string.follow_title)

        holder.bindChildClickListener(btnFollow, itemClickListener)

        val followProgressBar = holder.getView<View>(R.id.loading_view)
        // Shows the spinner while AttentionHeaderHelper has a follow request running for this
        // column.
        followProgressBar.setVisibleOrGone(rtd.isLoadingAttention)

        val ivTypeIcon = holder.getView(R.id.iv_type_icon) as ImageView
        val logo = rtd.typeLogo
        val logoUrl = logo?.img
        ivTypeIcon.setVisibleOrGone(!logoUrl.isNullOrEmpty())
        ImageLoader.getInstance().load(logoUrl, ivTypeIcon)
    }

    class ColumnTypeSelector : MultiTypeDelegate<ColumnBean>() {

        var compact: Boolean = false

        /**
         * Ignores the item and the row index, so every row gets the same type.
         */
        override fun getItemType(t: ColumnBean, rowIndex: Int): Int =
            if (compact) TYPE_COMPACT else TYPE_NORMAL

        companion object {
            const val TYPE_NORMAL: Int = 0
            const val TYPE_COMPACT: Int = 1
        }
    }
}
