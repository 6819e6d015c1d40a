/*
 * Shows user search results with a follow button on each row and keeps each row's follow state in
 * step with requests and broadcast events. A tap on the follow area goes through focusHelper,
 * whose callback marks the row as loading, then stores the returned status and refreshes the row.
 * Focus events from other senders arrive over the event bus, which is registered only between
 * onViewCreated and onDestroyView, and update the first row with the same uid. A row click opens
 * the user's route, reports the click and saves the nickname to search history.
 */
package cn.org.dalrifen.solterex.view.fragment

import app.adapter2.BaseListAdapter
import android.os.Bundle
import android.view.View
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.search.bean.UserSearchItem
import cn.org.dalrifen.solterex.utils.BaseRequestPresenter
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.FocusRequestHelper
import event.FocusEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.route.Router
import app.search.adapter.SearchHistory
import app.search.adapter.SearchResultBinder
import thread.runOnUiThread

class FansListFragment: BaseSearchFragment<UserSearchItem>() {

    /**
     * The callback gets back the same item object that was passed to requestWithCheck, so it finds
     * the row again with indexOf before refreshing it.
     */
    var focusHelper = FocusRequestHelper<UserSearchItem>(
        this,
        object : BaseRequestPresenter.RequestCallback<UserSearchItem> {
            private fun updateLoading(item: UserSearchItem, loading: Boolean){
                item.isLoading = loading
                baseAdapter.notifyItemChanged(items.indexOf(item))
            }
            override fun onStart(t: UserSearchItem) {
                updateLoading(t, true)
            }

            override fun onError(t: UserSearchItem) {
                updateLoading(t, false)
            }

            // The status is stored before the loading flag is cleared, so the one refresh in
            // updateLoading shows both changes. toggleFocus then calls sendIfNeed with the new
            // status.
            override fun onSuccess(t: UserSearchItem, focusStatus: Int) {
                t.focusStatus = focusStatus
                updateLoading(t, false)
                handleFocusChanged(this@FansListFragment, t)
            }
        }
    )

    private val focusClickListener: BaseListAdapter.OnItemChildClickListener
            = object : BaseListAdapter.OnItemChildClickListener {
        override fun onItemChildClick(view: View, position: Int) {
            val id = view.id
            if (id == R.id.tv_follow_holder) {
                val item = items[position]
                if (!item.isLoading)
                    // Asks for the opposite state. A focusStatus of 0 asks for 1, and any other
                    // value, such as 1 or 2, asks for 0. Taps are dropped while a request for the
                    // row is still pending.
                    focusHelper.requestWithCheck(item.uid, if (item.focusStatus == 0) 1 else 0, item)
            }
        }
    }

    companion object {

        private fun handleFocusChanged(target: FansListFragment, item: UserSearchItem) {
            target.toggleFocus(item)
        }

        private fun notifyItemChanged(target: FansListFragment, position: Int) {
            target.baseAdapter.notifyItemChanged(position)
        }
    }

    override fun getSourceType(): Int {
        return 12
    }

    override fun getSearchSource(): Int {
        return 1810118
    }

    override fun getItemLayout(): Int {
        return R.layout.item_fans_attention2
    }

    private fun toggleFocus(item: UserSearchItem) {
        focusHelper.sendIfNeed(item.uid, item.focusStatus, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFocusEvent(e: FocusEvent) {
        // Skips events that carry this helper's own identityHash. Rows changed through this helper
        // are already updated by the request callback.
        if(e.sourceHash == focusHelper.identityHash) return

        for (indexedItem in items.withIndex()) {
            val item = indexedItem.value
            if (item.uid == e.uid) {
                if (item.focusStatus != e.focusStatus) {
                    item.focusStatus = e.focusStatus
                    val index = indexedItem.index
                    runOnUiThread({ notifyItemChanged(this, index) })
                }
                // Stops at the first row with the uid, so a second row with the same uid further
                // down keeps its old status.
                break
            }
        }
    }

    override fun onNoMoreData() {
        val item = UserSearchItem()
        item.itemType = 1001
        items.add(item)
    }

    override fun bindItem(holder: BaseListAdapter<UserSearchItem>.BaseViewHolder, viewType: Int, position: Int) {
        // Items are looked up by position here.
        val item = items[position]
        SearchResultBinder.bindUserItem(item, holder, focusClickListener)
        item.reportExposure(pageLoader)
    }

    override fun onItemClicked(position: Int) {
        val item = items[position]
        val uid = item.uid
        val nickname = item.nickname
        Router.navigate(item.routerUrl)
        loadMode = 2

        reportItemClick(position, uid, nickname, 13)
        SearchHistory.saveAndNotify(
            searchHistoryDao,
            nickname, 12, uid,
            getSourceType(), item.routerUrl
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBusHelper.register(this)
    }

    override fun onDestroyView() {
        EventBusHelper.unregister(this)
        super.onDestroyView()
    }
}
