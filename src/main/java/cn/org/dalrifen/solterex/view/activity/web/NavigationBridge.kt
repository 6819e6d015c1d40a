/*
 * Registers eleven JavaScript-bridge handlers that let a page in BaseWebViewActivity control
 * navigation and the title bar. They cover closing the activity, querying or performing web
 * history back, title text and colours, close and back behaviour flags, the share button and share
 * data, and image selection. Each handler parses its JSON payload and forwards the values to the
 * weakly held activity, doing nothing to it once it is gone. Only canGoBack, and goBack when there
 * is no history, reply to the page directly. selectImage passes its callback to the activity
 * instead.
 */
package cn.org.dalrifen.solterex.view.activity.web

import android.text.TextUtils
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.github.lzyzsd.jsbridge.CallBackFunction
import java.lang.ref.WeakReference
import org.json.JSONException
import org.json.JSONObject

class NavigationBridge(act: BaseWebViewActivity) : WebViewAttacher {
    private val activityRef: WeakReference<BaseWebViewActivity> = WeakReference(act)

    override fun attach(webview: BridgeWebView) {
        webview.registerHandler("closeAct") { data, callback -> onCloseAct(data, callback) }
        // The closure captures this webview, so history checks always refer to the view that
        // received the call.
        webview.registerHandler("canGoBack") { data, callback -> onCanGoBack(webview, data, callback) }
        webview.registerHandler("goBack") { data, callback -> onGoBack(webview, data, callback) }
        webview.registerHandler("setTitle") { data, callback -> onSetTitle(data, callback) }
        webview.registerHandler("setCloseImmediately") { data, callback -> onSetCloseImmediately(data, callback) }
        webview.registerHandler("setGoBackFlag") { data, callback -> onSetGoBackFlag(data, callback) }
        webview.registerHandler("setTitleColor") { data, callback -> onSetTitleColor(data, callback) }
        webview.registerHandler("setNavTitleColor") { data, callback -> onSetNavTitleColor(data, callback) }
        webview.registerHandler("hideShareBtn") { data, callback -> onHideShareBtn(data, callback) }
        webview.registerHandler("setShareInfo") { data, callback -> onSetShareInfo(data, callback) }
        webview.registerHandler("selectImage") { data, callback -> onSelectImage(data, callback) }
    }

    private fun onCloseAct(data: String, callback: CallBackFunction) {
        activityRef.get()?.finish()
    }

    private fun onCanGoBack(view: BridgeWebView, data: String, callback: CallBackFunction) {
        val result = JsonObject()
        result.addProperty("canGoBack", view.canGoBack())
        // The reply is JSON such as {"canGoBack":true}.
        callback.onCallBack(result.toString())
    }

    private fun onGoBack(view: BridgeWebView, data: String, callback: CallBackFunction) {
        // When history exists, the view navigates back without replying. Only the no-history case
        // answers {"canGoBack":false}.
        if (view.canGoBack()) {
            view.goBack()
        } else {
            val result = JsonObject()
            result.addProperty("canGoBack", false)
            callback.onCallBack(result.toString())
        }
    }

    private fun onSetTitle(data: String, callback: CallBackFunction) {
        val parser = JsonParser()
        // A payload such as {"title":"Home"} sets the title, and a missing "title" key passes
        // null.
        activityRef.get()?.setWebTitle(
            parser.parse(data).asJsonObject.get("title")?.asString
        )
    }

    private fun onSetCloseImmediately(data: String, callback: CallBackFunction) {
        val parser = JsonParser()
        // Expects {"flag": true} or {"flag": false}, forwarded unchanged.
        activityRef.get()?.setBriefClosesActivity(
            parser.parse(data).asJsonObject.get("flag").asBoolean
        )
    }

    private fun onSetGoBackFlag(data: String, callback: CallBackFunction) {
        val parser = JsonParser()
        activityRef.get()?.setGoBackInWeb(
            parser.parse(data).asJsonObject.get("flag").asBoolean
        )
    }

    private fun onSetTitleColor(data: String, callback: CallBackFunction) {
        val parser = JsonParser()
        // The payload is parsed once per channel; {"red":255,"green":128,"blue":0} passes 255, 128
        // and 0 in that order.
        activityRef.get()?.setTitleBarColor(
            parser.parse(data).asJsonObject["red"].asInt,
            parser.parse(data).asJsonObject["green"].asInt,
            parser.parse(data).asJsonObject["blue"].asInt
        )
    }

    private fun onSetNavTitleColor(data: String, callback: CallBackFunction) {
        val parser = JsonParser()
        // Alpha is read as a double and the channels as ints, for example
        // {"alpha":0.5,"red":0,"green":0,"blue":0}.
        activityRef.get()?.setTitleBarContentColor(
            parser.parse(data).asJsonObject["alpha"].asDouble,
            parser.parse(data).asJsonObject["red"].asInt,
            parser.parse(data).asJsonObject["green"].asInt,
            parser.parse(data).asJsonObject["blue"].asInt
        )
    }

    private fun onHideShareBtn(data: String, callback: CallBackFunction) {
        try {
            val dataJson = JSONObject(data)
            // The "isHide" value is forwarded as is. A payload without the key changes nothing,
            // and invalid JSON is only logged.
            if (dataJson.has("isHide")) {
                activityRef.get()?.setTitleBarShown(dataJson.getBoolean("isHide"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun onSetShareInfo(data: String?, callback: CallBackFunction) {
        // TextUtils.isEmpty treats null and "" alike, so neither is parsed.
        if (!TextUtils.isEmpty(data)) {
            try {
                val dataJson = JSONObject(data)
                // Missing fields become empty strings, so updateShareInfo always receives four
                // non-null values.
                val title = dataJson.optString("title", "")
                val brief = dataJson.optString("brief", "")
                val shareUrl = dataJson.optString("shareUrl", "")
                val shareImg = dataJson.optString("shareImg", "")
                activityRef.get()?.updateShareInfo(title, brief, shareUrl, shareImg)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    private fun onSelectImage(data: String, callback: CallBackFunction) {
        // No reply is sent here; the callback is handed to the activity instead of being answered.
        activityRef.get()?.setUploadCallback(callback)
    }
}
