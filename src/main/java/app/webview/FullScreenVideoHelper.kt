/*
 * Puts a WebView's fullscreen custom view, such as a video, over the host activity's decor view,
 * and puts the activity back as it was when the view is hidden. onShowCustomView adds the view at
 * full size. On first entry it records the requested orientation and whether the system bars were
 * visible, then asks for landscape and hides the bars. hideCustomView removes the view, tells the
 * WebView through the stored callback and restores the recorded values. Orientation requests go
 * through applyOrientation, which does nothing when the orientation is reported locked or when
 * rotating would recreate the activity. customView, the callback and the saved values form one
 * session state that hideCustomView clears together.
 */
package app.webview

import android.app.Activity
import android.content.pm.ActivityInfo
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.MediaStoreUtils
import cn.org.dalrifen.solterex.utils.SystemBarsHelper

/**
 * activity may be null; every method checks it before touching the window, orientation or system
 * bars.
 */
class FullScreenVideoHelper(val activity: Activity?) {
    /**
     * Non-null only while a fullscreen session is active; hasCustomView and handleBackPressed
     * depend on it.
     */
    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    // 进入全屏前的屏幕方向，退出全屏时恢复
    private var savedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    /**
     * Null means nothing was recorded, so hideCustomView leaves the system bars as they are.
     */
    private var savedSystemUiState: Boolean? = null

    // 缓存 configChanges 检查结果：旋转时是否不会重建页面
    private var cachedConfigChangeSupport: Boolean? = null

    val hasCustomView: Boolean get() = customView != null

    /**
     * Checks the activity passed in rather than the field, so callers can guard the host value
     * they have already read.
     */
    fun isActivityAlive(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed

    private fun describeView(view: View?): String =
        if (view == null) "null" else "${view.javaClass.simpleName}@${Integer.toHexString(view.hashCode())}"

    /**
     * Each show or hide call logs the host class, the current custom view and the requested and
     * configured orientation. It also logs a stack trace from a new Throwable, so the path that
     * triggered the call can be seen.
     */
    private fun logState(event: String) {
        LogUtils.debug(
            buildString {
                append(event)
                append(" host=")
                append(activity?.javaClass?.simpleName)
                append(", showing=")
                append(describeView(customView))
                append(", requestedOrientation=")
                append(activity?.requestedOrientation)
                append(", configOrientation=")
                append(activity?.resources?.configuration?.orientation)
                appendLine()
                append(Log.getStackTraceString(Throwable("调用栈")))
            }
        )
    }

    fun onShowCustomView(
        view: View?,
        callback: WebChromeClient.CustomViewCallback?,
    ) {
        logState("onShowCustomView view=${describeView(view)}")
        val host = activity
        // A null view cannot be shown, so the WebView is told straight away that the custom view
        // is hidden, and no state changes.
        if (view == null) {
            callback?.onCustomViewHidden()
            return
        }
        val decorView = host?.window?.decorView as? ViewGroup
        // Without a decor view or a live activity there is nowhere to attach the view, so the
        // request is rejected the same way.
        if (host == null || decorView == null || !isActivityAlive(host)) {
            callback?.onCustomViewHidden()
            return
        }

        val previousView = customView
        // A repeated call with the view already on screen keeps the container and saved state and
        // only takes a new non-null callback.
        if (previousView === view) {
            LogUtils.warn(TAG, "同一个全屏View重复回调，已忽略 view=${describeView(view)}")
            // 仅更新 callback，沿用当前全屏容器
            if (callback != null) {
                customViewCallback = callback
            }
            return
        }
        // When the page switches to a different view, the old one is detached and its callback is
        // replaced without being called.
        if (previousView != null) {
            // 切换为另一个全屏View时原地替换
            LogUtils.warn(TAG, "全屏View变更，原地替换 old=${describeView(previousView)} new=${describeView(view)}")
            (previousView.parent as? ViewGroup)?.removeView(previousView)
        }
        customView = view
        customViewCallback = callback

        // Example: requested orientation is portrait, view A is shown, then view B.
        // savedOrientation stays portrait rather than landscape, so hiding B returns to portrait.
        if (previousView == null) {
            // 首次进入才记住原始方向；切换场景下保留原记录
            savedOrientation = host.requestedOrientation
            // 记住进入前系统栏是否可见
            savedSystemUiState = SystemBarsHelper.isSystemBarsVisible(host)
        }

        view.visibility = View.VISIBLE
        // -1 is MATCH_PARENT for both sizes, so the view covers the whole decor view above the
        // activity content.
        decorView.addView(view, FrameLayout.LayoutParams(-1, -1))
        applyOrientation(host, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        SystemBarsHelper.setSystemBarsVisible(host, false)
    }

    /**
     * Computed once per helper and cached. If reading ActivityInfo throws, support stays true and
     * that value is cached as well.
     */
    private fun supportsRotationWithoutRecreate(host: Activity): Boolean {
        cachedConfigChangeSupport?.let { return it }
        var support = true
        try {
            val flags = host.packageManager
                .getActivityInfo(host.componentName, 0)
                .configChanges
            val required = ActivityInfo.CONFIG_ORIENTATION or
                ActivityInfo.CONFIG_SCREEN_SIZE or
                ActivityInfo.CONFIG_SCREEN_LAYOUT or
                ActivityInfo.CONFIG_SMALLEST_SCREEN_SIZE
            // Keeps only the required bits absent from the manifest. Example: flags include
            // orientation and screenSize but not screenLayout, so missing is just
            // CONFIG_SCREEN_LAYOUT. That logs a warning but still allows rotation.
            val missing = required and flags.inv()
            if (missing != 0) {
                LogUtils.warn(
                    TAG,
                    "${host.javaClass.name} 缺少 android:configChanges=" +
                        "\"orientation|screenSize|keyboardHidden|keyboard|" +
                        "screenLayout|smallestScreenSize\"，" +
                        "视频全屏切横屏会重建页面导致全屏失效",
                )
            }
            // 缺少 orientation 或 screenSize 时旋转会重建页面，不切换方向
            val critical = ActivityInfo.CONFIG_ORIENTATION or
                ActivityInfo.CONFIG_SCREEN_SIZE
            // Infix and binds tighter than !=, so this tests (missing and critical) != 0. If
            // screenSize is absent, support becomes false and no orientation is ever requested.
            if (missing and critical != 0) {
                support = false
            }
        } catch (e: Exception) {
            LogUtils.error(e)
        }
        cachedConfigChangeSupport = support
        return support
    }

    private fun applyOrientation(
        host: Activity,
        orientation: Int,
    ) {
        // When either check fails, the orientation request is skipped silently.
        if (MediaStoreUtils.ActivityOrientationHelper.isOrientationLockedOreo(host)) return
        if (!supportsRotationWithoutRecreate(host)) return
        try {
            host.requestedOrientation = orientation
        } catch (e: Exception) {
            LogUtils.error(e)
        }
    }

    /**
     * Returns true only when back was used to leave fullscreen, so the caller should not handle it
     * further.
     */
    fun handleBackPressed(): Boolean {
        if (!hasCustomView) return false
        hideCustomView()
        return true
    }

    fun hideCustomView() {
        logState("onHideCustomView")
        val showingView = customView ?: return
        val callback = customViewCallback
        val recoveredOrientation = savedOrientation
        val recoveredSystemUiState = savedSystemUiState
        // State is cleared before removing the view and calling the callback, so a nested
        // hideCustomView reached from onCustomViewHidden stops at the null check.
        customView = null
        customViewCallback = null
        savedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        savedSystemUiState = null
        (showingView.parent as? ViewGroup)?.removeView(showingView)
        callback?.onCustomViewHidden()

        // Removing the view and notifying the WebView happen even for a dead activity; only
        // restoring orientation and system bars needs a live host.
        val host = activity ?: return
        if (!isActivityAlive(host)) {
            return
        }
        applyOrientation(host, recoveredOrientation)
        recoveredSystemUiState?.let { SystemBarsHelper.setSystemBarsVisible(host, it) }
    }

    companion object {
        private const val TAG = "WebViewVideoFullScreen"
    }
}
