/*
 * Shows the recommend channel of the home tabs, reusing the shared channel list base but moving
 * the list into the root frame when the view is created. Reload, refresh and scroll requests from
 * the feeds interface go to the view model, to the list's layout manager or to the header fragment
 * that owns this one.
 */
package app.home.recommend

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import cn.org.dalrifen.solterex.engine.bean.Focus
import cn.org.dalrifen.solterex.home.channel.header.FeedsFragment
import cn.org.dalrifen.solterex.home.channel.header.HomeTabHasHeaderBaseFragment
import cn.org.dalrifen.solterex.home.channel.normal.HomeTabChannelFragment

class RecommendChannelFragment : HomeTabChannelFragment(), FeedsFragment {
    override fun readParams(): Focus {
        // Sets the inherited from4 value, then returns the recommend-channel Focus that the base
        // class uses as its parameters.
        from4 = 1110014
        return Focus.newRecommendChannel()
    }

    override val isCollapsible: Boolean
        get() = false

    override fun reloadList() {
        vm.reload()
    }

    override fun refreshIfVisible() {
        // Does nothing until a view model exists, so an early call cannot touch vm.
        if (!hasViewModel) {
            return
        }
        vm.refresh()
    }

    // Moves the list out of its current parent into the root frame
    fun moveListToRoot() {
        // Clearing first also detaches the list if it already sat in the root frame, so the parent
        // check below is skipped and the list is added only once.
        binding.flRoot.removeAllViews()
        val recycler = binding.rvList
        val parent = recycler.parent
        if (parent is ViewGroup) parent.removeView(recycler)
        binding.flRoot.addView(recycler, FrameLayout.LayoutParams(-1, -1))
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The list is moved before the base setup runs, so that setup finds it in its final place.
        moveListToRoot()
        super.onViewCreated(view, savedInstanceState)
    }
    public override fun initView() {
        setPlaceholderView(binding.rvList)
        super.initView()
    }

    override fun onHeaderOffsetChanged(offset: Int) {
        updateScrollOffset(offset)
    }

    override fun findParentFragment(): Fragment? {
        // Returns the grandparent fragment, since this one is nested one level below it.
        return getParentFragment()?.parentFragment
    }

    override fun scrollListToTop() {
        if (hasBinding) {
            binding.rvList.layoutManager?.scrollToPosition(0)
        }
    }

    override fun reloadFeeds() {
        (parentFragment as? HomeTabHasHeaderBaseFragment)?.reloadAll()
    }

    override fun refreshContent() {
        vm.refresh()
    }
}
