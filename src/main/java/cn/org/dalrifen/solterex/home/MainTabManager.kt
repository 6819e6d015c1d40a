/*
 * Runs the bottom tabs of a FragmentActivity by keeping one fragment per tab number, adding it to
 * containerId and switching with hide/show transactions. Control flows from switchTab or clickTab
 * to selectTab, which updates the tab view and animation, then to activateTab. activateTab reuses
 * a cached fragment, takes one from the saved Bundle, or creates a new one, then shows it and sets
 * the bottom shadow. saveTabs writes each fragment under its tab number as a string. restoreTabs
 * hands that Bundle back before switching, so showTab can reuse those fragments. Home extras that
 * arrive before the home fragment exists wait in pendingHomeExtra.
 */
package cn.org.dalrifen.solterex.home

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.math.MathUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import cn.org.solterex.android_skin_lib.SkinManager
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.course.home.CourseTabFragment
import cn.org.dalrifen.solterex.course.home.IRouterSelectedChannel
import cn.org.dalrifen.solterex.engine.DSUrl
import cn.org.dalrifen.solterex.engine.bean.LaunchInfoBean
import cn.org.dalrifen.solterex.expansion.dp
import cn.org.dalrifen.solterex.expansion.getResColor
import cn.org.dalrifen.solterex.flutter.handler.IFlutterHandlerSync
import cn.org.dalrifen.solterex.home.bean.HomeExtraBean
import cn.org.dalrifen.solterex.home.bean.MainTabOtherViews
import cn.org.dalrifen.solterex.home.bean.MainTabParams
import cn.org.dalrifen.solterex.live.home.LiveTabFragment
import cn.org.dalrifen.solterex.mine.MineFragment
import cn.org.dalrifen.solterex.net.event.HomePressBackEvent
import cn.org.dalrifen.solterex.svga.SvgaHelper
import cn.org.dalrifen.solterex.utils.DSUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.loadUrl
import cn.org.dalrifen.solterex.view.activity.MainActivity
import cn.org.dalrifen.solterex.view.fragment.WebTabFrament
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import io.flutter.embedding.android.FlutterFragment
import org.greenrobot.eventbus.EventBus

class MainTabManager(
    private val activity: FragmentActivity,
    @IdRes private val containerId: Int,
    private val otherViews: MainTabOtherViews //各种需要使用的其他View
) {

    companion object {
        /**
         * Valid tabs are 1 to 4. A value outside that range, TAB_EBOOK included, is sent to the
         * home tab by switchTab.
         */
        const val TAB_MIN = 1
        const val TAB_MAX = 4
        /**
         * Means nothing is shown yet; fragments has no entry for -1, so the first switch hides
         * nothing.
         */
        private const val NO_TAB = -1
        const val TAB_LIVE = 2
        const val TAB_COURSE = 3

        @Deprecated("8.3.1删除")
        const val TAB_EBOOK = 6
        const val TAB_ME = 4

        //已有的Tab的标识
        private const val HOME_TAB_INDEX = 1

        //保存当前的Tab
        private const val KEY_CURRENT_POSITION = "currentPostion"
    }

    /**
     * Held until createTabFragment builds the home fragment, then cleared.
     */
    private var pendingHomeExtra: HomeExtraBean? = null
    /**
     * Saved state given to restoreTabs; showTab removes each key it consumes, so a saved fragment
     * is restored at most once.
     */
    private var savedBundle: Bundle? = null
    var params = MainTabParams()

    /**
     * Tab number to the fragment currently added to the container for that tab.
     */
    private val fragments = HashMap<Int, Fragment>()
    private var currentTab = NO_TAB

    private val fragmentManager = activity.supportFragmentManager

    private var svgaView: SVGAImageView? = null

    /**
     * Tabs that asked for a shadow while not current; activateTab shows the shadow when one of
     * them becomes current.
     */
    private val shadowTabs = arrayListOf<Int>()
    private var mineTabColor = DSUtils.getColor(R.color.colorf8)
    private var selectedTabView: View? = null

    /**
     * 切换到制定的TAB底部标签
     */
    fun switchTab(tab: Int, channelCatid: Long? = null) {
        // An out-of-range value is logged and replaced by home, e.g. 6 becomes 1.
        val tabReally = if (tab in TAB_MIN..TAB_MAX) {
            tab
        } else {
            LogUtils.log("当前切换的tab角标：$tab")
            HOME_TAB_INDEX
        }
        when (tabReally) {
            TAB_ME -> {
                // The Me tab gets no channelCatid.
                selectTab(tabReally, otherViews.tvMine, "svga/me_tab.svga")//忽略对频道的检查
            }

            TAB_LIVE -> {
                selectTab(tabReally, otherViews.tvLive, "svga/live_tab.svga", channelCatid)
            }

            TAB_COURSE -> {
                selectTab(tabReally, otherViews.tvCourse, "svga/course_tab.svga", channelCatid)
            }

            HOME_TAB_INDEX -> {
                selectTab(tabReally, otherViews.tvHome, "svga/home_tab.svga", channelCatid)
            }

            else -> {
                LogUtils.log("当前切换的tab角标：$tab")
            }
        }
    }

    fun setDefaultSelectChannel(fragment: Fragment, channelCatid: Long?) {
        if (channelCatid != null && fragment is IRouterSelectedChannel) {
            fragment.setRouterSelectedChannel(channelCatid)
        }
    }

    /**
     * When the tab is already current, there is no animation, view change or fragment switch; only
     * the requested channel is passed on.
     */
    private fun selectTab(tab: Int, tabView: View, svgaAssetFile: String?, channelCatid: Long? = null) {
        val tabReally = MathUtils.clamp(tab, TAB_MIN, TAB_MAX)
        if (currentTab == tabReally) {
            //当前就是选中的tab，则只响应分频道点击
            val fragment = fragments[tabReally]
            if (fragment != null) {
                setDefaultSelectChannel(fragment, channelCatid)
            }
            return
        }
        applyStatusBarColor(
            tabView.context as? Activity,
            if (tabReally == TAB_ME) {
                mineTabColor
            } else {
                DSUtils.getColor(R.color.white)
            }
        )
        // The animation and selected state update before the fragment changes; activateTab still
        // sees the old currentTab.
        playTabSvga(tabView, svgaAssetFile)
        setSelectedView(tabView)
        activateTab(tabReally, channelCatid)
    }

    private fun activateTab(tab: Int, channelCatid: Long?) {
        // showTab runs first so the map holds the fragment for this tab; switchFragment then hides
        // the old tab's fragment and shows this one.
        showTab(tab, channelCatid)
        when (tab) {
            HOME_TAB_INDEX -> {
                // The tab's badge icon is hidden on the first visit and its reference dropped, so
                // it stays gone on later visits.
                otherViews.ivHome?.apply {
                    visibility = View.GONE
                    otherViews.ivHome = null
                }
            }

            TAB_LIVE -> {
                otherViews.ivLive?.apply {
                    visibility = View.GONE
                    otherViews.ivLive = null
                }
            }

            TAB_COURSE -> {
                otherViews.ivCourse?.apply {
                    visibility = View.GONE
                    otherViews.ivCourse = null
                }
            }

            TAB_ME -> {
                otherViews.ivMy?.apply {
                    visibility = View.GONE
                    otherViews.ivMy = null
                }
            }

        }
        switchFragment(tab)
        toggleBottomShadow(shadowTabs.contains(tab))
    }

    private fun showTab(tab: Int, channelCatid: Long?) {
        // Sources are tried in order: the cached fragment, then a fragment restored from
        // savedBundle, then a newly created one.
        var fragment = fragments[tab]
        if (fragment != null && isFragmentForTab(tab, fragment)) {
            setDefaultSelectChannel(fragment, channelCatid)
            return
        }
        fragment = savedBundle?.let {
            val key = tab.toString()
            // The key is the tab number as a string, matching what saveTabs wrote.
            fragmentManager.getFragment(it, key)?.apply {
                savedBundle?.remove(key)
            }
        }
        if (fragment != null && isFragmentForTab(tab, fragment)) {
            cacheFragment(tab, fragment)
            // A restored web tab reloads its page.
            if (fragment is WebTabFrament) {
                fragment.reloadPage()
            }
            setDefaultSelectChannel(fragment, channelCatid)
            return
        }
        // createTabFragment returns null only for numbers outside the four tabs. A new fragment is
        // added, then cached; cacheFragment removes any mismatched fragment left for that tab.
        createTabFragment(tab, channelCatid)?.let {
            setDefaultSelectChannel(it, channelCatid)
            // commitAllowingStateLoss lets the commit run even after state is saved, at the risk
            // of losing this transaction on restore.
            fragmentManager.beginTransaction().add(containerId, it).commitAllowingStateLoss()
            cacheFragment(tab, it)
        }
    }

    /**
     * 检查tab对应的fragment
     */
    private fun isFragmentForTab(tab: Int, fragment: Fragment): Boolean {
        // The Live tab's fragment must match the current liveTabUrl: a web fragment when it is
        // set, otherwise LiveTabFragment. A mismatched cached or restored fragment is not reused.
        // Other tabs accept any fragment.
        if (tab == TAB_LIVE) {
            return if (DSUrl.liveTabUrl.isNullOrEmpty()) {
                fragment is LiveTabFragment
            } else {
                fragment is WebTabFrament
            }
        }
        return true
    }

    private fun createTabFragment(tab: Int, channelCatid: Long?) = when (tab) {
        HOME_TAB_INDEX -> {
            // Reads the pending extras and clears them, so they reach only this home fragment.
            val extras = pendingHomeExtra
            HomeTabFragment.newInstance(extras).apply {
                pendingHomeExtra = null
            }
        }
        TAB_COURSE -> {
            // The Course tab is a web page when courseTabUrl is non-empty; otherwise it is the
            // native fragment with the requested channel.
            DSUrl.courseTabUrl.takeIf { !it.isNullOrEmpty() }?.let {
                WebTabFrament.newInstance(it)
            } ?: CourseTabFragment.newFragment(channelCatid)
        }
        TAB_LIVE -> {
            DSUrl.liveTabUrl.takeIf { !it.isNullOrEmpty() }?.let {
                WebTabFrament.newInstance(it)
            } ?: LiveTabFragment.newFragment(channelCatid)
        }
        TAB_ME -> {
            MineFragment.newFragment()
        }
        else -> null

    }

    private fun switchFragment(tab: Int) {
        if (tab == currentTab) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        // Hide and show run in one transaction. If currentTab is NO_TAB, or a tab has no fragment,
        // only the other half applies.
        fragments[currentTab]?.apply { transaction.hide(this) }
        fragments[tab]?.apply { transaction.show(this) }
        transaction.commitAllowingStateLoss()
        currentTab = tab
    }

    private fun cacheFragment(tab: Int, fragment: Fragment) {
        // A replaced fragment is removed from the manager first, so two fragments for one tab
        // never stay in the container.
        fragments[tab]?.apply {
            this@MainTabManager.fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
        fragments[tab] = fragment
    }

    private fun toggleBottomShadow(show: Boolean) {
        (activity as? MainActivity)?.setBottomShadowShow(show)
    }

    // 目前不修改状态栏颜色
    private fun applyStatusBarColor(activity: Activity?, @ColorInt color: Int) {
    }

    /**
     * Returns null when the stub or url is missing; a ViewStub can be inflated only once, so each
     * stub yields one icon.
     */
    private fun loadSubscriptIcon(url: String?, viewStub: ViewStub?): ImageView? {
        if (viewStub == null) {
            return null
        }
        if (TextUtils.isEmpty(url)) {
            return null
        }
        return (viewStub.inflate() as ImageView).apply {
            // The badge is loaded at 28×13 dp.
            loadUrl(url, 28.dp, 13.dp)
        }
    }

    /**
     * Keeps exactly one tab view in the selected state.
     */
    private fun setSelectedView(view: View) {
        if (selectedTabView == view) {
            return
        }
        selectedTabView?.isSelected = false
        view.isSelected = true
        selectedTabView = view
    }

    /**
     * Creates one shared 24 dp animation view on first use and adds it to layoutMain. It plays one
     * loop; alpha goes to 0 when the loop finishes and back to 1 on each step.
     */
    private fun ensureSvga() {
        if (svgaView != null) {
            return
        }
        svgaView = SVGAImageView(activity).apply {
            setBackgroundColor(getResColor(R.color.white))
            loops = 1
            layoutParams = ConstraintLayout.LayoutParams(24.dp, 24.dp).apply {
                setMargins(0, 4.dp, 0, 0)
            }
            callback = object : SVGACallback {
                override fun onPause() = Unit

                override fun onFinished() {
                    alpha = 0f
                }

                override fun onRepeat() = Unit

                override fun onStep(frame: Int, percentage: Double) {
                    alpha = 1f
                }
            }
            otherViews.layoutMain.addView(this)
        }
    }

    /**
     * Centres the view horizontally on the tab view and aligns their tops; ensureSvga must have
     * run first, or the !! calls throw.
     */
    private fun alignSvgaToTab(view: View) {
        svgaView!!.layoutParams = (svgaView!!.layoutParams as ConstraintLayout.LayoutParams).also {
            it.startToStart = view.id
            it.topToTop = view.id
            it.endToEnd = view.id
        }
    }

    private fun playTabSvga(tabView: View, svgaAssetFile: String?) {
        // While a skin is in use, no animation plays; the view is removed and dropped, and a later
        // call without a skin recreates it.
        if (SkinManager.getInstance().isUseSkin) {
            svgaView?.let {
                val parent = it.parent
                if (parent is ViewGroup) {
                    parent.removeView(it)
                    svgaView = null
                }
            }
            return
        }
        // A null asset rewinds the current animation to frame 0.
        if (svgaAssetFile == null) {
            svgaView?.stepToFrame(0, false)
            return
        }
        ensureSvga()
        alignSvgaToTab(tabView)
        SvgaHelper.startHomeTab(
            svgaAssetFile, arrayOf(svgaView!!),
            if (tabView is TextView) tabView.compoundDrawables[1] else null.also {
                LogUtils.log("当前传入的tab不是TextView类型")
            }
        )
    }

    fun getFlutterFragments(): List<FlutterFragment>? = null

    /**
     * Missing sign-in data counts as not signed in. An existing home fragment gets the extra
     * directly when updateExtra returns true. Otherwise the extra waits for the next home fragment
     * that is created.
     */
    fun setHomeExtra(
        scrollTime: Int,
        signStatusData: LaunchInfoBean.SignStatusData?,
        activityIcon: String?,
        activityRouterUrl: String?
    ) {
        val extra = HomeExtraBean().apply {
            this.scrollTime = scrollTime
            signIned = signStatusData?.completeSignon ?: false
            luckyLotteryUrl = signStatusData?.luckyLotteryUrl
            this.activityIcon = activityIcon
            this.activityRouterUrl = activityRouterUrl
        }
        val fragment = fragments[HOME_TAB_INDEX] as? HomeTabFragment
        if (fragment?.updateExtra(extra) == true) {
            return
        }
        pendingHomeExtra = extra
    }

    /**
     * 关闭当前 tab 的频道直达弹窗
     */
    fun closeChannelDirectDialog() {
        val fragment = fragments[currentTab]
        // Only fragments implementing IFlutterHandlerSync have a dialog to close.
        if (fragment is IFlutterHandlerSync) {
            fragment.closeChannelDirectDialog()
        }
    }

    fun clickTab(v: View) {
        when (v.id) {
            R.id.tvHome -> {
                // Captured before selectTab changes currentTab, so tapping Home while already on
                // Home refreshes the current page instead of switching.
                val lastTab = currentTab
                selectTab(HOME_TAB_INDEX, v, "svga/home_tab.svga")
                val fragment = fragments[HOME_TAB_INDEX] as? HomeTabFragment
                if (fragment is HomeTabFragment && lastTab == HOME_TAB_INDEX) {
                    fragment.refreshCurrentPage()
                }
            }

            R.id.tvLive -> selectTab(TAB_LIVE, v, "svga/live_tab.svga")

            R.id.tvCourse -> selectTab(TAB_COURSE, v, "svga/course_tab.svga")

            R.id.tvMine -> selectTab(TAB_ME, v, "svga/me_tab.svga")

            else -> {
                LogUtils.log("当前点击的tab：" + v.javaClass.simpleName)
            }
        }
    }

    fun setMineTabStatusBarColor(activity: Activity?, @ColorInt color: Int) {
        mineTabColor = color
        applyStatusBarColor(activity, color)
    }

    /**
     * A null tabId does nothing. When show is true, the shadow appears only if tabId is current.
     * When it is not current, the tab is remembered in shadowTabs. Hiding removes the tab from
     * shadowTabs and hides the shadow.
     */
    fun setTabShadowShow(show: Boolean, tabId: Int?) {
        if (tabId == null) {
            return
        }
        val needShadow = if (show) {
            currentTab == tabId
        } else {
            false
        }
        if (show && !needShadow && !shadowTabs.contains(tabId)) {
            shadowTabs.add(tabId)
        } else if (!show && shadowTabs.contains(tabId)) {
            shadowTabs.remove(tabId)
        }
        toggleBottomShadow(needShadow)
    }

    fun toRead() {
        switchTab(HOME_TAB_INDEX)
    }

    /**
     * A null iconMark changes nothing. Otherwise at least four stubs are needed, in the order
     * home, live, course, me, or indexing throws. Each badge reference is replaced, with null
     * where there is no url.
     */
    fun setTabSubscript(iconMark: LaunchInfoBean.IconMarkBean?, vararg viewStubs: ViewStub) {
        iconMark ?: return
        otherViews.ivHome = loadSubscriptIcon(iconMark.read, viewStubs[0])
        otherViews.ivLive = loadSubscriptIcon(iconMark.live, viewStubs[1])
        otherViews.ivCourse = loadSubscriptIcon(iconMark.course, viewStubs[2])
        otherViews.ivMy = loadSubscriptIcon(iconMark.me, viewStubs[3])
    }

    fun stopSvga() {
        SvgaHelper.stop(svgaView)
    }

    fun saveTabs(outState: Bundle) {
        // Each fragment is saved under its tab number as a string, the key showTab reads back.
        fragments.entries.forEach {
            fragmentManager.putFragment(outState, it.key.toString(), it.value)
        }
        outState.putInt(KEY_CURRENT_POSITION, currentTab)
    }

    fun onBackPressed() {
        // Only the home tab posts the back-press event; the others do nothing here.
        if (currentTab == HOME_TAB_INDEX) {
            EventBus.getDefault().post(HomePressBackEvent())
        }
    }

    fun restoreTabs(savedInstanceState: Bundle?) {
        // Stored even when null. The saved tab is then opened, and a missing key gives 0, while a
        // saved NO_TAB gives -1, and switchTab sends both to home.
        savedBundle = savedInstanceState
        savedInstanceState?.apply {
            switchTab(getInt(KEY_CURRENT_POSITION))
        }
    }

    fun toLive() {
        switchTab(TAB_LIVE)
    }

    fun toSave() {
        switchTab(TAB_COURSE)
    }

}
