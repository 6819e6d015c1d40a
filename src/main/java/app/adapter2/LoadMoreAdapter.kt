/*
 * Extends the list adapter with a loading footer row after the last item while hasMore is true,
 * and binds it to show a loading, failed or end state from loadState. Its own item count and
 * footer-type check replace the base ones, so header and empty rows are not counted here. Clicking
 * the footer in the failed state invokes loadMoreCallback. setLoadState redraws the footer, while
 * appendData and replaceAll edit items in place and notify the adapter.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import cn.org.dalrifen.solterex.R

abstract class LoadMoreAdapter<T> @JvmOverloads constructor(val items: MutableList<T>,
                                  @LayoutRes private val itemLayoutId: Int,
                                  listener: BaseListAdapter.OnItemClickListener? = null) :
        BaseListAdapter<T>(items, itemLayoutId, listener) {

    companion object {
        // view type of the loading footer
        const val LOADING_FOOTER_TYPE = 273

        const val STATE_LOADING = 1
        const val STATE_FAILED = 2
        const val STATE_END = 3

    }

    /**
     * Holds one of STATE_LOADING, STATE_FAILED or STATE_END; any other value leaves the footer's
     * views as they were last bound.
     */
    private var loadState = STATE_LOADING

    /**
     * Controls whether the footer row exists; setHasMore changes it without notifying the adapter.
     */
    private var hasMore = true


    // override 系
    override fun getData(): MutableList<T> {
        return items
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // holder.itemViewType is the type the holder was created for, so footer holders never
        // reach convert.
        if (holder.itemViewType != LOADING_FOOTER_TYPE) {
            super.onBindViewHolder(holder, position)
            return
        }
        when (loadState) {
            STATE_LOADING -> {
                holder.setVisibility2(R.id.loadMoreProcb, View.VISIBLE)
                holder.setText2(R.id.loadState, "正在载入...")
            }
            STATE_FAILED -> {
                holder.setVisibility2(R.id.loadMoreProcb, View.GONE)
                holder.setText2(R.id.loadState, "失败咯...")
            }
            STATE_END -> {
                holder.setVisibility2(R.id.loadMoreProcb, View.GONE)
                holder.setText2(R.id.loadState, "我是有底线的~")
            }
        }
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType != LOADING_FOOTER_TYPE) {
            return super.createHolder(parent, viewType)
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_loading_more, parent, false)
        // The footer's listener ignores the position it is given, and only STATE_FAILED triggers
        // the callback, so a click acts as a retry.
        return BaseViewHolder(view, object : BaseListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                if (loadState == STATE_FAILED) {
                    loadMoreCallback?.invoke()
                }
            }
        })
    }

    override fun getItemCount(): Int {
        return if (hasMore) {
            getData().size + 1
        } else {
            getData().size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with 10 items and hasMore set, position 10 is the footer.
        return if (hasMore && position == getData().size) {
            LOADING_FOOTER_TYPE
        } else {
            super.getItemViewType(position)
        }
    }

    // 自己的领域

    private var loadMoreCallback: (() -> Unit)? = null

    fun setLoadStateSilently(state: Int) {
        loadState = state
    }

    fun setLoadState(state: Int) {
        loadState = state
        // While hasMore is true, the last row is the footer.
        notifyItemChanged(itemCount - 1)
    }

    fun getLoadState(): Int {
        return loadState
    }

    fun setLoadMoreCallback(callback: (() -> Unit)?) {
        loadMoreCallback = callback
    }

    fun getLoadMoreCallback(): (() -> Unit)? {
        return loadMoreCallback
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    fun isHasMore(): Boolean {
        return hasMore
    }

    fun replaceAll(beans: List<T>) {
        getData().clear()
        getData().addAll(beans)
        notifyDataSetChanged()
    }

    fun appendData(beans: List<T>) {
        getData().addAll(beans)
        // Example: 10 items with 5 appended give an inserted range that starts at 10 and holds 5
        // rows.
        notifyItemRangeInserted(getData().size - beans.size, beans.size)
    }
}
