/*
 * Exposes native operations to JavaScript in a web page: each @JavascriptInterface method takes a
 * JSON argument from the page, parses it, and applies it to the hosting ShareWebView, its
 * activity, toolbar or window, or to the app's event bus. Many methods hand the raw argument,
 * together with their own name, to JsBridgeHelper.invokeOnUiThread and act in a callback that
 * receives the page and a parsed map. The rest parse with JsonParser themselves, post work through
 * runOnUiThread, and report parse failures back to the page with onError. Status bar transparency
 * is the one stateful flow: saveStatusBar records the window state once, and restoreStatusBar
 * writes it back and clears the record.
 */
package cn.org.dalrifen.solterex.module.web.call_handler

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.JavascriptInterface
import androidx.core.view.ViewCompat
import app.callback.H5JsRouter
import app.callback.HasToolbar
import app.callback.ShareWebView
import app.course.detail.ReportGroupEntry
import app.model.DialogConfig
import app.route.Router
import kotlin.math.roundToInt
import app.webview.WebViewHelper
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.course.detail.note.H5EditCourseData
import cn.org.dalrifen.solterex.home.bean.feed.InteractionComponentBean
import cn.org.dalrifen.solterex.utils.ActivityNavigator
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.SystemBarsHelper
import cn.org.dalrifen.solterex.utils.SystemUtils
import cn.org.dalrifen.solterex.utils.ViewUtil
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import cn.org.dalrifen.solterex.view.activity.LoginActivityNew
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import event.EventRecord
import event.ExtraEvent
import java.lang.ref.WeakReference
import webview.bridge.JsBridgeHelper
import webview.bridge.onCancel
import webview.bridge.onConfirm
import webview.bridge.onError

class ViewJsModule(h5Page: ShareWebView) {

    /**
     * Created lazily by the first startActByName or startActByNameForResult call and reused
     * afterwards, so both entry points share one router bound to the same page reference.
     */
    private var actLauncher: H5JsRouter? = null
    /**
     * Window state recorded before the status bar is made transparent. A non-null value means a
     * snapshot is pending, which stops a second transparent request from overwriting the original
     * state with already-transparent values.
     */
    private var savedStatusBar: StatusBarSnapshot? = null
    /**
     * Weak, so the bridge does not keep the page and its activity alive. Each entry point returns
     * early or skips its work once the reference has been cleared.
     */
    private val h5Page: WeakReference<ShareWebView> = WeakReference(h5Page)

    @JavascriptInterface
    fun attentionLocation(args: Any) = JsBridgeHelper.invokeOnUiThread(h5Page, "attentionLocation", args) { page, map ->
        if (map != null) {
            // originY is read as a Long with 0 as the default, then narrowed to Int for
            // onInteractionIndex.
            page.onInteractionIndex(JsBridgeHelper.getLongOrDefault(map, "originY", 0L).toInt())
        }
    }

    @JavascriptInterface
    fun callPhoneNumber(args: Any) = JsBridgeHelper.invokeOnUiThread(h5Page, "callPhoneNumber", args) { page, map ->
        val context = page.getActivity2() ?: return@invokeOnUiThread
        if (map == null) return@invokeOnUiThread
        val phoneNumber = JsBridgeHelper.getString(map, "phoneNumber", "")
        try {
            val intent = Intent(Intent.ACTION_DIAL).apply {
                // ACTION_DIAL only opens the dialer with the number filled in. If phoneNumber is
                // missing, the empty default is used and the URI is just the tel: scheme.
                data = Uri.parse("tel:$phoneNumber")
            }
            // A failure to start, such as no app handling the intent, is caught and only printed.
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun cancelLeftBackButtonClick(any: Any) = JsBridgeHelper.invokeOnUiThread(h5Page, "cancelLeftBackButtonClick", any) { page, map ->
        if (map != null) {
            // Any nonzero cancel value passes true and zero or a missing key passes false. For
            // example, {"cancel":1} gives setFullscreen(true).
            page.setFullscreen(JsBridgeHelper.getLongOrDefault(map, "cancel", 0L).toInt() != 0)
        }
    }

    @JavascriptInterface
    fun closeTakeNoteDialog(args: Any) = JsBridgeHelper.invokeOnUiThread(h5Page, "closeTakeNoteDialog", args) { page, map ->
        val courseData = if (map != null) {
            H5EditCourseData(
                JsBridgeHelper.getLong(map, "id"),
                JsBridgeHelper.getStringOrEmpty(map, "content"),
                JsBridgeHelper.getStringOrEmpty(map, "contentFormat"),
                JsBridgeHelper.getStringOrEmpty(map, "imgInfo"),
                JsBridgeHelper.getLong(map, "status").toInt(),
                JsBridgeHelper.getStringOrEmpty(map, "updateTime"),
            ).apply {
                tip = JsBridgeHelper.getStringOrEmpty(map, "tip")
            }
        } else {
            null
        }
        // Reads the page again through the weak reference instead of using the callback's page
        // argument.
        h5Page.get()?.onCourseEdited(courseData)
    }

    @JavascriptInterface
    fun cleanMemory() {
        // Passes null args because there is nothing to parse. clearCache(true) also removes the
        // WebView's cached files on disk.
        JsBridgeHelper.invokeOnUiThread(h5Page, "cleanMemory", null) { page, _ ->
            page.getWebView()?.clearCache(true)
        }
    }

    @JavascriptInterface
    fun closeAct(arg: Any) {
        // Ignores its argument and calls the page on the bridge thread, not through the UI-thread
        // helper.
        h5Page.get()?.showProgress()
    }

    @JavascriptInterface
    fun examTest(args: Any) = JsBridgeHelper.invokeOnUiThread(h5Page, "examTest", args) { page, map ->
        if (map != null) {
            // Maps the page's typeId, text and routerUrl fields onto a ReportGroupEntry, which is
            // posted on the event bus. Nothing is posted for a null map.
            val report = ReportGroupEntry().apply {
                groupId = JsBridgeHelper.getStringOrEmpty(map, "typeId")
                leftSideText = JsBridgeHelper.getStringOrEmpty(map, "text")
                routerUrl = JsBridgeHelper.getStringOrEmpty(map, "routerUrl")
            }
            EventBusHelper.post(report)
        }
    }

    @JavascriptInterface
    fun getComponentInteractionResult(args: Any) = JsBridgeHelper.invokeOnUiThread(h5Page, "getComponentInteractionResult", null) { page, _ ->
        val payload = args.toString()
        val result = if (payload.isEmpty()) {
            null
        } else {
            try {
                JsonUtils.getGson().fromJson(payload, InteractionComponentBean::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } ?: return@invokeOnUiThread
        page.showInteraction(result)
    }

    @JavascriptInterface
    fun hiddenStatusBar(any: Any) {
        val webView = h5Page.get() ?: return
        try {
            // Only a String argument is parsed; anything else returns silently, without onError.
            if (any !is String) return
            val json = JsonParser().parse(any).asJsonObject
            // A missing isHide key is ignored. A present but non-boolean value throws and is
            // reported to the page through onError.
            if (!json.has(KEY_IS_HIDE)) return
            val hide = json.get(KEY_IS_HIDE).asBoolean
            val activity = webView.getActivity2() ?: return
            // Parsing runs on the bridge thread and only the page update is posted to the UI
            // thread. Errors inside the posted block are logged but not reported to the page.
            activity.runOnUiThread {
                try {
                    webView.setBackEnabled(hide)
                } catch (e: Exception) {
                    LogUtils.logError(e)
                }
            }
        } catch (e: Exception) {
            LogUtils.logError(e)
            webView.getWebView().onError("hiddenStatusBar")
        }
    }

    @JavascriptInterface
    fun hiddenTitleBar(any: Any) {
        val webView = h5Page.get() ?: return
        try {
            if (any !is String) return
            // Same parse rules as hiddenStatusBar: a non-string argument or a missing isHide key
            // returns quietly, and bad JSON is reported through onError.
            val json = JsonParser().parse(any).asJsonObject
            if (!json.has(KEY_IS_HIDE)) return
            val hide = json.get(KEY_IS_HIDE).asBoolean
            // If the activity is gone, the safe call skips the update without any report.
            webView.getActivity2()?.runOnUiThread {
                try {
                    webView.setNavBarVisible(hide)
                } catch (e: Exception) {
                    LogUtils.logError(e)
                }
            }
        } catch (e: Exception) {
            LogUtils.logError(e)
            webView.getWebView().onError("hiddenTitleBar")
        }
    }

    @JavascriptInterface
    fun hiddenTitleNav(any: Any) {
        val webView = h5Page.get() ?: return
        try {
            if (any !is String) return
            // Same flow as hiddenTitleBar, but the parsed isHide value is passed to
            // setShareEnabled.
            val json = JsonParser().parse(any).asJsonObject
            if (!json.has(KEY_IS_HIDE)) return
            val hide = json.get(KEY_IS_HIDE).asBoolean
            webView.getActivity2()?.runOnUiThread {
                try {
                    webView.setShareEnabled(hide)
                } catch (e: Exception) {
                    LogUtils.logError(e)
                }
            }
        } catch (e: Exception) {
            LogUtils.logError(e)
            webView.getWebView().onError("hiddenTitleNav")
        }
    }

    @JavascriptInterface
    fun hideCloseBtnOC(arg: Any) = JsBridgeHelper.invokeOnUiThread(h5Page, "hideCloseBtnOC", arg) { page, map ->
        val activity = page.getActivity2()
        // Only activities implementing HasToolbar can be changed; others are ignored.
        if (activity !is HasToolbar || map == null) return@invokeOnUiThread
        // isHide is read as a number here, unlike the hidden* methods that read it as a boolean.
        // For example, {"isHide":1} hides the toolbar, while 0 or a missing key shows it.
        if (JsBridgeHelper.getLongOrDefault(map, KEY_IS_HIDE, 0L).toInt() != 0) {
            activity.toolbar.hide()
        } else {
            activity.toolbar.show()
        }
    }

    @JavascriptInterface
    fun hideShareBtnOC(arg: Any) = JsBridgeHelper.invokeOnUiThread(h5Page, "hideShareBtnOC", arg) { page, map ->
        val activity = page.getActivity2()
        if (activity !is HasToolbar || map == null) return@invokeOnUiThread
        // Same numeric rule for the right-hand button: nonzero hides it, zero or missing shows it.
        if (JsBridgeHelper.getLongOrDefault(map, KEY_IS_HIDE, 0L).toInt() != 0) {
            activity.toolbar.hideRight()
        } else {
            activity.toolbar.showRight()
        }
    }

    @JavascriptInterface
    fun jumpMiniProgram(args: Any) {
        val webView = h5Page.get() ?: return
        webView.getActivity2()?.runOnUiThread {
            try {
                // The argument check and all parsing happen inside the UI-thread block, so a bad
                // payload is reported through JsBridgeHelper.reportError rather than onError.
                if (args !is String) return@runOnUiThread
                // A null parse result becomes an empty map, after which the casts below throw and
                // the error is reported.
                val miniProgramJson = JsonUtils.fromJson<Map<String, Any?>>(args)
                    ?: HashMap<String, Any>()
                val originalId = miniProgramJson["originalId"] as String
                val target = miniProgramJson["target"] as String
                // miniprogramType must arrive as a Long; any other type makes the cast throw and
                // the error is reported.
                val miniprogramType = miniProgramJson["miniprogramType"] as Long
                // Re-reads the activity through the weak reference in case the page went away
                // before the block ran.
                val activity = h5Page.get()?.getActivity2() ?: return@runOnUiThread
                val api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
                val req = WXLaunchMiniProgram.Req().apply {
                    this.userName = originalId
                    path = target
                    this.miniprogramType = miniprogramType.toInt()
                }
                // sendReq returning false is treated as WeChat not being available, and a toast is
                // shown.
                if (!api.sendReq(req)) {
                    activity.showToast(R.string.wx_app_not_installed)
                }
            } catch (e: Exception) {
                JsBridgeHelper.reportError(h5Page, "jumpMiniProgram", e)
            }
        }
    }

    @JavascriptInterface
    fun jumpWithRoute(args: Any) = JsBridgeHelper.invokeOnUiThread(h5Page, "jumpWithRoute", args) { page, map ->
        if (map != null) {
            // An absent routerUrl passes the empty default on to Router.navigate.
            val routerUrl = JsBridgeHelper.getString(map, "routerUrl", "")
            Router.navigate(routerUrl)
        }
    }

    @JavascriptInterface
    fun modifyRightButtonTitle(any: Any) = JsBridgeHelper.invokeOnUiThread(h5Page, "modifyRightButtonTitle", any) { page, map ->
        page.showShareDialog()
        val activity = page.getActivity2()
        if (activity !is HasToolbar || map == null) return@invokeOnUiThread
        activity.toolbar.setRightText(JsBridgeHelper.getStringOrEmpty(map, "title"))
    }

    @JavascriptInterface
    fun noticeApp(args: Any) = JsBridgeHelper.invokeOnUiThread(h5Page, "noticeApp", args) { page, map ->
        if (map == null) return@invokeOnUiThread
        // type is read as a Long and narrowed to Int. An event type of -100 is dropped without
        // posting.
        val eventType = JsBridgeHelper.getLong(map, KEY_TYPE).toInt()
        if (eventType == -100) return@invokeOnUiThread
        @Suppress("UNCHECKED_CAST")
        val data = map["data"] as? Map<String, Any?> ?: return@invokeOnUiThread
        val event = ExtraEvent(eventType, JsBridgeHelper.copyWithExtras(data))
        EventBusHelper.post(event)
    }

    @JavascriptInterface
    fun sendAppEvent(args: Any) = JsBridgeHelper.invokeOnUiThread(h5Page, "sendAppEvent", args) { page, map ->
        if (map != null) {
            // eventId and arg become an EventRecord; missing fields become empty strings.
            val event = EventRecord(
                JsBridgeHelper.getStringOrEmpty(map, "eventId"),
                JsBridgeHelper.getStringOrEmpty(map, "arg")
            )
            EventBusHelper.post(event)
        }
    }

    @JavascriptInterface
    fun setBackMode(args: Any) {
        val webView = h5Page.get() ?: return
        try {
            if (args !is String) return
            val json = JsonParser().parse(args).asJsonObject
            // backMode is required and must be readable as an int; its value goes to setProgress
            // on the page, on the bridge thread.
            if (!json.has("backMode")) return
            h5Page.get()?.setProgress(json.get("backMode").asInt)
        } catch (e: Exception) {
            LogUtils.logError(e)
            webView.getWebView().onError("setBackMode")
        }
    }

    @JavascriptInterface
    fun setBarColor(arg: Any) {
        // Non-string arguments and activities without a toolbar are rejected before any parsing.
        if (arg !is String) return
        val webView = h5Page.get() ?: return
        val activity = webView.getActivity2()
        if (activity !is HasToolbar) return
        activity.runOnUiThread {
            try {
                // The color is parsed inside the UI-thread block, so a malformed payload is
                // reported through onError from there. The same color goes to the toolbar
                // background and to the status bar.
                val color = parseColor(arg)
                activity.toolbar.setBgColor(color)
                SystemUtils.setStatusBarColor2(color, activity)
            } catch (e: Exception) {
                LogUtils.logError(e)
                webView.getWebView().onError("setBarColor")
            }
        }
    }

    @JavascriptInterface
    fun setBarContentColor(arg: Any) {
        if (arg !is String) return
        val webView = h5Page.get() ?: return
        val activity = webView.getActivity2()
        if (activity !is HasToolbar) return
        activity.runOnUiThread {
            try {
                // Accepts the same alpha/red/green/blue object as setBarColor, but only the
                // toolbar's content color changes.
                activity.toolbar.setContentColor(parseColor(arg))
            } catch (e: Exception) {
                LogUtils.logError(e)
                webView.getWebView().onError("setBarContentColor")
            }
        }
    }

    @JavascriptInterface
    @Deprecated(message = "5.9.0【含】以后，请调用 hideCloseBtnOC 方法")
    fun setBarLeftVisibility(arg: Any) {
        if (arg !is String) return
        val webView = h5Page.get() ?: return
        val activity = webView.getActivity2()
        if (activity !is HasToolbar) return
        activity.runOnUiThread {
            try {
                // A missing visibility key makes get return null and the dereference throws, which
                // is logged and reported through onError.
                val visibility = JsonParser().parse(arg).asJsonObject.get(KEY_VISIBILITY).asBoolean
                if (visibility) {
                    activity.toolbar.showRight()
                } else {
                    activity.toolbar.hide()
                }
            } catch (e: Exception) {
                LogUtils.logError(e)
                webView.getWebView().onError("setBarLeftVisibility")
            }
        }
    }

    @JavascriptInterface
    fun setBarRightText(arg: Any) {
        if (arg !is String) return
        val webView = h5Page.get() ?: return
        val activity = webView.getActivity2()
        if (activity !is HasToolbar) return
        activity.runOnUiThread {
            try {
                val json = JsonParser().parse(arg).asJsonObject
                // text must be present and a string; otherwise the exception is reported through
                // onError.
                activity.toolbar.setRightText(json.get("text").asString)
            } catch (e: Exception) {
                LogUtils.logError(e)
                webView.getWebView().onError("setBarRightText")
            }
        }
    }

    @JavascriptInterface
    @Deprecated(message = "5.9.0【含】以后，请调用 hideShareBtnOC 方法")
    fun setBarRightVisibility(arg: Any) {
        if (arg !is String) return
        val webView = h5Page.get() ?: return
        val activity = webView.getActivity2()
        if (activity !is HasToolbar) return
        activity.runOnUiThread {
            try {
                val visibility = JsonParser().parse(arg).asJsonObject.get(KEY_VISIBILITY).asBoolean
                if (visibility) {
                    activity.toolbar.show()
                } else {
                    activity.toolbar.hideRight()
                }
            } catch (e: Exception) {
                LogUtils.logError(e)
                webView.getWebView().onError("setBarRightVisibility")
            }
        }
    }

    @JavascriptInterface
    fun setBarTitle(arg: Any) {
        if (arg !is String) return
        val webView = h5Page.get() ?: return
        try {
            val activity = webView.getActivity2()
            if (activity !is HasToolbar) return
            // Parsed before posting, so malformed JSON is reported through onError. A missing
            // title passes null to setTitle through the safe call.
            val json = JsonParser().parse(arg).asJsonObject
            activity.runOnUiThread {
                try {
                    activity.toolbar.setTitle(json.get("title")?.asString)
                } catch (e: Exception) {
                    LogUtils.logError(e)
                }
            }
        } catch (e: Exception) {
            LogUtils.logError(e)
            webView.getWebView().onError("setBarTitle")
        }
    }

    @JavascriptInterface
    fun setFullScreen(args: Any) = JsBridgeHelper.invokeOnUiThread(h5Page, "setFullScreen", args) { page, map ->
        val activity = page.getActivity2()
        if (map == null) return@invokeOnUiThread
        // isFull both enables scrolling on the page and, through SystemBarsHelper, sets the
        // landscape mode. The activity is passed unchecked, so it may be null here.
        val isFull = JsBridgeHelper.getBoolean(map, "isFull", false)
        h5Page.get()?.setScrollEnabled(isFull)
        SystemBarsHelper.setLandscape(activity, isFull)
    }

    @JavascriptInterface
    @Deprecated(message = "5.9.0【含】以后请改用 cancelLeftBackButtonClick、modifyRightButtonTitle 方法")
    fun setInterceptBarEvent(any: Any) {
        val webView = h5Page.get() ?: return
        try {
            if (any !is String) return
            val json = JsonParser().parse(any).asJsonObject
            // flag is required; its boolean value goes to setRefreshEnabled on the UI thread.
            if (!json.has(KEY_FLAG)) return
            val flag = json.get(KEY_FLAG).asBoolean
            webView.getActivity2()?.runOnUiThread {
                try {
                    webView.setRefreshEnabled(flag)
                } catch (e: Exception) {
                    LogUtils.logError(e)
                }
            }
        } catch (e: Exception) {
            LogUtils.logError(e)
            webView.getWebView().onError("setInterceptBarEvent")
        }
    }

    @JavascriptInterface
    fun setScreenLight(args: Any) = JsBridgeHelper.invokeOnUiThread(h5Page, "setScreenLight", args) { page, map ->
        val activity = page.getActivity2() ?: return@invokeOnUiThread
        if (map == null) return@invokeOnUiThread
        // Only ever adds FLAG_KEEP_SCREEN_ON. isLight false or missing leaves any earlier flag in
        // place, since nothing here clears it.
        if (JsBridgeHelper.getBoolean(map, "isLight", false)) {
            activity.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    @JavascriptInterface
    fun setStatusBarColorAndMode(args: Any) {
        val webView = h5Page.get() ?: return
        if (args !is String) return
        try {
            val json = JsonParser().parse(args).asJsonObject
            // mode is required. The same JSON must also carry alpha, red, green and blue, because
            // parseColor reads the whole argument again.
            if (!json.has(KEY_MODE)) return
            val mode = json.get(KEY_MODE).asInt
            val activity = webView.getActivity2() ?: return
            activity.runOnUiThread {
                try {
                    ActivityNavigator.setStatusBarColor(activity, parseColor(args))
                    // mode 1 passes true to setStatusBarDarkMode; any other value passes false. A
                    // color parse failure in this block is only logged.
                    ActivityNavigator.setStatusBarDarkMode(activity, mode == 1)
                } catch (e: Exception) {
                    LogUtils.logError(e)
                }
            }
        } catch (e: Exception) {
            LogUtils.logError(e)
            webView.getWebView().onError("setStatusBarColorAndMode")
        }
    }

    @JavascriptInterface
    fun setStatusBarTransparent(args: Any) {
        val webView = h5Page.get() ?: return
        if (args !is String) return
        try {
            val json = JsonParser().parse(args).asJsonObject
            if (!json.has(KEY_IS_TRANSPARENT)) return
            val isTransparent = json.get(KEY_IS_TRANSPARENT).asBoolean
            val activity = webView.getActivity2() ?: return
            activity.runOnUiThread {
                try {
                    // Transparent first takes the snapshot and then clears the bar. Not
                    // transparent restores the snapshot, or falls back to setupStatusBar if none
                    // was taken.
                    if (isTransparent) {
                        saveStatusBar(activity)
                        ActivityNavigator.setStatusBarTransparent(activity)
                    } else {
                        restoreStatusBar(activity)
                    }
                } catch (e: Exception) {
                    LogUtils.logError(e)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            webView.getWebView().onError("setStatusBarTransparent")
        }
    }

    @JavascriptInterface
    fun setViewPortEnable(args: Any) = JsBridgeHelper.invokeOnUiThread(h5Page, "setViewPortEnable", args) { page, map ->
        if (map == null) return@invokeOnUiThread
        // Reads the web view through the weak reference; isEnable defaults to false.
        WebViewHelper.applyViewportMode(
            view = h5Page.get()?.getWebView(),
            enableViewport = JsBridgeHelper.getBoolean(map, "isEnable", false),
        )
    }

    @JavascriptInterface
    fun showDialog(arg: Any) {
        if (arg !is String) return
        val view = h5Page.get() ?: return
        val activity = view.getActivity2() ?: return
        activity.runOnUiThread {
            // Parsed on the UI thread. Missing button texts fall back to the default labels below.
            val config = Gson().fromJson(arg, DialogConfig::class.java)
            val dialog = AlertDialog.Builder(view.getActivity2(), R.style.Dialog_JS_Bridge_Custom)
                .setMessage(config.message)
                .setPositiveButton(config.positiveTxt ?: "确定") { dialog, _ ->
                    dialog.cancel()
                    // Both buttons cancel the dialog and send the config's type back to the page,
                    // so the page can tell which dialog was answered and how.
                    view.getWebView().onConfirm(config.type)
                }
                .setNegativeButton(config.negativeTxt ?: "取消") { dialog, _ ->
                    dialog.cancel()
                    view.getWebView().onCancel(config.type)
                }
                .create()

            config.colorInfo?.let { color ->
                val target = Color.argb(255, color.red, color.green, color.blue)
                // The text color is set in the show listener because AlertDialog only returns its
                // buttons from getButton once the dialog has been shown.
                dialog.setOnShowListener {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(target)
                }
            }

            dialog.show()
        }
    }

    @JavascriptInterface
    fun startActByName(arg: Any) {
        // Lazy creation shared with startActByNameForResult; the call is forwarded with this
        // method's name so the router can tell the two apart.
        if (actLauncher == null) {
            actLauncher = H5JsRouter(h5Page)
        }
        actLauncher?.handleJsCall(arg, "startActByName")
    }

    @JavascriptInterface
    fun startActByNameForResult(arg: Any) {
        // Same lazy router as startActByName, forwarded with this method's name.
        if (actLauncher == null) {
            actLauncher = H5JsRouter(h5Page)
        }
        actLauncher?.handleJsCall(arg, "startActByNameForResult")
    }

    @JavascriptInterface
    fun startLoginActivity(any: Any) {
        val webView = h5Page.get() ?: return
        val activity = webView.getActivity2() ?: return
        activity.runOnUiThread {
            try {
                // Starts the login screen on the UI thread; the argument is ignored and failures
                // are only logged.
                LoginActivityNew.start(activity)
            } catch (e: Exception) {
                LogUtils.logError(e)
            }
        }
    }

    @JavascriptInterface
    fun topMarginZero(args: Any): Int {
        JsBridgeHelper.invokeOnUiThread(h5Page, "topMarginZero", args) { page, _ ->
            page.reloadPage()
        }
        // Returns at once, without waiting for the reload, with the status bar height converted
        // from pixels to dp and rounded. For example, 72 px at density 3.0 gives 24.
        return (ViewUtil.getStatusBarHeight() / ViewUtil.getResources().displayMetrics.density).roundToInt()
    }

    @JavascriptInterface
    fun videoFullButClick(args: Any) = JsBridgeHelper.invokeOnUiThread(h5Page, "videoFullButClick", args) { page, map ->
        if (map == null) return@invokeOnUiThread
        // isFull, false by default, sets scroll enabled on the page. Unlike setFullScreen, this
        // does not change orientation.
        h5Page.get()?.setScrollEnabled(JsBridgeHelper.getBoolean(map, "isFull", false))
    }

    @JavascriptInterface
    fun scanCode(args: Any) {
    }

    /**
     * Expects an object with alpha in 0..1 and red, green and blue in 0..255. Alpha is scaled and
     * truncated, so 0.5 gives 127. Any missing key throws, and every caller catches that.
     */
    fun parseColor(value: String): Int {
        val json = JsonParser().parse(value).asJsonObject
        return Color.argb(
            (255 * json.get("alpha").asDouble).toInt(),
            json.get("red").asInt,
            json.get("green").asInt,
            json.get("blue").asInt
        )
    }

    fun saveStatusBar(activity: BaseActivity) {
        // Only the first snapshot is kept, so repeated transparent requests preserve the state
        // from before the first one.
        if (savedStatusBar != null) return
        val window = activity.window ?: return
        val content = getContentView(window)
        // contentFitsSystemWindows stays null when there is no content child, and restore then
        // leaves that property alone.
        savedStatusBar = StatusBarSnapshot(
            windowFlags = window.attributes.flags,
            statusBarColor = window.statusBarColor,
            systemUiVisibility = window.decorView.systemUiVisibility,
            contentFitsSystemWindows = content?.fitsSystemWindows,
        )
    }

    fun getContentView(window: Window): View? {
        // First child of the window's content frame, which is the activity's own root view, or
        // null if no layout has been set yet.
        return window.findViewById<ViewGroup?>(Window.ID_ANDROID_CONTENT)?.getChildAt(0)
    }

    fun restoreStatusBar(activity: BaseActivity) {
        val window = activity.window ?: return
        // Without a snapshot, the bar is reset to an opaque default layout instead.
        val snapshot = savedStatusBar ?: run {
            setupStatusBar(activity, window)
            return
        }
        // Each of these two flags is set or cleared to match the saved flags word; the whole word
        // is not copied back.
        setWindowFlag(window, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, snapshot.windowFlags)
        setWindowFlag(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, snapshot.windowFlags)
        window.statusBarColor = snapshot.statusBarColor
        window.decorView.systemUiVisibility = snapshot.systemUiVisibility
        val content = getContentView(window)
        snapshot.contentFitsSystemWindows?.let {
            content?.fitsSystemWindows = it
            content?.let(ViewCompat::requestApplyInsets)
        }
        // Cleared so the next transparent request takes a fresh snapshot.
        savedStatusBar = null
    }

    fun setupStatusBar(activity: BaseActivity, window: Window) {
        // Clearing translucency and letting the window draw the bar background makes the bar color
        // take effect again.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // 取消内容延伸到状态栏下方
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.inv()
        val content = getContentView(window)
        // Content is made to fit system windows again and insets are re-requested, so the layout
        // is redone below the status bar.
        content?.fitsSystemWindows = true
        content?.let(ViewCompat::requestApplyInsets)
        ActivityNavigator.resetStatusBar(activity)
    }

    fun setWindowFlag(window: Window, flag: Int, flags: Int) {
        // Checks whether every bit of flag is set in flags. For example, flag 0x04 with flags 0x0C
        // adds it, while flags 0x08 clears it.
        if (flags and flag == flag) {
            window.addFlags(flag)
        } else {
            window.clearFlags(flag)
        }
    }

    /**
     * Holds exactly the values that restoreStatusBar writes back; the Boolean is nullable so that
     * an absent content view can be recorded.
     */
    data class StatusBarSnapshot(
        val windowFlags: Int,
        val statusBarColor: Int,
        val systemUiVisibility: Int,
        val contentFitsSystemWindows: Boolean?,
    )

    companion object {
        /**
         * JSON keys shared by the bridge methods when reading page arguments.
         */
        const val KEY_TITLE = "title"
        const val KEY_VISIBILITY = "visibility"
        const val KEY_NEXT_INFO = "nextInfo"
        const val KEY_FLAG = "flag"
        const val KEY_IS_HIDE = "isHide"
        const val KEY_IS_TRANSPARENT = "isTransparent"
        const val KEY_MODE = "mode"
        const val KEY_PAGE_URL = "pageUrl"
        const val KEY_TYPE = "type"
        const val KEY_AUTH_FLAG = "authFlag"
        const val KEY_CANCEL_BTN_STR = "cancelBtnStr"
        const val KEY_IS_SUCCESS = "isSuccess"
    }
}
