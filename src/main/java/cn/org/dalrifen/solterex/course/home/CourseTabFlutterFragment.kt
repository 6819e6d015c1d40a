/*
 * Hosts the Flutter course page in its own engine and overlays a native countdown badge for a
 * timed course experience, passing host events to Flutter through CourseTabChannel. Showing and
 * hiding the page (onStart/onStop, onHiddenChanged) both open or close an analytics duration
 * segment and resume or pause the countdown through trackPageDuration. The experience check runs
 * after the view is created and again on each login change; it sets the badge title and starts the
 * countdown. EventBus subscription is held from onViewCreated to onDestroyView. Channel calls are
 * skipped while the channel is null, except router selection, which is buffered until initChannel.
 */
package cn.org.dalrifen.solterex.course.home

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager
import cn.org.dalrifen.solterex.course.detail.CourseExperienceBody
import cn.org.dalrifen.solterex.course.detail.evaluate.ExperienceCountDown
import cn.org.dalrifen.solterex.course.detail.evaluate.ExperienceDialog
import cn.org.dalrifen.solterex.engine.AppEngine
import cn.org.dalrifen.solterex.expansion.getDp
import cn.org.dalrifen.solterex.expansion.getStr
import cn.org.dalrifen.solterex.expansion.setIsVisibility
import cn.org.dalrifen.solterex.flutter.BaseFlutterFragment
import cn.org.dalrifen.solterex.net.event.CourseLabelEvent
import cn.org.dalrifen.solterex.net.event.ToggleCourseEntranceEvent
import cn.org.dalrifen.solterex.network.ApiManager
import app.membership.LoginChangeEvent
import cn.org.dalrifen.solterex.utils.EventUitl
import cn.org.dalrifen.solterex.utils.JsonUtil
import cn.org.dalrifen.solterex.utils.TimeHelper
import cn.org.dalrifen.solterex.utils.UserUtils
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.RenderMode
import io.flutter.embedding.android.TransparencyMode
import io.flutter.embedding.engine.dart.DartExecutor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 课程标签页
 */
class CourseTabFlutterFragment : BaseFlutterFragment<CourseTabChannel>(), IRouterSelectedChannel {
    // 页面时长埋点参数，每次 tab 切换后将改动同步到该 map
    private val analyticsParams = mutableMapOf<String, Any>(getStr(R.string.v2_channelName) to getStr(R.string.recommend))

    /**
     * Router channel id requested before the channel exists; initChannel hands it over once and
     * clears it.
     */
    private var pendingChannelId: Long? = null
    /**
     * Ensures an end event is sent only for a segment that was actually started.
     */
    private var isDurationTracking = false

    private var experienceTitle: String? = null
    private var experienceLayout: FrameLayout? = null
    private var experienceTimeView: TextView? = null
    private var experienceCountDown: ExperienceCountDown? = null
    //剩余保活时间
    private var keepTimeRemaining: Long = 0
    /**
     * elapsedRealtime at the last pause; on resume the time away is subtracted from
     * keepTimeRemaining, e.g. 60000 ms left and 20000 ms away restarts at 40000 ms, and a longer
     * absence gives a non-positive value that hides the badge.
     */
    private var lastTickTime: Long = 0L//用于切屏计算

    // tab 切换：结束上一段时长埋点，同步参数后重新开始
    private val tabSwitchCallback: (String) -> Unit = { pageName ->
        trackPageDuration(false)
        JsonUtil.jsonToMap(pageName).forEach { (k, v) -> if (v != null) analyticsParams[k] = v }
        trackPageDuration(true)
    }

    override fun pvEnable(): Boolean = false

    /**
     * `also` passes the pending id to the channel before nulling it, so a buffered selection is
     * applied only once.
     */
    override fun initChannel(activity: Activity, dartExecutor: DartExecutor) = CourseTabChannel(activity, dartExecutor, tabSwitchCallback, pendingChannelId.also { pendingChannelId = null })

    companion object {
        // Builds a fresh-engine fragment starting at the "course_main" route, with texture
        // rendering and a transparent background.
        fun newInstance() =
            FlutterFragment.NewEngineFragmentBuilder(CourseTabFlutterFragment::class.java)
                .renderMode(RenderMode.texture).initialRoute("course_main")
                .transparencyMode(TransparencyMode.transparent).build<CourseTabFlutterFragment>()

        // Only visitor logins get the entrance refresh.
        private fun updateEnterForVisitor(fragment: CourseTabFlutterFragment) {
            if (UserUtils.isLoginVisitor()) {
                fragment.channel?.updateEnter()
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The Flutter view is added first so the timer layout added afterwards sits above it.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val rootFrame = FrameLayout(context)
        rootFrame.addView(view)

        val childView = LayoutInflater.from(requireContext())
            .inflate(cn.org.dalrifen.solterex.R.layout.layout_experience_timer, null)
        experienceLayout = childView.findViewById(cn.org.dalrifen.solterex.R.id.flExperience)
        experienceTimeView = childView.findViewById(cn.org.dalrifen.solterex.R.id.tvExperience)
        rootFrame.addView(childView)
        childView.bringToFront()
        //重新规划父组件的布局参数
        val layoutParams = childView.layoutParams as? FrameLayout.LayoutParams
        // The layout was inflated with a null root, so its params are the defaults addView
        // assigned; the safe cast turns this block into a no-op if they are another type.
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams?.apply {
            // Pins the badge to the bottom-end corner, 10dp from the right and 82dp from the
            // bottom.
            gravity = Gravity.END or Gravity.BOTTOM
        }?.apply {
            val right = 10.getDp()
            val bottom = 82.getDp()
            this.setMargins(0, 0, right, bottom)
        }
        childView.layoutParams = layoutParams

        // The dialog uses the latest title, which stays null until the experience check returns.
        experienceLayout?.setOnClickListener {
            ExperienceDialog(requireContext(), experienceTitle).showDialog()
        }

        return rootFrame
    }

    override fun onDestroyView() {
        // Pairs with the register call in onViewCreated.
        EventUitl.unregister(this)
        lifecycleScope.cancel()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding pauses the countdown and closes the segment; showing resumes both.
        trackPageDuration(!hidden)
        if (!hidden) showChannelCatalog()
    }

    override fun onStart() {
        super.onStart()
        trackPageDuration(true)
        // The catalog is offered only while visible; later reveals go through onHiddenChanged.
        if (!isHidden) showChannelCatalog()
    }

    override fun onStop() {
        experienceCountDown?.cancel()
        trackPageDuration(false)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventUitl.register(this)
        startCourseExperienceCheck()
    }

    /**
     * Before the Flutter engine is ready the id is stored and applied in initChannel.
     */
    override fun setRouterSelectedChannel(channelId: Long) {
        val ch = channel
        if (ch != null) {
            ch.setRouterSelectedChannel(channelId)
        } else {
            pendingChannelId = channelId // 等待 Flutter 引擎就绪
        }
    }

    private fun scheduleEnterUpdate() {
        // Without the main activity handler the refresh is dropped.
        val handler = AppEngine.getInstance().mainActivityHandler ?: return
        // Refreshes the visitor entrance after a 3000 ms delay.
        handler.postDelayed({ updateEnterForVisitor(this) }, 3000)
    }

    private fun showChannelCatalog() {
        channel?.maybeShowChannelCatalog()
    }

    /**
     * Start restarts the countdown from keepTimeRemaining minus the time since lastTickTime; on
     * the first start lastTickTime is 0 and keepTimeRemaining is 0, so the result is negative and
     * the badge stays hidden.
     */
    private fun trackPageDuration(isStart: Boolean) {
        if (isStart) {
            val tick = SystemClock.elapsedRealtime()
            startKeepTime(keepTimeRemaining - (tick - lastTickTime))
        } else {
            experienceCountDown?.cancel()
            lastTickTime = SystemClock.elapsedRealtime()
        }
        // A stop with an open segment ends it and reports analyticsParams, which tabSwitchCallback
        // keeps up to date.
        if (!isStart && isDurationTracking) {
            isDurationTracking = false
            AnalyticsManager.trackDurationEndFromMap(
                getStr(R.string.v1_ysz_courseHome), analyticsParams
            )
            return
        }
        // A hidden fragment never opens a duration segment.
        if (isHidden) return
        isDurationTracking = true
        AnalyticsManager.trackDurationStart(getStr(R.string.v1_ysz_courseHome))
    }

    private fun startCourseExperienceCheck() {
        // The request runs on IO and its result is applied on Main, where views and countdown
        // state are touched.
        lifecycleScope.launch(Dispatchers.IO) {
            // Failures are swallowed, leaving the badge as it was.
            runCatching {
                val params = CourseExperienceBody()
                val result = ApiManager.getInstance().ktServiceV2.courseExperienceCheck(params)
                coroutineScope {
                    launch(Dispatchers.Main) {
                        result?.body?.let {
                            experienceTitle = it.authGetCourseTaskTitle
                            // The server time is in seconds and is turned into milliseconds; a
                            // null time becomes 0, which hides the badge.
                            startKeepTime((it.authGetCourseTaskTime ?: 0L) * 1000)
                            if (it.showPopup == true) {
                                ExperienceDialog(requireContext(), experienceTitle).showDialog()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Any login change discards the running countdown and re-queries; the visitor refresh is
     * scheduled only on login.
     */
    override fun onLoginSuccess(e: LoginChangeEvent) {
        super.onLoginSuccess(e)
        if (e.isLogin) scheduleEnterUpdate()
        experienceCountDown?.cancel()
        setExperienceVisible(false)
        startCourseExperienceCheck()
    }

    fun closeChannelDirectDialog() {
        channel?.closeChannelDirectDialog()
    }

    private fun setExperienceVisible(isShow: Boolean) {
        experienceLayout?.setIsVisibility(isShow)
        // Zeroing the remainder keeps a later resume from reopening a finished or hidden
        // countdown.
        if (!isShow) keepTimeRemaining = 0
    }

    /**
     * @param durationTime 倒计时时间，毫秒计数
     */
    fun startKeepTime(durationTime: Long) {
        // A zero or negative duration only hides the badge.
        if (durationTime <= 0) {
            setExperienceVisible(false)
            return
        }
        setExperienceVisible(true)

        // Only one countdown may drive the label, so the previous one is stopped first.
        experienceCountDown?.cancel()
        experienceCountDown = null

        experienceTimeView?.text = TimeHelper.getHHMMss(durationTime)
        keepTimeRemaining = durationTime

        // Each tick stores the remaining milliseconds so a pause can resume from them; finishing
        // hides the badge.
        experienceCountDown = ExperienceCountDown(durationTime, { mills ->
            keepTimeRemaining = mills
            experienceTimeView?.text = TimeHelper.getHHMMss(mills)
        }, {
            setExperienceVisible(false)
        }).apply { start() }
    }

    @Subscribe
    fun refreshBottomCourseEntranceData(e: LastWatchCourseEvent) {
        scheduleEnterUpdate()
    }

    @Subscribe
    fun selectedKsbdSubject(@Suppress("UNUSED_PARAMETER") e: SelectedKsbdSubjectEvent) {
        channel?.selectedKsbdSubject()
    }

    // 忽略当前 Activity 自身发出的事件
    @Subscribe
    fun courseLabel(e: CourseLabelEvent) {
        // Events whose hashCode matches this fragment's activity are ignored.
        if (e.hashCode != activity.hashCode()) {
            channel?.courseLabel(e.typeId)
        }
    }

    /**
     * Only this subscriber is delivered on the main thread; the others run on EventBus's default
     * posting thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toggleCourseEntrance(e: ToggleCourseEntranceEvent) {
        channel?.setShowEnter(e.toggle)
    }
}
