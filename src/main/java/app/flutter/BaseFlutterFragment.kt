/*
 * Hosts a Flutter page inside a fragment and links it to native code through one method channel.
 * configureFlutterEngine creates the channel, and cleanUpFlutterEngine detaches and drops it.
 * Every outgoing call goes through sendToFlutter, so a call made outside that window is silently
 * lost. Incoming calls reach onFlutterCall, where subclasses hook in through handleFlutterMethod
 * and createExtraParams. From onCreate to onDestroy the fragment is on the event bus: login
 * changes become channel calls, and hide/show transitions become page show and hide calls.
 */
package app.flutter

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.membership.LoginChangeEvent
import cn.org.dalrifen.solterex.flutter.FlutterHelper
import cn.org.dalrifen.solterex.flutter.channel.SingleMethodChannel
import cn.org.dalrifen.solterex.utils.EventBusHelper
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Flutter页面Fragment基类
 *
 * The page talks to native code over one method channel. A call from Dart goes first to
 * handleFlutterMethod, which pages override; a call it leaves (returns false) gets the common
 * handling here, and a method nobody knows is answered with notImplemented.
 */
open class BaseFlutterFragment : FlutterFragment() {

    /**
     * Set only between configureFlutterEngine and cleanUpFlutterEngine.
     */
    private var channel: MethodChannel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses declare @Subscribe methods; registering twice is skipped by EventBusHelper.
        EventBusHelper.register(this)
    }

    override fun onDestroy() {
        // Pairs with the register in onCreate; without it the bus would keep delivering login
        // events to a destroyed fragment.
        EventBusHelper.unregister(this)
        super.onDestroy()
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        // SingleMethodChannel holds the common handling; it hands each call to onFlutterCall first.
        channel = SingleMethodChannel(this, flutterEngine.dartExecutor)
    }

    override fun cleanUpFlutterEngine(flutterEngine: FlutterEngine) {
        // The handler is removed before the reference is dropped, so Dart calls during engine
        // shutdown no longer reach this fragment.
        channel?.setMethodCallHandler(null)
        channel = null
        super.cleanUpFlutterEngine(flutterEngine)
    }

    /**
     * A call from Dart: the page's own handleFlutterMethod first, then common.init here; false leaves the call to
     * SingleMethodChannel's common handling.
     */
    fun onFlutterCall(method: String, args: Map<String, Any?>?, result: MethodChannel.Result): Boolean {
        // The page's override is asked even for common.init, so returning true there replaces the
        // common values.
        if (handleFlutterMethod(method, args, result)) return true
        if (method == EventNames.COMMON_INIT) {
            result.success(createInitParams())
            return true
        }
        return false
    }

    /**
     * Handles a call from the Flutter page; returns true only when the call was answered here.
     */
    open fun handleFlutterMethod(
        method: String,
        args: Map<String, Any?>?,
        result: MethodChannel.Result
    ): Boolean = false

    /**
     * Extra values that this page hands to Flutter on common.init, beside the common ones.
     */
    open fun createExtraParams(): Map<String, String> = emptyMap()

    /**
     * The common values (user, session, environment, ids) read now, plus the page's extra values.
     */
    fun createInitParams(): Map<String, Any?> {
        val params: MutableMap<String, Any?> = FlutterHelper.getCommonArgMap()
        // Extras are added last, so an extra under a key the common map already has replaces the
        // common value.
        params.putAll(createExtraParams())
        return params
    }

    /**
     * Calls methodName on the Flutter side; may be called from any thread and is dropped while
     * the page has no engine.
     */
    fun sendToFlutter(methodName: String, data: Any? = null) {
        // Channel calls belong on the main thread, so other threads post the call instead. The
        // posted block reads channel when it runs, so a cleanup in between drops the call.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            channel?.invokeMethod(methodName, data)
        } else {
            Handler(Looper.getMainLooper()).post { channel?.invokeMethod(methodName, data) }
        }
    }

    fun notifyFlutter(methodName: String) {
        sendToFlutter(methodName)
    }

    open fun notifyPageShow() {
        sendToFlutter(EventNames.UI_PAGE_SHOW)
    }

    open fun notifyPageHide() {
        sendToFlutter(EventNames.UI_PAGE_HIDE)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Called only on fragment hide/show transactions, not on pause or resume.
        if (hidden) notifyPageHide() else notifyPageShow()
    }

    /**
     * A login is passed to the page with the new common values; a logout refreshes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onLoginChange(event: LoginChangeEvent) {
        onLoginSuccess(event)
    }

    /**
     * Runs for logouts too. An override has to keep the isLogin split, or logouts stop refreshing
     * the page.
     */
    open fun onLoginSuccess(e: LoginChangeEvent) {
        if (e.isLogin) {
            sendToFlutter(EventNames.COMMON_LOGIN_SUCCESS, createInitParams())
        } else {
            sendToFlutter(EventNames.UI_REFRESH)
        }
    }

    companion object {
        /** The channel the Flutter pages call native code on. */
        const val CHANNEL_NAME = "ysz_lib_channel"
    }
}
