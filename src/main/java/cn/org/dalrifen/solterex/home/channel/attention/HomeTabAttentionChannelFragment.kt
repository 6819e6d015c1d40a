/*
 * Supplies the attention channel's feed and header fragments to the shared header base class, and
 * after a refresh reset also asks an enclosing IAttentionFeedRefresh parent to refresh.
 */
package cn.org.dalrifen.solterex.home.channel.attention

import cn.org.dalrifen.solterex.home.channel.attention.feed.HomeTabAttentionListFragment
import cn.org.dalrifen.solterex.home.channel.attention.header.HomeTabAttentionHeaderFragment
import cn.org.dalrifen.solterex.home.channel.header.HomeTabHasHeaderBaseFragment
import cn.org.dalrifen.solterex.home.channel.normal.IAttentionFeedRefresh

class HomeTabAttentionChannelFragment : HomeTabHasHeaderBaseFragment() {

    override fun resetUI(refresh: Boolean, showEmpty: Boolean, message: String?) {
        super.resetUI(refresh, showEmpty, message)
        val parentFragment = parentFragment
        // The base reset always runs first; the parent is only called when refresh is true and it
        // implements IAttentionFeedRefresh.
        if (parentFragment is IAttentionFeedRefresh && refresh) {
            parentFragment.attentionRefresh()
        }
    }

    override fun createFeedFragment(): HomeTabAttentionListFragment {
        return HomeTabAttentionListFragment()
    }

    override fun createHeaderFragment(): HomeTabAttentionHeaderFragment {
        return HomeTabAttentionHeaderFragment()
    }
}
