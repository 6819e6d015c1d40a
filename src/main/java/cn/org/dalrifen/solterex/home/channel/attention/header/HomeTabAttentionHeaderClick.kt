/*
 * Handles actions on recommended-topic items: a tap follows the item's router URL, the subscribe
 * toggle follows or unfollows through one of two focus helpers, and seeMore opens the column
 * reading screen. Both helpers get the same kind of callback: onBegin marks the item loading,
 * onError clears the mark, and onSuccess stores the new attention value, clears loading and calls
 * sendIfNeed on the same helper. Every state change is pushed to the list through the notifyItem
 * function passed in.
 */
package cn.org.dalrifen.solterex.home.channel.attention.header

import cn.org.dalrifen.solterex.engine.view.IBaseView
import cn.org.dalrifen.solterex.home.channel.attention.header.bean.RecommendTopicData
import cn.org.dalrifen.solterex.route.RouterJump
import cn.org.dalrifen.solterex.user.operation.UserOperateConstants
import cn.org.dalrifen.solterex.utils.BaseFocus
import cn.org.dalrifen.solterex.utils.SyncColumnFocus
import cn.org.dalrifen.solterex.utils.UgcFocus
import cn.org.dalrifen.solterex.view.activity.ColumnReadingActivity

class HomeTabAttentionHeaderClick(view: IBaseView, notifyItem: (RecommendTopicData) -> Unit) {

    /**
     * The callbacks reach their helper through these fields, because each callback object is built
     * inside the helper's own constructor call.
     */
    private var syncFocus: SyncColumnFocus<RecommendTopicData>? = null
    private var ugcFocus: UgcFocus<RecommendTopicData>? = null

    init {
        syncFocus = SyncColumnFocus(
                view, "关注频道推荐关注",
                object : BaseFocus.ICallback<RecommendTopicData> {
                    // The flag set here is what onToggleAttention checks to ignore repeat taps,
                    // and what the adapter uses to show the spinner.
                    private fun setLoading(data: RecommendTopicData, isLoading: Boolean) {
                        data.isLoadingAttention = isLoading
                        notifyItem(data)
                    }

                    override fun onBegin(t: RecommendTopicData) {
                        setLoading(t, true)
                    }

                    override fun onError(t: RecommendTopicData) {
                        setLoading(t, false)
                    }

                    override fun onSuccess(t: RecommendTopicData, attention: Int) {
                        t.setAttention(attention)
                        setLoading(t, false)
                        syncFocus?.sendIfNeed(t.columnId, attention, true)
                    }
                }
        )

        ugcFocus = UgcFocus(
                view,
                object : BaseFocus.ICallback<RecommendTopicData> {
                    private fun setLoading(data: RecommendTopicData, isLoading: Boolean) {
                        data.isLoadingAttention = isLoading
                        notifyItem(data)
                    }

                    override fun onBegin(t: RecommendTopicData) {
                        setLoading(t, true)
                    }

                    override fun onError(t: RecommendTopicData) {
                        setLoading(t, false)
                    }

                    override fun onSuccess(t: RecommendTopicData, attention: Int) {
                        t.setAttention(attention)
                        setLoading(t, false)
                        ugcFocus?.sendIfNeed(t.columnId, attention, true)
                    }
                })
    }

    fun onItemClick(rtd: RecommendTopicData) {
        RouterJump.parseMissionRoute(rtd.routerUrl)
    }

    /**
     * Does nothing when checkOperate fails or a request for this item is still running. A followed
     * item sends 0 (unfollow) and any other sends 1; type 2 goes to ugcFocus, and any other type,
     * including null, goes to syncFocus.
     */
    fun onToggleAttention(rtd: RecommendTopicData) {
        if (!UserOperateConstants.checkOperate())
            return
        if (rtd.isLoadingAttention)
            return
        val attention = if (rtd.isAttention) 0 else 1
        if (rtd.type != null && rtd.type == 2) {
            ugcFocus?.attention(rtd.columnId, attention, rtd)
        } else {
            syncFocus?.attention(rtd.columnId, attention, rtd)
        }

    }

    fun seeMore() {
        ColumnReadingActivity.start()
    }
}
