/*
 * Binds recommended or frequently used topic items in one of two layouts, and the layout is chosen
 * for the whole list by setData through the type delegate, not per item. Row taps go to the click
 * handler's onItemClick, and subscribe-button taps go to onToggleAttention. The handler reports
 * progress back through notifyItem, which redraws the matching row. The same list object is handed
 * to the base adapter and is edited in place by setData.
 */
package cn.org.dalrifen.solterex.home.channel.attention.header

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.column.list.ResetColumnListDotEvent
import cn.org.dalrifen.solterex.common.CommonHelper
import cn.org.dalrifen.solterex.expansion.setIsShow
import cn.org.dalrifen.solterex.home.channel.attention.header.bean.RecommendTopicData
import cn.org.dalrifen.solterex.utils.imageloader.ImageLoaderUtil
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT

class RecommendAttentionAdapter(
        private val list: MutableList<RecommendTopicData>,
        private val click: HomeTabAttentionHeaderClick,
) : BaseListAdapterKT<RecommendTopicData>(
        list,
        0,
        object : BaseListItemClickListener {
            override fun onItemClickListener(position: Int) {
                click.onItemClick(list[position])
            }
        }) {
    // View type 1 uses the often layout and 0 uses the recommend layout, matching the values
    // RecommendAttentionTypeDelegate returns.
    private val multiTypeDelegate: RecommendAttentionTypeDelegate = RecommendAttentionTypeDelegate().apply {
        registerItemType(/*isOften*/1, R.layout.home_item_often_attention)
        registerItemType(0, R.layout.home_item_recommend_attention)
    }

    init {
        setMultiTypeDelegate(multiTypeDelegate)
    }

    override fun bindData(holder: BaseListVH, position: Int, dataPosition: Int) {
        val data: RecommendTopicData = beans[dataPosition]
        // The view type is looked up by adapter position and the item by dataPosition; any other
        // type binds nothing.
        when (getItemViewType(position)) {
            /*isOften*/1 -> {
                bindOftenItem(data, holder)
            }
            0 -> {
                bindRecommendItem(data, holder)
            }
        }
    }

    private fun bindOftenItem(data: RecommendTopicData, holder: BaseListVH) {
        ImageLoaderUtil.getInstance()
                .loadCircleImage(data.coverUrl,
                        holder.retrieveView<ImageView>(R.id.ivRecommendColumnLogo),
                        R.drawable.news_pic_default,
                        R.dimen.column_list_my_attention_item_logo_size)
        holder.retrieveView<ImageView>(R.id.ivColumnTypeLogo).apply {
            // let runs even when img is null, so the view is hidden and loadImage still receives
            // the null or empty value.
            data.typeLogo?.img.let {
                this.setIsShow(!it.isNullOrEmpty())
                ImageLoaderUtil.getInstance().loadImage(it, this)
            }
        }

        holder.setText(R.id.tvRecommendColumnTitle, data.showTitle)

        // The dot shows only when isRedDot is exactly true; null counts as no dot.
        holder.retrieveView<View>(R.id.redDot).setIsShow(data.isRedDot == true)
    }

    private fun bindRecommendItem(data: RecommendTopicData, holder: BaseListVH) {
        ImageLoaderUtil.getInstance()
                .loadCircleImage(data.coverUrl,
                        holder.retrieveView<ImageView>(R.id.ivRecommendColumnLogo),
                        R.drawable.news_pic_default,
                        R.dimen.home_recommend_attention_item_logo_size)

        holder.retrieveView<ImageView>(R.id.ivColumnTypeLogo).apply {
            data.typeLogo?.img.let {
                this.setIsShow(!it.isNullOrEmpty())
                ImageLoaderUtil.getInstance().loadImage(it, this)
            }
        }

        holder.setText(R.id.tvRecommendColumnTitle, data.showTitle)

        holder.setText(R.id.tvRecommendColumnDes, data.showBrief)

        // The selected state and the label both follow isAttention, and taps are routed to
        // childClickListener.
        holder.retrieveView<TextView>(R.id.tvRecommendColumnAttention).apply {
            isSelected = data.isAttention
            setText(if (isSelected)
                R.string.column_subscribed
            else R.string.column_add_subscribe)

            holder.setChildClickListener(this, childClickListener)
        }

        // The spinner is visible while a follow request for this item is running.
        holder.retrieveView<View>(R.id.clpbRecommendColumnLoading).apply {
            setIsShow(data.isLoadingAttention)
        }
    }

    private val childClickListener = object : BaseListChildItemClickListener {
        // The position indexes the shared list directly.
        override fun onItemChildClickListener(view: View, position: Int) {
            when (view.id) {
                R.id.tvRecommendColumnAttention -> {
                    click.onToggleAttention(list[position])
                }
            }
        }
    }

    fun notifyItem(rtd: RecommendTopicData) {
        CommonHelper.catchRun({
            // indexOf matches with equals, and an item that is not found triggers no update.
            val index = this@RecommendAttentionAdapter.beans.indexOf(rtd)
            if (index > -1) {
                notifyItemChanged(index)
            }
        })
    }

    fun resetDot(event: ResetColumnListDotEvent) {
        // Red dots are cleared only in often mode; the first item whose columnId matches is
        // cleared and redrawn, and the loop stops there.
        if (!multiTypeDelegate.isOften) {
            return
        }

        for (pos in list.indices) {
            val data = list[pos]
            if (data.columnId == event.id) {
                data.isRedDot = false
                notifyItemChanged(pos)
                break
            }
        }
    }

    fun setData(list: List<RecommendTopicData>?, often: Boolean) {
        // A null list leaves the adapter empty. The mode is set before notifyDataSetChanged, so
        // every rebind uses the new layout.
        this.list.clear()
        multiTypeDelegate.isOften = often
        if (list != null) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }
}
