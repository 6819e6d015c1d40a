/*
 * Builds the home tab screen: a collapsing top bar with search, rotating hot words, sign-in and
 * add buttons, a horizontal quick-icon row with a scroll progress bar, a publish-progress strip,
 * and a ViewPager2 of channel pages under a MagicIndicator tab strip. HomeTabViewModel LiveData,
 * observed in onViewCreated, feeds each part. Channel lists go through applyFocusList, which holds
 * them in pendingFocusList until the pager is idle. setFocusAdapter then picks the page to show by
 * catid, rebinds the indicator and switches which page's player host is hidden. onDestroyView
 * removes the listeners, callbacks and pending work that onViewCreated and later calls set up.
 */
package cn.org.dalrifen.solterex.home

import analytics.EventTracker
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.component.badge.BadgeDotView
import cn.org.dalrifen.solterex.course.home.IRouterSelectedChannel
import cn.org.dalrifen.solterex.component.badge.BadgeDrawable
import cn.org.dalrifen.solterex.databinding.HomeFragmentHomeTabBinding
import app.databinding.ViewFlipperBinding
import cn.org.dalrifen.solterex.engine.bean.Focus
import cn.org.dalrifen.solterex.engine.bean.HomeIconData
import cn.org.dalrifen.solterex.home.bean.HomeExtraBean
import cn.org.dalrifen.solterex.home.channel.normal.ChannelActionListener
import cn.org.dalrifen.solterex.home.channel.normal.ChannelFilter
import cn.org.dalrifen.solterex.home.expiredyimi.ExpiredYiMiController
import cn.org.dalrifen.solterex.home.quickicon.ItemSpacingCalculator
import cn.org.dalrifen.solterex.search.bean.SearchParams
import cn.org.dalrifen.solterex.ugc.video.ShowAlbumVideoActivity
import cn.org.dalrifen.solterex.utils.ActivityNavigator
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.CommonUtils
import cn.org.dalrifen.solterex.utils.ViewUtil
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.LoginGate
import cn.org.dalrifen.solterex.utils.PagerIndicatorHelper
import cn.org.dalrifen.solterex.view.BaseBindingFragment
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity
import cn.org.dalrifen.solterex.view.activity.GlobalSearchActivityNew
import cn.org.dalrifen.solterex.view.activity.YiMiTaskActivity
import com.google.android.material.appbar.AppBarLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.decoration2.LinearDividerDecoration
import app.color.dpToPx
import ext.dpToPx
import ext.getDimension2
import app.color.setMinimumHeightWithLayout
import app.color.setVisibleOrGone
import app.color.ColorAlphaUtils.withAlpha
import app.guide2.ActivityGuide
import app.guide2.GuideQueue
import app.guide2.HomeSignGuide
import search.history.AdItem
import app.adapter.HomeIconAdapter
import app.adapter2.BaseListAdapter
import app.agreement.LoginChecker
import membership.MembershipChangedEvent
import app.membership.MembershipManager
import app.model.YiMiRefreshEvent
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import prefs.PreferenceUtils
import app.route.Router
import svga.SvgaManager
import thread.ThreadUtils
import visibility.ChannelVisibilityAware
import app.report.StatisticTracker
import app.video.FeedPlayerHost
import cn.org.dalrifen.solterex.home.player.HomeTabFeedPlayer

class HomeTabFragment : BaseBindingFragment<HomeFragmentHomeTabBinding>(HomeFragmentHomeTabBinding::inflate), ChannelFilter, ChannelActionListener, IRouterSelectedChannel, HomeTabCallback, ScrollableParentFragment {

    companion object {
        /**
         * The bean is stored under ARG_KEY_DATA. onViewCreated reads it back and falls back to a
         * default HomeExtraBean when the argument is absent or null.
         */
        fun newInstance(data: HomeExtraBean?): HomeTabFragment {
            val fragment = HomeTabFragment()
            val args = Bundle()
            args.putParcelable(ARG_KEY_DATA, data)
            fragment.arguments = args
            return fragment
        }

        /**
         * Passed as the last argument to ItemSpacingCalculator.calculateItemGap in
         * calcIconsPerRow.
         */
        const val MAX_VISIBLE_TABS = 5
        /**
         * Retry delay used by scheduleFocusApply while the pager is still moving; 16 ms is about
         * one frame at 60 Hz.
         */
        const val FRAME_DELAY_MS = 16L
        const val ARG_KEY_DATA = "argKeyData"
    }

    /**
     * Read by showBadge when the first indicator title is decorated. attentionDotVisible sets it
     * and onAction clears it; both then call notifyDataSetChanged so the titles are rebuilt with
     * the new value.
     */
    private var badgeEnabled = false
    /**
     * Stays null until the first non-empty hot word list inflates the vsAd stub. It is cleared at
     * the end of onDestroyView.
     */
    private var viewFlipperHolder: ViewFlipperBinding? = null
    /**
     * Created lazily by obtainFeedPlayer and reset in onDestroyView.
     */
    private var iconHelper: HomeTabFeedPlayer? = null
    private var messageBadge: BadgeDotView? = null
    /**
     * Returned by PagerIndicatorHelper.bindViewPager2. setupIndicator unregisters the previous
     * callback before binding a new one, so only the latest stays registered on the pager.
     */
    private var indicatorPageCallback: ViewPager2.OnPageChangeCallback? = null
    private var pageSelectedCallback: ViewPager2.OnPageChangeCallback? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Held only while showIndicatorWhenReady waits for window focus, so onDestroyView can remove
     * the listener if focus never arrived.
     */
    private var focusListener: ViewTreeObserver.OnWindowFocusChangeListener? = null
    /**
     * Created on first use inside the category picker callback; onDestroyView drops every message
     * posted to it.
     */
    private var handler: Handler? = null

    /**
     * One-shot flag set by the first showIndicatorWhenReady call. After that,
     * showIndicatorWhenReady and bindFocusList both return at once.
     */
    private var indicatorShown = false
    /**
     * Channel list waiting for the pager to become idle; null when no update is waiting. A newer
     * list replaces an older one that has not been applied yet.
     */
    private var pendingFocusList: ArrayList<Focus>? = null

    /**
     * Kept as fields so the same Runnable instance can later be cancelled with removeCallbacks.
     */
    private val updateIconProgressTask = Runnable { updateIconProgress() }
    private val pendingApplyTask = Runnable { applyPendingFocusList() }

    private val viewModel: HomeTabViewModel by viewModels()

    /**
     * Without a binding this counts as top. Otherwise app bar offsets run from 0 (expanded) down
     * to minus the scroll range, so an offset of 0 or a non-negative app bar top means the top.
     * Example: offset -40 with top -40 gives false.
     */
    override fun isAtTop(): Boolean {
        return if (!hasBinding) true else verticalOffset >= 0 || binding.appBar.top >= 0
    }

    /**
     * Attached to flRoot in onViewCreated and detached in onDestroyView; updateExpiredState drives
     * its refreshes.
     */
    private val expiredController = ExpiredYiMiController()
    /**
     * Index of the page whose FeedPlayerHost was last shown by selectFocusAt. A value of -1 means
     * none; setFocusAdapter resets it before selecting again.
     */
    var selectedPosition = -1
    /**
     * Last offset reported by the app bar listener; isAtTop reads it.
     */
    private var verticalOffset: Int = 0

    /**
     * Once a swipe settles to idle, this retries any deferred channel list. scheduleFocusApply
     * returns at once when nothing is pending.
     */
    fun registerPageListener() {
        pageSelectedCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    scheduleFocusApply()
                }
            }
        }.also {
            binding.viewPager2.registerOnPageChangeCallback(it)
        }
    }

    // ---------- 生命周期 ----------
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page is drawn under a transparent status bar; setupWindowInsets pads the top bar by
        // its height, so the coordinator draws no status bar background of its own.
        binding.coordinator.setStatusBarBackground(null)
        ActivityNavigator.setStatusBarTransparent(activity)
        // Insets, the app bar listener and the page callback are set up before any channel data is
        // observed, so the first list already finds them in place.
        setupWindowInsets()
        bindAppBarListener()
        registerPageListener()

        val data = arguments?.getParcelable<HomeExtraBean>(ARG_KEY_DATA) ?: HomeExtraBean()
        // This writes into viewModel LiveData before the observers below are registered. LiveData
        // hands the latest value to a new observer, so the visible observer still receives it.
        applyExtraBean(data)

        // Kept invisible until setFocusAdapter installs the first channel list.
        binding.roundFrame.visibility = View.INVISIBLE

        // 搜索框
        binding.tvSearch.setOnClickListener {
            GlobalSearchActivityNew.start(requireActivity(), SearchParams(-1, 1), it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Unbound in onDestroyView.
        messageBadge = BadgeDotView(binding.viewMessage, binding.mImgDot)
        // + 按钮（需要登录）
        binding.ivHomeMore.setOnClickListener {
            // When not logged in, the click is only tracked and no popup opens.
            if (!LoginChecker.checkLogin()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            showAddPopup()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // 热搜词
        viewModel.scrollAd.observe(viewLifecycleOwner) { words ->
            if (words.isEmpty()) {
                // An empty list clears the search text and hides the flipper, if it exists.
                hideHotWords()
                return@observe
            }

            showHotWords(words)
        }
        // 签到
        binding.ivSign.setOnClickListener {
            doSignIn()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // visible comes from the bean's signIned value. True stops the SVGA animation and shows a
        // static image; false plays the sign-in animation.
        viewModel.visible.observe(viewLifecycleOwner) { visible ->
            if (visible) {
                SvgaManager.stopAnimation(binding.ivSign)
                binding.ivSign.setImageResource(R.drawable.attion_ic_heart_common)
            } else SvgaManager.playHomeSignin(binding.ivSign)
        }
        // Empty lists are ignored, so an existing pager keeps its current pages.
        viewModel.getChannelsLive().observe(viewLifecycleOwner) { entries ->
            if (entries.isEmpty()) return@observe
            applyFocusList(entries)
        }
        // Rebuilding the navigator titles makes showBadge re-read badgeEnabled for the first tab.
        viewModel.attentionDotVisible.observe(viewLifecycleOwner) { enable ->
            badgeEnabled = enable
            (binding.miIndicator.navigator as? CommonNavigator)?.adapter?.notifyDataSetChanged()
        }

        binding.ivChannelDirect.setOnClickListener {
            showPublishPopup()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // 发布状态
        binding.tvRepublish.setOnClickListener {
            // Opens the album video screen and then hides the whole publish strip.
            openPublishVideo()
            hidePublishVideoState()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.ivClosePulishVideoState.setOnClickListener {
            hidePublishVideoState()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // showPublishState treats -1 as an error, 100 as success and any other value as a progress
        // percentage.
        viewModel.quickIconIndex.observe(viewLifecycleOwner) { progress ->
            showPublishState(progress)
        }

        viewModel.quickIconsView.observe(viewLifecycleOwner) { state ->
            setupIcons(state.list)
        }
        // The saved state written by onSaveInstanceState through viewModel.saveState is handed
        // back here.
        viewModel.loadData(savedInstanceState)

        refreshBadge()

        // The @Subscribe handlers below run on the main thread until onDestroyView unregisters
        // them.
        EventBusHelper.register(this)
        expiredController.attachTo(binding.flRoot)
    }

    override fun onStart() {
        super.onStart()
        // Does nothing until showHotWords has inflated the flipper.
        viewFlipperHolder?.flipper?.startFlipping()
    }

    override fun onStop() {
        viewFlipperHolder?.flipper?.stopFlipping()
        super.onStop()
    }

    /**
     * Each removal here uses binding, so all of them run before super.onDestroyView(); only
     * viewFlipperHolder is cleared afterwards.
     */
    override fun onDestroyView() {
        EventBusHelper.unregister(this)
        expiredController.detach()
        // Drops the delayed setCurrentItem posted from the category picker.
        handler?.removeCallbacksAndMessages(null)

        messageBadge?.unbind()
        iconHelper?.reset()

        focusListener?.let {
            // Removing a listener from a ViewTreeObserver that is no longer alive throws
            // IllegalStateException, so the observer is checked first.
            if (binding.miIndicator.viewTreeObserver.isAlive) {
                binding.miIndicator.viewTreeObserver.removeOnWindowFocusChangeListener(it)
            }
        }
        focusListener = null

        scrollListener?.let { binding.rvIcon.removeOnScrollListener(it) }
        // Cancels any progress update that attachScrollListener posted but that has not run yet.
        binding.rvIcon.removeCallbacks(updateIconProgressTask)
        scrollListener = null

        // Cancels the deferred adapter update and clears the pending list and catid, so a
        // recreated view starts with nothing queued.
        binding.viewPager2.removeCallbacks(pendingApplyTask)
        pendingFocusList = null
        pendingCatId = null
        pageSelectedCallback?.let { binding.viewPager2.unregisterOnPageChangeCallback(it) }
        pageSelectedCallback = null
        indicatorPageCallback?.let { binding.viewPager2.unregisterOnPageChangeCallback(it) }

        super.onDestroyView()

        // 清空视图持有
        viewFlipperHolder = null
    }

    /**
     * Tracks visibility, refreshes expired state when the tab is shown, and passes the hidden flag
     * to the current page if it is a FeedPlayerHost.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        StatisticTracker.trackFragment(this, hidden)
        if (!hidden) {
            updateExpiredState()
        }
        showPageFragment()?.let {
            (it as? FeedPlayerHost)?.setHidden(hidden)
        }
    }

    override fun onResume() {
        super.onResume()
        // Only runs when the tab is visible; when a hidden tab is shown again, onHiddenChanged
        // does the refresh instead.
        if (!isHidden) {
            updateExpiredState()
        }
    }

    /**
     * Saves nothing when the pager has no HomeFocusAdapter or its list is empty. The current index
     * is clamped to the list's last index; for example, item 7 with 5 entries saves 4.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val adapter = binding.viewPager2.adapter as? HomeFocusAdapter ?: return
        val ids = adapter.getFocusList()
        if (ids.isEmpty()) return

        viewModel.saveState(outState,
            binding.viewPager2.currentItem.coerceAtMost(ids.lastIndex), ids)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMembershipChanged(event: MembershipChangedEvent) {
        refreshBadge()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onYiMiChanged(event: YiMiRefreshEvent) {
        // Passes force = true to the controller's refresh.
        updateExpiredState(true)
    }

    /**
     * Skipped without a binding. The refresh runs in the view lifecycle scope, so its work is tied
     * to the current view.
     */
    fun updateExpiredState(force: Boolean = false) {
        if (!hasBinding) return
        expiredController.refresh(viewLifecycleOwner.lifecycleScope, force)
    }

    /**
     * Returns false and applies nothing while the fragment has no context; otherwise pushes the
     * bean into the view model.
     */
    fun updateExtra(bean: HomeExtraBean): Boolean {
        if (context == null) return false
        applyExtraBean(bean)
        return true
    }

    /**
     * scrollTime becomes the flipper interval in seconds, which the adIndex observer multiplies by
     * 1000. signIned drives the sign-in icon, and luckyLotteryUrl is stored as the route key that
     * doSignIn reads.
     */
    private fun applyExtraBean(bean: HomeExtraBean) {
        viewModel.adIndex.value = bean.scrollTime
        viewModel.visible.value = bean.signIned
        viewModel.setRouteKey(bean.luckyLotteryUrl)
    }

    // ---------- 顶部状态 / 入口按钮 ----------
    private fun setupWindowInsets() {
        // The root is padded by the status bar height. rvIcon is padded by status bar plus
        // collapse and header heights, and its minimum height is that offset minus the scroll
        // height and twice the progress height. Example: 24+48+56 gives padding 128; with scroll
        // 40 and progress 4 the minimum height is 80.
        ViewCompat.setOnApplyWindowInsetsListener(binding.clRoot) { view: View, insets: WindowInsetsCompat ->
            val statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            if (hasBinding) {
                view.setPadding(view.paddingLeft, statusBar.top, view.paddingRight, view.paddingBottom)
                val listView = binding.rvIcon
                val offsetTop = statusBar.top + getDimension2(R.dimen.main_nav_collapse_height) + getDimension2(R.dimen.main_nav_header_height)
                listView.setPadding(listView.paddingLeft, offsetTop.toInt(), listView.paddingRight, listView.paddingBottom)
                listView.setMinimumHeightWithLayout((offsetTop - (getDimension2(R.dimen.main_nav_scroll_height) + 2 * getDimension2(R.dimen.main_nav_progress_height))).toInt())
            }
            insets
        }
        // Asks for a new inset pass so the listener runs even if insets were already dispatched.
        ViewCompat.requestApplyInsets(binding.clRoot)
    }

    /**
     * Offsets run from 0 (expanded) to minus totalScrollRange (collapsed). The fraction
     * -offset/total sets how opaque the white background is. The corner radius is 16dp, except 0
     * when fully collapsed. Example: total 200 and offset -100 give alpha 0.5 and round corners;
     * offset -200 gives alpha 1 and square corners.
     */
    private fun bindAppBarListener() {
        // 首次回调时尚无缓存值，必然刷新一次
        var cornerCache: Float? = null
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar: AppBarLayout, verticalOffset: Int ->
            this@HomeTabFragment.verticalOffset = verticalOffset
            val total = appBar.totalScrollRange
            // A zero scroll range would divide by zero; the offset is still stored above for
            // isAtTop.
            if (total == 0) return@OnOffsetChangedListener
            val collapseFraction = -verticalOffset / total.toFloat()
            binding.clRoot.setBackgroundColor(withAlpha(Color.WHITE, collapseFraction))
            val corner = if (collapseFraction == 1f) 0f else dpToPx(16f)
            // cornerCache limits view updates to changes of the radius value, not every scroll
            // step.
            if (cornerCache != corner) {
                // The indicator line shows only when the corners are square, which means fully
                // collapsed.
                binding.viewIndicatorLine.setVisibleOrGone(corner == 0f)
                cornerCache = corner
                binding.roundFrame.setCornerRadii(corner, corner, 0f, 0f)
            }
        })
    }

    private fun showHotWords(words: List<AdItem>) {
        // The stub has a parent only before it is inflated, so the inflation and the adIndex
        // observer happen once per view.
        if (binding.vsAd.parent != null) {
            viewFlipperHolder = ViewFlipperBinding.bind(binding.vsAd.inflate())
            viewModel.adIndex.observe(viewLifecycleOwner) { seconds ->
                viewFlipperHolder?.flipper?.setFlipInterval(seconds * 1000)
            }
        }
        // Set by the inflation branch on the first call and kept until onDestroyView.
        val flipper = viewFlipperHolder!!.flipper
        // While the flipper shows words, the search field text is replaced by a single space.
        binding.tvSearch.text = " "
        flipper.apply {
            visibility = View.VISIBLE
            removeAllViews()
            // Only items flagged hot get a view; each one is vertically centred in the flipper's
            // frame.
            words.filter { it.hot }.forEach { item ->
                val textView = LayoutInflater.from(context).inflate(R.layout.home_item_hot_word, null, false) as TextView
                textView.text = item.word
                addView(textView, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER_VERTICAL
                })
            }
            // 只有一个词时复制一份，保证能够轮播
            if (childCount == 1) {
                val textView = LayoutInflater.from(context).inflate(R.layout.home_item_hot_word, null, false) as TextView
                val firstChild = getChildAt(0) as TextView
                textView.text = firstChild.text
                addView(textView, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER_VERTICAL
                })
            }
        }
    }

    private fun hideHotWords() {
        binding.tvSearch.text = null
        viewFlipperHolder?.flipper?.visibility = View.GONE
    }

    // ---------- 频道 / 列表 ----------
    private fun setupIcons(items: List<HomeIconData>) {
        // The horizontal LinearLayoutManager is created only once. Every call removes all
        // decorations, so repeated calls do not stack dividers.
        val recyclerView = binding.rvIcon
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        }

        // 清除旧分割线
        while (recyclerView.itemDecorationCount > 0) recyclerView.removeItemDecorationAt(0)

        // calculateItemGap's result is used as the divider size in pixels; no divider is added
        // when it is 0 or less.
        val spacing = calcIconsPerRow(items.size)
        if (spacing > 0) {
            recyclerView.addItemDecoration(
                LinearDividerDecoration.Builder(recyclerView.context)
                    .setDividerSize(spacing)
                    .setColorRes(R.color.colorPrimary)
                    .setFilter { parent, view -> isNotLastItem(items, parent, view) }
                    .build()
            )
        }

        // When an adapter already exists, its list is replaced and the method returns without
        // attaching the scroll listener again.
        val adapter = recyclerView.adapter as? HomeIconAdapter
        if (adapter != null) {
            adapter.list.clear()
            adapter.list.addAll(items)
            adapter.notifyDataSetChanged()
            return
        }

        // 初次创建
        val data = ArrayList<HomeIconData>().apply { addAll(items) }
        recyclerView.adapter = HomeIconAdapter(data, object : BaseListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Positions outside the list passed at creation are ignored.
                if (position in data.indices) onIconClick(data[position])
            }
        })
        attachScrollListener()
    }

    private fun attachScrollListener() {
        // The listener is added once per view and removed in onDestroyView.
        if (scrollListener == null) {
            scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (hasBinding) updateIconScrollbar(recyclerView)
                }
            }.also { binding.rvIcon.addOnScrollListener(it) }
        }
        // Posting lets the first progress value be computed after the row has been laid out.
        binding.rvIcon.post(updateIconProgressTask)
    }

    private fun updateIconProgress() {
        if (!hasBinding) return
        val rv = binding.rvIcon
        updateIconScrollbar(rv)
    }

    private fun updateIconScrollbar(rv: RecyclerView) {
        if (!hasBinding) return
        // Progress is offset / (range - extent) and is 0 when the content fits. Example: range
        // 1200, extent 1000 and offset 50 give 0.25.
        val total = rv.computeHorizontalScrollRange() - rv.computeHorizontalScrollExtent()
        val progress = if (total <= 0) 0f else rv.computeHorizontalScrollOffset().toFloat() / total
        binding.scrollIndicator.setProgress(progress)
    }

    private fun isNotLastItem(items: List<HomeIconData>, parent: RecyclerView, view: View): Boolean {
        // NO_POSITION (-1), for views not bound to an item, and the last item both return false,
        // so no divider follows the last icon. With 5 items, indices 0 to 3 return true.
        val index = parent.getChildAdapterPosition(view)
        return index > -1 && index < items.size - 1
    }

    private fun calcIconsPerRow(totalItems: Int): Int {
        // Passes the item count, screen width, horizontal padding, gap, item width and
        // MAX_VISIBLE_TABS in that order.
        return ItemSpacingCalculator.INSTANCE.calculateItemGap(totalItems, ViewUtil.getScreenWidth(context).toFloat(), resources.getDimension(R.dimen.main_nav_padding_h), resources.getDimension(R.dimen.main_nav_gap), resources.getDimension(R.dimen.main_nav_item_width), MAX_VISIBLE_TABS)
    }

    private fun onIconClick(icon: HomeIconData) {
        // Icons flagged needLogin run their action through LoginGate instead of directly.
        if (icon.needLogin) {
            LoginGate.requireLogin { handleIconClick(icon) }
            return
        }
        handleIconClick(icon)
    }

    private fun handleIconClick(icon: HomeIconData) {
        // Type 7 icons also need a login even when needLogin is false. The tracked id is
        // originalId parsed as a Long, or -1 when it is not numeric.
        if (icon.type == 7 && !LoginChecker.checkLogin()) return
        EventTracker.trackSession(context, 1, icon.name, icon.originalId.toLongOrNull() ?: -1L)
        Router.open(icon.routerUrl)
    }
    private fun showBadge(titleView: BadgePagerTitleView?) {
        if (titleView == null) return
        // With the badge off, any existing badge view is removed.
        if (!badgeEnabled) { titleView.setBadgeView(null); return }
        val dot: ImageView = ImageView(titleView.context).apply {
            id = ViewCompat.generateViewId()
            setImageDrawable(BadgeDrawable.createNormalBadge(context, Color.WHITE, this, 10f))
        }
        titleView.setBadgeView(dot)
        // The dot sits at the content's right edge shifted by dimenToPx(1), and above its top by
        // dimenToPx(4). Auto-cancel is off, so a tab click does not remove it; only badgeEnabled
        // changes do.
        titleView.setXBadgeRule(BadgeRule(BadgeAnchor.CONTENT_RIGHT, ViewUtil.dimenToPx(1)))
        titleView.setYBadgeRule(BadgeRule(BadgeAnchor.CONTENT_TOP, -ViewUtil.dimenToPx(4)))
        titleView.setAutoCancelBadge(false)
    }
    private fun doSignIn() {
        // Needs a login. When already signed in and the stored route key is an http URL, it opens
        // in an H5 page; in every other case the task activity opens.
        if(!LoginChecker.checkLogin()){return}
        HomeSignGuide.getCurrent()?.dismissSignGuide()
        EventTracker.trackSession(context, -1, "签到", -1L)
        if(viewModel.visible.value == true) {
            val route = viewModel.getRouteKey()
            if(AppTextUtils.isHttpUrl(route)) {
                BaseH5Activity.start(context, url = route)
                return
            }
        }
        YiMiTaskActivity.start(context, 1110010)
    }

    override fun setRouterSelectedChannel(newCatid: Long) {viewModel.onCatIdChanged(newCatid)}
    /**
     * The popup is placed with NO_GRAVITY at x equal to the screen width, and y at the button's
     * bottom edge on screen. Example: button top 100 and height 40 give y 140.
     */
    private fun showAddPopup() {
        val location = IntArray(2)
        binding.ivHomeMore.getLocationOnScreen(location)
        HomeMoreMenuPopup(requireNotNull(context)).showAtLocation(binding.ivHomeMore, Gravity.NO_GRAVITY, ViewUtil.getScreenWidth(context), location[1] + binding.ivHomeMore.height)
    }

    // ---------- 数据更新 ----------
    override fun onRefresh() {
        // Only the quick icons are reloaded here.
        if (!hasBinding) return
        viewModel.loadQuickIcons()
    }

    fun bindFocusList(focusEntries: List<Focus>) {
        if (indicatorShown) return
        // Called from setFocusAdapter when it first creates the adapter, before
        // showIndicatorWhenReady sets indicatorShown; each restored index is passed to
        // syncPageIndex.
        viewModel.getSelectedIndexLive().observe(viewLifecycleOwner) { restored -> syncPageIndex(focusEntries, restored) }
    }

    override fun isItemVisible(position: Int): Boolean {
        if (!hasBinding) return false
        val viewPager = binding.viewPager2
        val adapter = viewPager.adapter as? HomeFocusAdapter ?: return false
        // False without a binding or HomeFocusAdapter; otherwise the adapter compares the position
        // with the current item.
        return adapter.matchesCatId(position, viewPager.currentItem)
    }

    fun obtainFeedPlayer(): HomeTabFeedPlayer? {
        // Returns null while detached; afterwards, the same instance is reused until onDestroyView
        // resets it.
        val context = context ?: return null
        if (iconHelper == null) {
            iconHelper = HomeTabFeedPlayer(context)
        }
        return iconHelper
    }

    fun refreshCurrentPage() {
        (showPageFragment() as? ChannelVisibilityAware)?.onScrollReset()
    }

    fun showPageFragment(): Fragment? {
        // Null without a binding or HomeFocusAdapter; otherwise it is the adapter's cached
        // fragment for the current page.
        if (!hasBinding) return null
        val viewPager = binding.viewPager2
        val adapter = viewPager.adapter as? HomeFocusAdapter ?: return null
        return adapter.getCachedFragment(viewPager.currentItem)
    }

    // ---------- 发布状态 ----------
    private fun hidePublishState() {
        // Hides the strip after 3 seconds, but only if the view still exists then.
        binding.viewPublishVideoBg.postDelayed({ if (hasBinding) hidePublishVideoState() }, 3000)
    }
    private fun showPublishState(progress: Int) {
        // The republish and close buttons are shown only for -1. For 100, the strip hides itself
        // after 3 seconds; any other value, for example 40, is shown through the
        // publish_progress_s format string.
        val tabsLayout = binding.viewPublishVideoBg
        tabsLayout.setVisibleOrGone(true)
        binding.tvPublishVideoState.setVisibleOrGone(true)
        val isError = progress == -1
        binding.tvRepublish.setVisibleOrGone(isError)
        binding.ivClosePulishVideoState.setVisibleOrGone(isError)
        when (progress) {
            -1 -> {
                tabsLayout.setBackgroundColor(CommonUtils.getColorById(R.color.backColor_r2))
                binding.tvPublishVideoState.setTextColor(CommonUtils.getColorById(R.color.f4c14c_r2))
                binding.tvPublishVideoState.setText(R.string.text_ref)
            }
            100 -> {
                tabsLayout.setBackgroundColor(CommonUtils.getColorById(R.color.backColor_r1))
                binding.tvPublishVideoState.setTextColor(CommonUtils.getColorById(R.color.green1))
                binding.tvPublishVideoState.setText(R.string.video_post_success)
                hidePublishState()
            }
            else -> {
                tabsLayout.setBackgroundColor(CommonUtils.getColorById(R.color.backColor_r1))
                binding.tvPublishVideoState.setTextColor(CommonUtils.getColorById(R.color.green1))
                binding.tvPublishVideoState.text = getString(R.string.publish_progress_s, progress)
            }
        }
    }
    private fun hidePublishVideoState() {
        binding.viewPublishVideoBg.setVisibleOrGone(false)
        binding.tvPublishVideoState.setVisibleOrGone(false)
        binding.tvRepublish.setVisibleOrGone(false)
        binding.ivClosePulishVideoState.setVisibleOrGone(false)
    }

    // ---------- Pager & Indicator ----------
    private fun applyFocusList(newList: List<Focus>) {
        // FocusListHelper.distinctByCatid's result is used; an empty result changes nothing. A
        // restored catid is dropped because it belonged to the earlier list.
        val ids = FocusListHelper.distinctByCatid(newList)
        if (ids.isEmpty()) return

        pendingCatId = null

        val noAdapter = binding.viewPager2.adapter == null
        // The first list is applied at once when the pager is idle. Any later list, or one that
        // arrives mid-scroll, goes through the deferred path.
        if (noAdapter && isPageIdle()) {
            pendingFocusList = null
            setFocusAdapter(ids)
            return
        }

        pendingFocusList = ids
        scheduleFocusApply()
    }

    private fun scheduleFocusApply() {
        if (!hasBinding || pendingFocusList == null) return
        val pager = binding.viewPager2
        // Removing first keeps at most one queued task. When idle, it runs on the next loop pass;
        // otherwise it retries after FRAME_DELAY_MS.
        pager.removeCallbacks(pendingApplyTask)
        if (isPageIdle()) pager.post(pendingApplyTask) else pager.postDelayed(pendingApplyTask, FRAME_DELAY_MS)
    }

    private fun applyPendingFocusList() {
        val pending = pendingFocusList ?: return
        // Idleness is checked again because scrolling may have started between posting and
        // running; the task keeps rescheduling itself until the pager is idle.
        if (!isPageIdle()) { // 空闲时才执行
            scheduleFocusApply()
            return
        }
        pendingFocusList = null
        setFocusAdapter(pending)
    }

    private fun isPageIdle(): Boolean {
        // False without a binding. Otherwise the pager, its inner RecyclerView, any layout pass
        // and running item animations must all be still; if child 0 is not a RecyclerView, the
        // pager's own state decides.
        if (!hasBinding) return false
        val pager = binding.viewPager2
        if (pager.scrollState != ViewPager2.SCROLL_STATE_IDLE) return false
        val recyclerView = pager.getChildAt(0) as? RecyclerView ?: return true
        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) return false
        if (recyclerView.isComputingLayout) return false
        return recyclerView.itemAnimator?.isRunning() != true
    }

    /**
     * catid picked from a restored index while a list was pending; setFocusAdapter reads it once
     * and clears it.
     */
    private var pendingCatId: Int? = null
    /**
     * The same list instance is handed to the adapter and the indicator, and is cleared and
     * refilled in place.
     */
    private val focusList = ArrayList<Focus>()

    private fun syncPageIndex(entries: List<Focus>, restored: Int) {
        // While a list is pending, a restored index inside it is saved as that entry's catid for
        // setFocusAdapter to select. Otherwise the pager jumps straight there, or to 0 when out of
        // range; for example, index 3 with 2 entries goes to 0.
        pendingFocusList?.let {
            if (restored in it.indices) {
                pendingCatId = it[restored].catid
                return
            }
        }
        binding.viewPager2.setCurrentItem(if (restored in entries.indices) restored else 0, false)
    }

    private fun setFocusAdapter(navs: ArrayList<Focus>) {
        val viewPager = binding.viewPager2
        val adapter = viewPager.adapter as? HomeFocusAdapter

        // The current page's host and catid are read before the list changes, so the same channel
        // can be found again afterwards.
        val currentPlayerHost = adapter?.getCachedFragment(viewPager.currentItem) as? FeedPlayerHost
        val oldcatid: Int? = adapter?.getFocusAt(viewPager.currentItem)?.catid
        val newcatid = pendingCatId
        pendingCatId = null
        focusList.clear()
        focusList.addAll(navs)
        val targetIndex: Int
        if (adapter != null) {
            adapter.updateList(focusList)
            // Order of choice: pendingCatId, then the previous catid, then the first entry with
            // catid -1, then 0. Example: if the previous catid 12 is now at index 4, the target is
            // 4; if it is gone and no -1 entry exists, the target is 0.
            targetIndex = if (newcatid != null) {
                val index = focusList.indexOfFirst { it.catid == newcatid }
                if (index >= 0) index
                else if (oldcatid != null) {
                    val oldindex = focusList.indexOfFirst { it.catid == oldcatid }
                    if (oldindex >= 0) oldindex
                    else focusList.indexOfFirst { it.catid == -1 }.takeIf { it >= 0 } ?: 0
                } else focusList.indexOfFirst { it.catid == -1 }.takeIf { it >= 0 } ?: 0
            } else if (oldcatid != null) {
                val oldindex = focusList.indexOfFirst { it.catid == oldcatid }
                if (oldindex >= 0) oldindex
                else focusList.indexOfFirst { it.catid == -1 }.takeIf { it >= 0 } ?: 0
            } else {
                // 如果 oldcatid 也为 null，则使用 -1 作为默认值
                focusList.indexOfFirst { it.catid == -1 }.takeIf { it >= 0 } ?: 0
            }
        } else {
            // 如果 adapter 为 null，创建新的 adapter
            viewPager.adapter = HomeFocusAdapter(this, focusList)
            bindFocusList(focusList)

            // applyFocusList never passes an empty list, so lastIndex is at least 0 here.
            targetIndex = viewPager.currentItem.coerceIn(0, focusList.lastIndex)
        }

        setupIndicator(focusList)
        // 将之前页面的 isHidden 设置为 true
        currentPlayerHost?.setHidden(true)
        // Reset so the next selectFocusAt has no earlier page to hide.
        selectedPosition = -1

        // ViewPager2 sends no page-selected event when the index is unchanged, so in that case the
        // indicator and the player hosts are synced by hand.
        if (viewPager.currentItem != targetIndex) {
            viewPager.setCurrentItem(targetIndex, false)
        } else {
            syncIndicatorPosition(focusList)
        }

        binding.roundFrame.visibility = View.VISIBLE
        (showPageFragment() as? ChannelVisibilityAware)?.onVisibilityChanged(true)
        showIndicatorWhenReady(focusList)
    }

    private fun setupIndicator(entries: List<Focus>) {
        // The old callback is removed first, so pages are not reported twice after the list is
        // rebuilt.
        indicatorPageCallback?.let { binding.viewPager2.unregisterOnPageChangeCallback(it) }
        indicatorPageCallback = null

        indicatorPageCallback = PagerIndicatorHelper.bindViewPager2(object : PagerIndicatorHelper.IndicatorConfig {
            private val indicatorView: MagicIndicator = binding.miIndicator

            override fun decorateTitle(index: Int, titleView: IPagerTitleView): IPagerTitleView {
                // Only the first tab is wrapped in a BadgePagerTitleView; showBadge then decides
                // whether it shows a dot.
                if (index == 0) {
                    val badgeView = BadgePagerTitleView(requireContext())
                    badgeView.innerPagerTitleView = titleView
                    showBadge(badgeView)
                    return badgeView
                }
                return super.decorateTitle(index, titleView)
            }

            override val indicator: MagicIndicator get() = indicatorView

            override fun isAdjustMode(): Boolean = false

            override fun getCount(): Int = entries.size

            override fun getTitle(index: Int): String = entries[index].name

            override val pager: ViewPager2 get() = binding.viewPager2
        }) { position ->
            selectFocusAt(entries, position)
        }
    }

    private fun selectFocusAt(entries: List<Focus>, position: Int) {
        // Out-of-range positions are ignored. Otherwise the catid is recorded, the previously
        // selected host is hidden and the new one is shown.
        if (position !in entries.indices) return

        // 提交事件：记录当前选中的 catId
        viewModel.recordCategory(entries[position].catid)
        val adapter = binding.viewPager2.adapter as? HomeFocusAdapter ?: return
        // 之前选中的
        val old_fragment=adapter.getCachedFragment(selectedPosition)
        if (old_fragment is FeedPlayerHost) old_fragment.setHidden(true)
        // 当前选中的
        selectedPosition = position
        val new_fragment=adapter.getCachedFragment(selectedPosition)
        if (new_fragment is FeedPlayerHost) new_fragment.setHidden(false)
    }

    private fun syncIndicatorPosition(entries: List<Focus>) {
        // The current item is clamped to the list so the indicator never gets an index past its
        // last tab.
        val target = binding.viewPager2.currentItem.coerceIn(0, entries.lastIndex)
        binding.miIndicator.onPageSelected(target)

        selectFocusAt(entries, target)
    }

    override fun onAction() {
        // Clears the first tab's badge and rebuilds the titles so it disappears.
        badgeEnabled = false
        (binding.miIndicator.navigator as? CommonNavigator)?.adapter?.notifyDataSetChanged()
    }

    private fun showPublishPopup() {
        val context = context ?: return
        val navs = focusList
        if (navs.isEmpty()) return
        // The picker lists entries from index 2 onward, so at least 3 entries are needed. The
        // passed index is the current item minus 2; for example, item 5 gives 3.
        if (navs.size < 3) return
        val samlsit=ArrayList(navs.subList(2, navs.size))
        val indexx=binding.viewPager2.currentItem-2
        val dialog = CategoryPickerDialog(context, samlsit, indexx) { position ->
            val index = position + 2
            try {
                val pager = binding.viewPager2
                val adapter = pager.adapter as? HomeFocusAdapter
                // 选中的频道移到第 2 位并切换过去
                if (adapter == null || !adapter.moveItem(index, 2)) return@CategoryPickerDialog
                focusList.clear()
                // Refilled from the adapter so focusList matches the new order that the titles
                // read.
                focusList.addAll(adapter.getFocusList())
                (binding.miIndicator.navigator as? CommonNavigator)?.adapter?.notifyDataSetChanged()

                if (null==handler) handler = Handler(requireNotNull(Looper.myLooper()))
                handler!!.postDelayed({
                    pager.setCurrentItem(2, false)
                }, 50)
            }catch (e:Exception){
                LogUtils.logDefault(e.toString())
            }
        }
        dialog.show()
    }

    private fun showIndicatorWhenReady(entries: List<Focus>) {
        // Runs once per view. It waits for window focus, then after 200 ms checks guides for the
        // first tab.
        if (indicatorShown) return
        indicatorShown = true
        val key = getString(R.string.key_show_guide_tab_index)
        val showIndicator = Runnable {
            if (hasBinding) {
                binding.miIndicator.postDelayed({ checkAndShowGuide(key, entries, 0) }, 200)
            }
        }
        val view = binding.miIndicator
        if (view.hasWindowFocus()) {
            showIndicator.run()
        } else {
            val listener = object : ViewTreeObserver.OnWindowFocusChangeListener {
                override fun onWindowFocusChanged(hasFocus: Boolean) {
                    if (hasFocus) {
                        showIndicator.run()
                        // The listener removes itself after the first focus gain and clears the
                        // field only if it still holds this listener.
                        if (view.viewTreeObserver.isAlive) {
                            view.viewTreeObserver.removeOnWindowFocusChangeListener(this)
                        }
                        if (focusListener === this) focusListener = null
                    }
                }
            }
            focusListener = listener
            view.viewTreeObserver.addOnWindowFocusChangeListener(listener)
        }
    }

    private fun checkAndShowGuide(key: String,entries: List<Focus>,page_index:Int) {
        if (!hasBinding) return
        // The tab guide is queued only when the preference is still false and the entry at
        // page_index exists with catid -2. The sign guide check runs in either case.
        if (!PreferenceUtils.getBoolean(key, false) && entries.size > page_index && entries[page_index].catid == -2) {
            ThreadUtils.runOnMainDelayed({ showTabGuide(page_index) })
        }
        // Checked again before the sign guide is shown on flRoot.
        if (!hasBinding) return
        HomeSignGuide.showIfNeeded(binding.flRoot)
    }

    private fun showTabGuide(tabPosition: Int) {
        // Returns quietly if the navigator, its title container, the tab view or the activity is
        // missing.
        val commonNavigator = binding.miIndicator.navigator as? CommonNavigator ?: return
        val titleContainer = commonNavigator.titleContainer ?: return
        val tabView = titleContainer.getChildAt(tabPosition) ?: return
        val activity = activity ?: return
        val activityGuide = ActivityGuide(activity, tabView)
        GuideQueue.enqueueGuide(activityGuide)
    }

    private fun refreshBadge() {
        // Skipped without a binding; binds the membership day title to roundButton.
        if (!hasBinding) return
        MembershipManager.bindMembershipTag(binding.roundButton, MembershipManager.data?.membershipDayTitle)
    }

    private fun openPublishVideo() {
        ShowAlbumVideoActivity.launch(context)
    }
}
