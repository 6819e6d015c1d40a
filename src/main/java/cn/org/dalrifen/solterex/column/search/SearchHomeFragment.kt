/*
 * Shows one unpaged list of recommended columns, fetched with an empty request body and loaded
 * once when the view is created, because refresh and load-more are turned off. Rows bind through
 * an AttentionBinder that shares the fragment's items. FocusEvent3 events from EventBus update a
 * matching column's attention and redraw its row.
 */
package cn.org.dalrifen.solterex.column.search

import org.greenrobot.eventbus.EventBus
import app.adapter2.BaseListAdapter
import android.os.Bundle
import android.view.View
import api.ApiClient
import app.attention.AttentionBinder
import app.attention.AttentionListener
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.network.kt.EmptyRequestBody
import cn.org.dalrifen.solterex.view.fragment.BaseListFragment2
import app.column.ColumnBean
import event.FocusEvent3
import app.device.ApiResponse2
import app.device.BaseBean
import io.reactivex.Observable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.route.Router
import thread.ThreadUtils

class SearchHomeFragment : BaseListFragment2<ColumnBean, BaseBean<ColumnBean>>() {
    /**
     * Shares the fragment's items list and redraws a row through the adapter whenever the binder
     * reports that row changed.
     */
    private val listHelper: AttentionBinder<ColumnBean> = AttentionBinder(this, "专栏搜索主页", items, object : AttentionListener<ColumnBean> {

        override fun onItemChanged(position: Int) {
            notifyItemChanged(position)
        }
    })

    override fun createCall(currentPage: Int): Observable<ApiResponse2<BaseBean<ColumnBean>>> {
        // currentPage is ignored, so every request returns the same recommendation list.
        return ApiClient.getInstance().getContentService().queryRecommendFocusList(EmptyRequestBody())
    }

    override fun createAdapter(): BaseListAdapter<ColumnBean> {

        return object : BaseListAdapter<ColumnBean>(items, R.layout.item_search_column, object : BaseListAdapter.OnItemClickListener {
            override fun onItemClick(pos: Int) {
                Router.open(items.get(pos).routerUrl)
            }

        }) {
            override fun convert(holder: BaseListAdapter<ColumnBean>.BaseViewHolder, position: Int, viewType: Int) {
                listHelper.bindItem(items.get(position), holder)
            }
        }
    }

    override fun onDestroyView() {
        // Unregisters while the view goes away, so a recreated view can register again; EventBus
        // rejects registering the same subscriber twice.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        srlbinding.refreshLayout.setEnableRefresh(false)
        srlbinding.refreshLayout.setEnableLoadMore(false)

        loadData()
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAttentionEvent(event: FocusEvent3) {
        // Events for positions the binder does not report as loading are dropped.
        if (!listHelper.isPositionLoading(event.position)) {
            return
        }
        ThreadUtils.execute({

            for (i in items.indices) {
                val data = items.get(i)
                if (data.columnId == event.columnId) {
                    // Compared as booleans, where attention 1 means followed and any other value
                    // means not. For example, event.attention 0 changes a followed item, while an
                    // unfollowed item is skipped and the scan goes on.
                    if (data.isAttention() == (event.attention == 1)) {
                        continue  // already attention
                    }
                    data.setAttention(event.attention)
                    notifyItemChanged(i)
                    // Stops after the first item that actually changed, so later duplicates of the
                    // column keep their state.
                    break
                }
            }

        })
    }

    private fun notifyItemChanged(pos: Int) {
        val adapter = srlbinding.recyclerView.adapter
        adapter?.notifyItemChanged(pos)
    }
}
