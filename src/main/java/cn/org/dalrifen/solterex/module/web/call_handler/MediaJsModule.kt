/*
 * Serves page JavaScript calls for photos, screenshots, image saving and the floating small play
 * window. Each call goes to the ShareWebView, which is held through a WeakReference, so calls made
 * after the page is collected do nothing. saveImage sends HTTP links to showMessage and any other
 * non-empty value to showError. syncSmallWindowPlayInfo reads SmallPlayWindow's current live entry
 * and then clears it.
 */
package cn.org.dalrifen.solterex.module.web.call_handler

import android.webkit.JavascriptInterface
import app.callback.ShareWebView
import cn.org.dalrifen.solterex.course.suspend.SmallPlayWindow
import cn.org.dalrifen.solterex.utils.AppTextUtils
import java.lang.ref.WeakReference
import org.json.JSONObject
import webview.bridge.JsBridgeHelper

class MediaJsModule(page: ShareWebView) {

	private val page = WeakReference(page)

	@JavascriptInterface
	fun choosePhoto(msg: Any) {
		// 打开 相册
		page.get()?.onShow()
	}

	@JavascriptInterface
	fun takePhoto(msg: Any) {
		// 打开 拍照
		page.get()?.onRefresh()
	}

	@JavascriptInterface
	fun selectImage(msg: Any) {
		// 打开 选择方式 dialog
		page.get()?.onFinish()
	}

	@JavascriptInterface
	fun noteScreenshot(options: Any) {
		// The UI-thread result goes to handleScreenshotNote, which ignores it and only calls
		// onCancel on the page.
		JsBridgeHelper.invokeOnUiThread(page, "noteScreenshot", options, ::handleScreenshotNote)
	}

	@JavascriptInterface
	fun saveImage(msg: Any) {
		if (msg is String) {
			val json = JSONObject(msg)
			if (json.has("image")) {
				val imageUrl = json.optString("image", "")
				if (imageUrl.isEmpty()) {
					return
				}
				if (AppTextUtils.isHttpLink(imageUrl)) {
					page.get()?.showMessage(imageUrl)
				} else {
					page.get()?.showError(imageUrl)
				}
			}
		}
	}

    @JavascriptInterface
    fun syncSmallWindowPlayInfo(msg: Any): String {
        // This stays the reply when msg is not a String, when subjectId is absent or not positive,
        // or when the current live has another subjectId.
        var result = "{\"enable\":false}"
        if (msg is String) {
            val json = JSONObject(msg as String)
            val subjectId = json.optLong("subjectId")
            if (subjectId > 0) {
                val current = SmallPlayWindow.getCurrentLive()
                if (current != null && current.subjectId == subjectId) {
                    result = "{\"enable\":true," +
                            "\"liveState\":${current.liveState}," +
                            "\"isPlaying\":${current.isPlaying}," +
                            "\"progress\":${current.progress}," +
                            "\"total\":${current.total}" +
                            "}"
                }
            }
        }
        // This runs on every path, so a repeated call answers enable false unless the current live
        // is set again.
        SmallPlayWindow.setCurrentLive(null)
        return result
    }

	private fun handleScreenshotNote(page: ShareWebView, results: Map<*, *>?) =
		this.page.get()?.onCancel()
}
