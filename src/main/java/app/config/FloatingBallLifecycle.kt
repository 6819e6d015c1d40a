/*
 * Hooks into every activity's lifecycle to add a floating chat-ball button to AI-enabled
 * activities and to count started activities. startedCount rises in onActivityStarted and falls in
 * onActivityStopped. The first start logs a launch event and, for a logged-in user, runs a login
 * check, while the drop to zero flushes the log and disconnects the shared web socket. Each
 * FragmentActivity also gets fragment callbacks that report every resumed fragment to
 * StatisticTracker. The ball is rechecked on every resume but added only once per content view.
 */
package app.config

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import ext.dpToPxInt
import ext.getDimension2
import app.constants2.LogHelper
import app.report.StatisticTracker
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.ai.AiAssistant
import cn.org.dalrifen.solterex.ai.ChatInputPopup
import cn.org.dalrifen.solterex.ai.FloatingBallView
import cn.org.dalrifen.solterex.engine.init.AppInitHelper
import cn.org.dalrifen.solterex.utils.ListUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import cn.org.dalrifen.solterex.websocket.IWsConnect
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlin.jvm.JvmStatic

class FloatingBallLifecycle(applicationContext: Application) : Application.ActivityLifecycleCallbacks {
    var application: Application

    private val fragmentCallbacks = FragmentCallbacks()

    init {
        application = applicationContext
    }

    /**
     * Called on every resume, so it must be idempotent. It leaves early for activities that are
     * not AiAssistant, have AI disabled or have no content view.
     */
    fun showFloatingBallIfNeeded(activity: Activity) {
        if (activity !is AiAssistant || !activity.isAiEnabled()) {
            return
        }

        val container = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        // Scans the children from the top down; an existing FloatingBallView stops the method so a
        // second ball is never stacked.
        for (index in container.childCount - 1 downTo 0) {
            if (container.getChildAt(index) is FloatingBallView) {
                LogUtils.logLazy { "已添加医问答悬浮入口" }
                return
            }
        }

        val floatingBallView = FloatingBallView(activity).apply {
            setImageResource(R.drawable.icon_chat_bot)
            setOnClickListener { view -> onFloatingBallClick(activity, this, view) }
        }

        // The square size is a dimension looked up from a fixed integer id. The ball sits at the
        // bottom start corner, EDGE_MARGIN in from the start edge and 80dp above the bottom.
        val size = 2131165323.getDimension2().toInt()
        val layoutParams = FrameLayout.LayoutParams(size, size).apply {
            gravity = Gravity.START or Gravity.BOTTOM
            setMargins(FloatingBallView.EDGE_MARGIN, 0, 0, 80.dpToPxInt())
        }
        container.addView(floatingBallView, layoutParams)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is FragmentActivity) {
            // The true flag also covers nested child fragments, so they are tracked when resumed.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // Counted before the launch check below, so the first activity to start sees exactly 1.
        startedCount = startedCount.plus(1)
        val sharedWebSocketManager = AppInitHelper.webSocketManager
        // An activity that implements IWsConnect decides whether the shared socket stays
        // connected or is dropped while it is started.
        if (sharedWebSocketManager != null && activity is IWsConnect) {
            if (activity.isNeedWsConnect()) {
                sharedWebSocketManager.connect()
            } else {
                sharedWebSocketManager.disconnect2()
            }
        }
        // Only a start from a count of zero is treated as a launch, such as a cold start or a
        // return from the background.
        if (startedCount == 1) {
            LogHelper.logEvent("自然启动")
            if (UserSessionHelper.isLoggedIn()) {
                ListUtils.checkLoginAndRedirect(activity)
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        showFloatingBallIfNeeded(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount = startedCount.plus(-1)
        // Zero means no activity is visible any more: pending log events are flushed and the
        // socket is dropped whatever individual activities asked for.
        if (startedCount == 0) {
            LogHelper.flush()
            val sharedWebSocketManager = AppInitHelper.webSocketManager
            if (sharedWebSocketManager != null) {
                sharedWebSocketManager.disconnect2()
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    class FragmentCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            // Each resumed fragment is reported every time it resumes, not only on its first show.
            StatisticTracker.trackFragment(f)
        }
    }

    companion object {
        @JvmStatic
        var startedCount: Int = 0

        /**
         * Opens the chat input popup anchored to the ball, then reports the click to the analytics
         * helper.
         */
        @SensorsDataInstrumented
        fun onFloatingBallClick(activity: Activity, floatingBallView: FloatingBallView, view: View) {
            ChatInputPopup(activity).show(floatingBallView)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
