/*
 * Supplies the recommend channel's feed list inside a header-hosting parent. It requests the
 * recommend Focus, makes the RecyclerView the only child of flRoot before base view setup, and
 * forwards refresh, load-more and retry to the view model. Vertical offsets from the parent drive
 * item visibility: each offset runs a light update at once and reschedules a forced check 500 ms
 * later. As a result the forced check follows only the last offset of a burst. A full reload is
 * passed up to the parent's reloadAll.
 */
package cn.org.dalrifen.solterex.home.channel.recommend.feed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import cn.org.dalrifen.solterex.databinding.HomeFragmentHomeTabChannelBinding
import cn.org.dalrifen.solterex.engine.bean.Focus
import cn.org.dalrifen.solterex.home.channel.header.HomeTabHasHeaderBaseFragment
import cn.org.dalrifen.solterex.home.channel.header.IChannelFeed
import cn.org.dalrifen.solterex.home.channel.normal.HomeTabChannelFragment

/**
 * 推荐 Tab 列表
 */
class HomeTabRecommendListFragment : HomeTabChannelFragment(), IChannelFeed {

    fun pvEnable(): Boolean {
        return false
    }

    override fun readParams(): Focus {
        from4 = 1110014

        return Focus.newRecommendChannel()
    }

    override fun onVerticalOffset(offset: Int) {
        updateScrollOffset(offset)
        refreshList(false)
        // Example: offsets at 0 ms and 300 ms each cancel the pending task, so the forced refresh
        // runs once, at 800 ms.
        binding.rvList.postDelayed(refreshTask, 500L)
    }

    override fun onRetry() {
        // Without a view model a retry does nothing; refresh and load-more below call vm without
        // this check.
        if (hasViewModel) {
            vm.reload()
        }
    }

    override fun onRefresh() {
        vm.refresh()
    }

    override fun onLoadMore() {
        vm.loadMore()
    }

    override fun scrollToTop() {
        if (hasBinding.not()) return
        binding.rvList.layoutManager?.scrollToPosition(0)
    }

    fun refreshList(force: Boolean) {
        // 移除待执行任务，立即执行
        if (hasBinding) {
            binding.rvList.removeCallbacks(refreshTask)
        }
        // A forced refresh checks the centred items again; otherwise the paused loops resume.
        if (hasBinding) updateVisibility(if (force) 2 else 1)
    }

    /**
     * One lazily created instance is needed because removeCallbacks matches the same Runnable
     * object that postDelayed queued.
     */
    private val refreshTask by lazy {
        Runnable {
            refreshList(true)
        }
    }

    override fun onDestroyView() {
        // Cancels any pending forced refresh so it cannot run after the view is torn down.
        binding.rvList.removeCallbacks(refreshTask)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before the base setup so that setup works on the list in its new place.
        reparentListView()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun reparentListView() {
        val contaner = binding.flRoot.apply {
            // Removes every child of flRoot; if the list was one of them, its parent is already
            // null below.
            removeAllViews()
        }

        val listView = binding.rvList.let {
            it.parent?.apply {
                if (this is ViewGroup) this.removeView(it)
            }
            it
        }

        // The -1 sizes are MATCH_PARENT, so the list fills flRoot.
        contaner.addView(listView, FrameLayout.LayoutParams(-1, -1))
    }

    override fun initView() {
        // Set before the base initView so the list is already registered as the placeholder
        // target.
        setPlaceholderView(binding.rvList)
        super.initView()
    }

    override fun reloadFeeds() {
        (parentFragment as? HomeTabHasHeaderBaseFragment)?.reloadAll()
    }

    override fun findParentFragment(): Fragment? {
        // Skips the direct parent and returns the level above it; this is null when either level
        // is missing.
        return parentFragment?.parentFragment
    }

    override fun onHomeTabClick() = onScrollReset()

    /**
     * The flag is inverted: hidden reports false to onVisibilityChanged.
     */
    override fun onHidden(isHidden: Boolean) = onVisibilityChanged(!isHidden)
}
