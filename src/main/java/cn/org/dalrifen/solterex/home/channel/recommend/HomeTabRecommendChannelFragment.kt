/*
 * Hosts the recommend channel's header and feed children, and asks the header to completeRefresh
 * when an attention guide may be shown. A CanShowAiGuide event and every resetUI lead to the same
 * check. That check needs an earlier reset, a live binding, AskShape not yet shown and its
 * attention guide state equal to 2.
 */
package cn.org.dalrifen.solterex.home.channel.recommend

import android.os.Bundle
import android.view.View

import cn.org.dalrifen.solterex.home.channel.header.HomeTabHasHeaderBaseFragment
import cn.org.dalrifen.solterex.home.channel.recommend.feed.HomeTabRecommendListFragment
import cn.org.dalrifen.solterex.home.channel.recommend.header.HomeTabRecommendHeaderFragment
import cn.org.dalrifen.solterex.utils.EventUitl
import cn.org.dalrifen.solterex.view.AskShape
import cn.org.dalrifen.solterex.view.CanShowAiGuide

import org.greenrobot.eventbus.Subscribe

/**
 * 推荐 tab
 */
class HomeTabRecommendChannelFragment : HomeTabHasHeaderBaseFragment() {

    /**
     * Stays false until the first resetUI and is never cleared, so an event that arrives before
     * any reset is dropped.
     */
    private var hasReset = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventUitl.register(this)
    }

    override fun onDestroyView() {
        EventUitl.unregister(this)
        super.onDestroyView()
    }

    @Subscribe
    fun canShowAskGuide(e: CanShowAiGuide) {
        tryShowAttentionGuide()
    }

    private fun tryShowAttentionGuide() {
        if (!AskShape.isShowed && AskShape.attentionGuideState == 2 && hasReset && hasBinding) {
            // Posting moves completeRefresh to a later turn of the main thread, after the current
            // reset or event handler has returned.
            binding.srlRefresh.post {
                headerFragment?.completeRefresh()
            }
        }
    }

    override fun resetUI(isError: Boolean, isContentUpdated: Boolean, errorMessage: String?) {
        super.resetUI(isError, isContentUpdated, errorMessage)
        // Set before the check so that this reset can itself trigger the guide.
        hasReset = true
        tryShowAttentionGuide()
    }

    override fun createHeaderFragment(): HomeTabRecommendHeaderFragment {
        return HomeTabRecommendHeaderFragment()
    }

    override fun createFeedFragment(): HomeTabRecommendListFragment {
        return HomeTabRecommendListFragment()
    }
}
