/*
 * Shows user search results, each row with a follow button. A tap on that button sends a
 * follow-status toggle through the UgcFocus helper. Its callbacks first mark the row as loading,
 * then clear the flag when the request ends; on success they store the new status and rebroadcast
 * it. While the view exists, the fragment also listens for UgcFocusChangeEvent and updates rows
 * that changed elsewhere. A tap on a row opens the user's route and records tracking and scan
 * history.
 */
package cn.org.dalrifen.solterex.view.fragment

import android.os.Bundle
import android.view.View

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.common.CommonHelper
import cn.org.dalrifen.solterex.net.event.UgcFocusChangeEvent
import cn.org.dalrifen.solterex.route.RouterJump
import cn.org.dalrifen.solterex.search.MainSearchHelper
import cn.org.dalrifen.solterex.search.ScanHistoryHelper
import cn.org.dalrifen.solterex.search.bean.AllResultUser
import cn.org.dalrifen.solterex.utils.BaseFocus
import cn.org.dalrifen.solterex.utils.EventUitl
import cn.org.dalrifen.solterex.utils.UgcFocus
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchResultUserFragment : BaseSearchResultListFragment<AllResultUser>() {

    override fun getSearchType() = 12
    override fun getFrom4() = 1810118
    override fun getLayoutId() = R.layout.search_item_ugc_user

    /**
     * Passes itemChildClick so that taps on a row's child views reach the follow listener below,
     * then reports the row as shown with the current tracking params.
     */
    override fun bindRealData(holder: BaseListAdapterKT<AllResultUser>.BaseListVH, position: Int, type: Int) {
        val info = getDataList()[position]
        MainSearchHelper.bindUserData(info, holder, itemChildClick)
        info.show(getTrackParams())
    }

    /**
     * Reads focus, which is declared after this field, only when a tap happens, so focus is
     * already initialised by then.
     */
    private val itemChildClick = object : BaseListAdapterKT.BaseListChildItemClickListener {
        override fun onItemChildClickListener(view: View, position: Int) {
            if (view.id != R.id.tv_attention) {
                return
            }
            val baseItem = getDataList()[position]
            // onBegin sets isLoading, so repeat taps are dropped until the request ends. Otherwise
            // focusStatus 0 requests 1, and any other value, such as 1, requests 0.
            if (baseItem.isLoading) {
                return
            }
            // Toggle between followed (1) and not followed (0)
            focus.attention(baseItem.uid, if (baseItem.focusStatus == 0) 1 else 0, baseItem)
        }
    }

    /**
     * Callbacks receive the item itself; setLoadingState finds its current row by indexOf before
     * redrawing it.
     */
    private val focus = UgcFocus(this, object : BaseFocus.ICallback<AllResultUser> {
        override fun onBegin(t: AllResultUser) {
            setLoadingState(t, true)
        }

        override fun onError(t: AllResultUser) {
            setLoadingState(t, false)
        }

        override fun onSuccess(t: AllResultUser, newFocus: Int) {
            // The status is stored before the row is redrawn, so the rebind shows the new state.
            t.focusStatus = newFocus
            setLoadingState(t, false)
            sendFocusIfNeed(t)
        }

        private fun setLoadingState(t: AllResultUser, isLoading: Boolean) {
            t.isLoading = isLoading
            getAdapter().notifyItemChanged(getDataList().indexOf(t))
        }
    })

    private fun sendFocusIfNeed(info: AllResultUser) {
        focus.sendIfNeed(info.uid, info.focusStatus, true)
    }

    override fun clickItem(position: Int) {
        val info = getDataList()[position]
        val id = info.uid
        val title = info.nickname
        RouterJump.routerJump(info.routerUrl)
        setSearchAction(2)
        trackResultClick(position, id, title, 13)
        ScanHistoryHelper.sendScanHistoryEvent(scanDao, title, 12, id, getSearchType(), info.routerUrl)
    }

    override fun addNoDataFooter() {
        getDataList().add(AllResultUser().apply {
            itemType = 1001
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers only once the view exists, because the handler redraws adapter rows.
        EventUitl.register(this)
    }

    override fun onDestroyView() {
        // Unregisters before the view is torn down, so no event reaches a dead adapter.
        EventUitl.unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFocusChange(event: UgcFocusChangeEvent) {
        // Ignore events sent by this fragment itself
        if (event.senderId == focus.senderId) {
            return
        }
        // Stops at the first row whose uid matches, even if its status already equals
        // event.newFocus.
        getDataList().forEachIndexed { index, fansAttentionBean ->
            if (fansAttentionBean.uid == event.uid) {
                if (fansAttentionBean.focusStatus != event.newFocus) {
                    fansAttentionBean.focusStatus = event.newFocus
                    CommonHelper.catchRun({
                        getAdapter().notifyItemChanged(index)
                    })
                }
                return
            }
        }
    }
}
