/*
 * Registers the general JavaScript bridge calls that any BaseWebViewActivity page can use: closing
 * the activity, asking about or performing history back navigation, setting the title, title bar
 * colours and back or close flags, toggling title bar visibility, passing share details and
 * starting image selection. Each handler parses its JSON payload and forwards the values to the
 * activity, which is held weakly and skipped once collected. Only canGoBack, and goBack when there
 * is no history, reply to the page; the image selection callback is handed to the activity
 * instead.
 */
package cn.org.dalrifen.solterex.view.activity.web

import android.Manifest
import android.text.TextUtils

import cn.org.dalrifen.solterex.utils.PromptUtil

import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import java.lang.ref.WeakReference

import org.json.JSONException
import org.json.JSONObject

class BaseRegisterHandler(act: BaseWebViewActivity) : IRegisterHandler {

	private val activityRef: WeakReference<BaseWebViewActivity> = WeakReference(act)

	override fun registerHandler(webview: BridgeWebView) {
		webview.registerHandler("closeAct") { data, function ->
			handleCloseAct(data, function)

		}
		webview.registerHandler("canGoBack") { data, function ->
			handleCanGoBack(webview, data, function)
		}
		webview.registerHandler("goBack") { data, function ->
			handleGoBack(webview, data, function)
		}
		webview.registerHandler("setTitle") { data, function ->
			handleSetTitle(data, function)
		}
		webview.registerHandler("setCloseImmediately") { data, function ->
			handleSetCloseImmediately(data, function)
		}
		webview.registerHandler("setGoBackFlag") { data, function ->
			handleSetGoBackFlag(data, function)
		}
		webview.registerHandler("setTitleColor") { data, function ->
			handleSetTitleColor(data, function)
		}
		webview.registerHandler("setNavTitleColor") { data, function ->
			handleSetNavTitleColor(data, function)
		}
		webview.registerHandler("hideShareBtn") { data, function ->
			handleHideShareBtn(data, function)
		}
		webview.registerHandler("setShareInfo") { data, function ->
			handleSetShareInfo(data, function)
		}
		webview.registerHandler("selectImage") { data, function ->
			handleSelectImage(data, function)
		}
	}

	private fun handleCloseAct(data: String, function: CallBackFunction) {
		activityRef.get()?.finish()
	}

	/**
	 * Replies {"canGoBack":true} or {"canGoBack":false}, taken from the web view's own history.
	 */
	private fun handleCanGoBack(webview: BridgeWebView, data: String, function: CallBackFunction) {
		val jsonObject = JsonObject()
		jsonObject.addProperty("canGoBack", webview.canGoBack())
		function.onCallBack(jsonObject.toString())
	}

	private fun handleSelectImage(data: String, function: CallBackFunction) {
		activityRef.get()?.let { activity ->
			PromptUtil.showPermissionHintDialog(activity, 1,
					arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
							Manifest.permission.READ_EXTERNAL_STORAGE))
			// No reply is sent here; after the permission hint dialog is requested with code 1,
			// the bridge callback is handed to the activity through setUploadCallback.
			activity.setUploadCallback(function)
		}

	}

	/**
	 * With history the page just navigates back and gets no reply; only at the first page does it
	 * receive {"canGoBack":false}.
	 */
	private fun handleGoBack(webview: BridgeWebView, data: String, function: CallBackFunction) {
		if (webview.canGoBack()) {
			webview.goBack()
		} else {
			val jsonObject = JsonObject()
			jsonObject.addProperty("canGoBack", false)
			function.onCallBack(jsonObject.toString())
		}
	}

	private fun handleSetTitle(data: String, function: CallBackFunction) {
		val jsonParser = JsonParser()
		// A missing title key passes null to setWebTitle, whereas in the flag and colour handlers
		// below a missing key throws.
		activityRef.get()?.setWebTitle(jsonParser.parse(data).asJsonObject.get("title")?.asString)
	}

	private fun handleSetCloseImmediately(data: String, function: CallBackFunction) {
		val jsonParser = JsonParser()
		activityRef.get()?.setBriefClosesActivity(
				jsonParser.parse(data).asJsonObject.get("flag").asBoolean)
	}

	private fun handleSetGoBackFlag(data: String, function: CallBackFunction) {
		val jsonParser = JsonParser()
		activityRef.get()?.setGoBackInWeb(
				jsonParser.parse(data).asJsonObject.get("flag").asBoolean)
	}

    private fun handleSetTitleColor(data: String, function: CallBackFunction) {
        val jsonParser = JsonParser()
        // The payload is parsed once per channel; {"red":255,"green":128,"blue":0} passes 255, 128
        // and 0.
        activityRef.get()?.setTitleBarColor(jsonParser.parse(data).asJsonObject.get("red").asInt,
            jsonParser.parse(data).asJsonObject.get("green").asInt,
            jsonParser.parse(data).asJsonObject.get("blue").asInt)
    }

    private fun handleSetNavTitleColor(data: String, function: CallBackFunction) {
        val jsonParser = JsonParser()
        // alpha is read as a double, for example 0.5, while the three colour channels are read as
        // integers.
        activityRef.get()?.setTitleBarContentColor(
            jsonParser.parse(data).asJsonObject.get("alpha").asDouble,
            jsonParser.parse(data).asJsonObject.get("red").asInt,
            jsonParser.parse(data).asJsonObject.get("green").asInt,
            jsonParser.parse(data).asJsonObject.get("blue").asInt)
    }

	private fun handleHideShareBtn(data: String, function: CallBackFunction) {
		try {
			val json = JSONObject(data)
			// Without an isHide key nothing changes; the value goes unchanged to setTitleBarShown,
			// and malformed JSON is only printed.
			if (json.has("isHide")) {
				activityRef.get()?.setTitleBarShown(
						json.getBoolean("isHide"))
			}
		} catch (e: JSONException) {
			e.printStackTrace()
		}
	}

	private fun handleSetShareInfo(data: String, function: CallBackFunction) {
		// An empty payload is skipped; absent keys become empty strings, so {"title":"A"} sets
		// title A with an empty brief, URL and image.
		if (!TextUtils.isEmpty(data)) {
			try {
				val json = JSONObject(data)
				val title = json.optString("title", "")
				val detail = json.optString("brief", "")
				val targetUrl = json.optString("shareUrl", "")
				val thumburl = json.optString("shareImg", "")
				activityRef.get()?.setShareInfo(title, detail, targetUrl, thumburl)
			} catch (e: JSONException) {
				e.printStackTrace()
			}
		}
	}
}
