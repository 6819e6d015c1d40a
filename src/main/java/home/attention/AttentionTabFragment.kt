/*
 * Home attention tab that supplies the attention feed and header fragments to its base class. It
 * also asks the parent to refresh the attention feed whenever the tab is reset while selected.
 */
package home.attention

import cn.org.dalrifen.solterex.home.channel.attention.feed.HomeTabAttentionListFragment
import cn.org.dalrifen.solterex.home.channel.attention.header.HomeTabAttentionHeaderFragment
import cn.org.dalrifen.solterex.home.channel.header.HomeTabHasHeaderBaseFragment
import cn.org.dalrifen.solterex.home.channel.normal.IAttentionFeedRefresh

class AttentionTabFragment : HomeTabHasHeaderBaseFragment() {

    override fun createFeedFragment(): HomeTabAttentionListFragment {
        return HomeTabAttentionListFragment()
    }

    override fun createHeaderFragment(): HomeTabAttentionHeaderFragment {
        return HomeTabAttentionHeaderFragment()
    }

    override fun resetUI(
        isSelected: Boolean,
        resetFeedScroll: Boolean,
        source: String?
    ) {
        // The base reset runs first. The refresh happens only when the tab is selected and the
        // parent implements IAttentionFeedRefresh; otherwise it is skipped silently.
        super.resetUI(isSelected, resetFeedScroll, source)
        (parentFragment as? IAttentionFeedRefresh)?.takeIf { isSelected }?.attentionRefresh()
    }
}
