/*
 * Hosts a header child fragment and a feed child fragment under a collapsing AppBarLayout, with a
 * pull-to-refresh layout wrapped around both. Subclasses supply the two children through
 * createHeaderFragment and createFeedFragment. After recreation, initChildFragments reuses the
 * children by tag. Pulling down notifies the parent and refreshes both children. Pulling up loads
 * more feeds, but only once the app bar is fully collapsed and the list is at its bottom. Each app
 * bar offset change is stored in verticalOffset, forwarded to both children, saved with the
 * instance state and replayed in onViewCreated.
 */
package cn.org.dalrifen.solterex.home.channel.header

import visibility.ChannelVisibilityAware
import ext.dpToPxInt
import cn.org.dalrifen.solterex.databinding.HomeFragmentHomeTabHasHeaderChannelBinding
import app.report.StatisticTracker
import app.video.FeedPlayerHost
import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.home.HomeTabCallback
import cn.org.dalrifen.solterex.home.ScrollableParentFragment
import cn.org.dalrifen.solterex.home.channel.recommend.RefreshReminder
import cn.org.dalrifen.solterex.home.channel.recommend.header.ResetUiCallback
import cn.org.dalrifen.solterex.utils.finishLayout
import cn.org.dalrifen.solterex.view.BaseBindingFragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout

abstract class HomeTabHasHeaderBaseFragment :
    BaseBindingFragment<HomeFragmentHomeTabHasHeaderChannelBinding>(HomeFragmentHomeTabHasHeaderChannelBinding::inflate), AppBarLayout.OnOffsetChangedListener,
    ResetUiCallback, FeedPlayerHost, ChannelVisibilityAware {
    /**
     * Assigned in initChildFragments, either to the child found under TAG_HEAD or to a newly
     * created one; null until onViewCreated runs.
     */
    var headerFragment: IChannelHeader? = null
    var feedsFragment: IChannelFeed? = null
    /**
     * Created in onViewCreated, so resetUI with scrollTop true must not run before the view exists
     * or the lateinit access throws.
     */
    private lateinit var refreshReminder: RefreshReminder
    /**
     * Last offset reported by the app bar: 0 when fully expanded, down to minus totalScrollRange
     * when fully collapsed.
     */
    private var verticalOffset: Int = 0

    private fun refreshFeeds() {
        feedsFragment?.onLoadMore()
    }

    abstract fun createHeaderFragment(): IChannelHeader

    abstract fun createFeedFragment(): IChannelFeed

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        StatisticTracker.trackFragment(this, hidden)
    }

    /**
     * With no binding or no scroll range, this counts as collapsed so load-more is not blocked.
     * Example: range 300, offset -300 gives true, and -299 gives false.
     */
    fun isAppBarCollapsed(): Boolean {
        if (!hasBinding) {
            return true
        }
        val maxScrollRange = binding.ablAppbar.totalScrollRange
        if (maxScrollRange == 0) {
            return true
        }
        return verticalOffset <= -maxScrollRange
    }

    /**
     * A parent that is not a ScrollableParentFragment never blocks pull-to-refresh.
     */
    private fun canParentScroll(): Boolean = (parentFragment  as? ScrollableParentFragment)?.canRefresh() ?: true

    private fun notifyParentRefresh() {
        (parentFragment as? HomeTabCallback)?.onChildRefresh()
    }

    /**
     * Ends the refresh or load-more animation; the tip is only shown when the list was scrolled
     * back to the top.
     */
    override fun resetUI(
        scrollTop: Boolean,
        refreshSuccess: Boolean,
        tips: String?
    ) {
        binding.srlRefresh.finishLayout(scrollTop, refreshSuccess)
        if (scrollTop) {
            refreshReminder.show(tips, binding.srlRefresh)
        }
    }

    /**
     * Unlike resetFragments, the feed child gets onRetry here rather than onRefresh.
     */
    fun reloadAll() {
        headerFragment?.onRefresh()
        feedsFragment?.onRetry()
    }

    fun resetFragments() {
        headerFragment?.onRefresh()
        feedsFragment?.onRefresh()
    }

    /**
     * Expands the app bar by zeroing its behavior offset and scrolls the feed to top. autoRefresh
     * then drives the refresh listener set in onViewCreated, which refreshes the parent and both
     * children.
     */
    override fun onScrollReset() {
        if (!hasBinding) return
        val appBarLayout = binding.ablAppbar
        val lp = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = lp.behavior as? AppBarLayout.Behavior
        if (behavior != null) {
            if (behavior.topAndBottomOffset != 0) {
                behavior.topAndBottomOffset = 0
            }
       }
        feedsFragment?.scrollToTop()
       binding.srlRefresh.autoRefresh()
    }

    /**
     * 下拉刷新：父fragment允许且内容已置顶时才可刷新；
     * 加载更多：AppBar完全折叠且列表已到底部时才可加载。
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("LeakingThis")
        val fragment = this
        binding.srlRefresh.run {
            setPlaceholderView(this)
            // The parent is told first, then both children reload.
            setOnRefreshListener {
                // 下拉时通知父fragment刷新
                notifyParentRefresh()
                resetFragments()
            }
            setOnLoadMoreListener {
                refreshFeeds()
            }
            // Pull distance of the refresh header, converted from 100dp to pixels.
            setHeaderHeightPx(dpToPxInt(100))
            setScrollBoundaryDecider(object : ScrollBoundaryDecider {
                override fun canRefresh(content: View): Boolean {
                    return canParentScroll() && !content.canScrollVertically(-1)
                }

                override fun canLoadMore(content: View): Boolean {
                    // While any part of the header is still visible, pulling up must scroll the
                    // app bar, not trigger load-more.
                    if (!isAppBarCollapsed()) {
                        return false
                    }
                    // The RecyclerView inside clContent decides the bottom edge; the content view
                    // is the fallback when none is found.
                    val recyclerView = findRecyclerView(binding.clContent)
                    if (recyclerView != null) {
                        return !recyclerView.canScrollVertically(1)
                    }
                    return !content.canScrollVertically(1)
                }
            })
        }

        // Removed again in onDestroyView so the destroyed view does not keep calling back into
        // this fragment.
        binding.ablAppbar.addOnOffsetChangedListener(fragment)
        refreshReminder = RefreshReminder(requireContext(), binding.flRoot)
        initChildFragments()
        binding.ablAppbar.let {
            // Only a recreated fragment replays the offset saved by onSaveInstanceState, passing
            // it to the behavior as a non-touch nested pre-scroll.
            if (savedInstanceState != null) {
                val verticalOffset = savedInstanceState.getInt("appBarOffset")
                val lp = it.layoutParams as CoordinatorLayout.LayoutParams
                (lp.behavior)?.run {
                    // 恢复保存的AppBar偏移
                    onNestedPreScroll(binding.clContent, it, it, 0, verticalOffset, intArrayOf(0, 0), 1)
                }
            }
        }
    }

    /**
     * Depth-first search returning the first RecyclerView found; return@forEach skips an
     * AppBarLayout subtree and moves on to the next child.
     */
    fun findRecyclerView(view: View): RecyclerView? {
        if (view is RecyclerView) {
            return view
        }
        if (view is ViewGroup) {
            (0 until view.childCount).forEach {
                val child = view.getChildAt(it)
                if (child is AppBarLayout) return@forEach //不能查找到隔壁分类的列表
                val recyclerView = findRecyclerView(child)
                if (recyclerView != null) return recyclerView
            }
        }
        return null
    }

    override
    fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back under the same key in onViewCreated.
        outState.putInt("appBarOffset", verticalOffset)
    }

    /**
     * Listeners are cleared while binding is still available, before super tears the view down.
     */
    override fun onDestroyView() {
        binding.srlRefresh.setOnRefreshListener(null)
        binding.srlRefresh.setOnLoadMoreListener(null)
        binding.ablAppbar.removeOnOffsetChangedListener(this)
        super.onDestroyView()
    }

    /**
     * Forwards only real changes. The feed child receives the app bar's visible bottom edge:
     * height 400 with offset -150 gives 250.
     */
    override fun onOffsetChanged(layout: AppBarLayout?, offset: Int) {
        if (verticalOffset != offset) {
            verticalOffset = offset
            headerFragment?.onVerticalOffset(offset)
            feedsFragment?.onVerticalOffset(binding.ablAppbar.height + offset)
        }
    }

    /**
     * Both children get the inverted flag, so hidden is true when the channel is not visible.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        headerFragment?.onHidden(!visible)
        feedsFragment?.onHidden(!visible)
    }

    /**
     * Both children go into one transaction. The create methods must return Fragment instances, or
     * the cast throws.
     */
    fun initChildFragments() {
        childFragmentManager.beginTransaction().run {
            val fragment = childFragmentManager.findFragmentByTag(TAG_HEAD)
            headerFragment = (fragment as? IChannelHeader) ?: (createHeaderFragment() as Fragment).also {
                add(R.id.container_head, it, TAG_HEAD)
            } as IChannelHeader
            val fragmentFeeds = childFragmentManager.findFragmentByTag(TAG_FEEDS)
            feedsFragment = (fragmentFeeds as? IChannelFeed) ?: (createFeedFragment() as Fragment).also {
                add(R.id.container_feeds, it, TAG_FEEDS)
            } as IChannelFeed

            commit()
        }
    }

    companion object {
        private const val TAG_HEAD = "tagHeader"
        private const val TAG_FEEDS = "tagFeeds"
    }

}
