/*
 * Adds a footer row after the data items that shows a loading, error or no-more status. The
 * footer's position equals beans.size, and its row type is type_more. Tapping the footer runs
 * loadMoreListener only while the status is status_error. initData replaces the list and
 * loadMoreData appends to it, each notifying the adapter.
 */
package cn.org.dalrifen.solterex.view.adapter.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import cn.org.dalrifen.solterex.R

abstract class BaseLoadMoreAdapter<T> @JvmOverloads constructor(beans: MutableList<T>, @LayoutRes layoutId: Int, listener: BaseListAdapterKT.BaseListItemClickListener? = null)
    : BaseListAdapterKT<T>(beans, layoutId, listener) {
    /**
     * Overrides the base property, so the base class's reads see this mutable list, which initData
     * and loadMoreData edit in place.
     */
    override val beans: MutableList<T> = beans
    var loadMoreListener: (() -> Unit)? = null
        private set
    private val resourceId = layoutId
    var status = status_loading
        private set

    fun changeLoadStatus(status: Int) {
        this.status = status
        // With the footer on, itemCount - 1 is its row: 20 items give itemCount 21, so row 20 is
        // refreshed.
        notifyItemChanged(itemCount - 1)
    }

    /**
     * Replaces the base count, so header and empty rows are not added here.
     */
    override fun getItemCount(): Int = if (loadMoreEnable) beans.size + 1 else beans.size

    override fun getItemViewType(position: Int): Int = if (loadMoreEnable && position == beans.size) type_more else super.getItemViewType(position)

    fun initData(beans: List<T>) {
        this.beans.clear()
        this.beans.addAll(beans)
        notifyDataSetChanged()
    }

    fun loadMoreData(beans: List<T>) {
        val start = this.beans.size
        this.beans.addAll(beans)
        // Notifies every appended index, e.g. adding 10 to 20 reports 10 inserts from 20.
        notifyItemRangeInserted(start, beans.size)
    }


    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseListAdapterKT<T>.BaseListVH = when (viewType) {
        type_more -> BaseListVH(LayoutInflater.from(parent.context).inflate(R.layout.layout_loadmore_footer, parent, false), object : BaseListAdapterKT.BaseListItemClickListener {
            override fun onItemClickListener(position: Int) {
                // Taps are ignored while loading or at no_more.
                if (status == status_error) loadMoreListener?.invoke()
            }
        })
        else -> super.onCreateDefViewHolder(parent, viewType)
    }

    var loadMoreEnable = true

    fun setLoadMoreListener(listener: (() -> Unit)?) {
        loadMoreListener = listener
    }

    fun setStatus(status: Int) {
        // Unlike changeLoadStatus this sends no notify, so the footer shows the new status only
        // when it is next bound.
        this.status = status
    }

    override fun onBindViewHolder(holder: BaseListAdapterKT<T>.BaseListVH, position: Int) {
        // Checks the holder's type, so data rows still go through the base binding and bindData.
        if (holder.itemViewType != type_more) super.onBindViewHolder(holder, position)
        else {
            when (status) {
                status_loading -> {
                    holder.setVisibility(R.id.pb, View.VISIBLE)
                    holder.setText(R.id.tv_hint, "正在载入...")
                }
                status_error -> {
                    holder.setVisibility(R.id.pb, View.GONE)
                    holder.setText(R.id.tv_hint, "失败咯...")
                }
                status_no_more -> {
                    holder.setVisibility(R.id.pb, View.GONE)
                    holder.setText(R.id.tv_hint, "我是有底线的~")
                }
            }
        }

    }

    companion object {
        const val type_more = 0x111
        const val status_loading = 0x1
        const val status_error = 0x2
        const val status_no_more = 0x3
    }

}
