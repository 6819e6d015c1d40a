/*
 * Entry bridge through which page JavaScript chooses which other modules are attached to its
 * DWebView. register reads a JSON array of integer codes and adds each matching module under its
 * namespace constant, giving every module the same page. Unknown codes are returned through the
 * onNotFoundFunc handler.
 */
package cn.org.dalrifen.solterex.module.web.call_handler

import android.webkit.JavascriptInterface
import app.callback.ShareWebView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.ref.WeakReference
import webview.bridge.onError
import wendu.dsbridge.DWebView

class Zeus(page: ShareWebView) {

	companion object {
		const val BASE_MODULE = "base"
		const val VIEW_MODULE = "view"
		const val USER_MODULE = "user"
		const val SHARE_MODULE = "share"
		const val MEDIA_MODULE = "media"
		const val FILE_MODULE = "file"
		const val APP_MODULE = "app"
		const val ARTICLE_MODULE = "article"
		const val WECHAT_MODULE = "wechat"
		const val DEVICE_MODULE = "device"

		private fun allowFileAccess(webView: DWebView) {
			webView.settings.allowFileAccess = true
			webView.settings.allowFileAccessFromFileURLs = true
		}
	}

	val page = WeakReference(page)

	@JavascriptInterface
	fun register(msg: Any) {
		if (msg is String) {
			val page = this.page.get() ?: return
			val webView = page.getWebView()
			try {
				// For example, "[1,5,99]" adds the view and media modules, then sends "[99]" to
				// onNotFoundFunc. A body that is not an int array throws and sends
				// onRegisterError, and modules added earlier stay attached.
				val type = object : TypeToken<List<Int>>() {}.type
				val list = Gson().fromJson<List<Int>>(msg, type)
				val plugIns = ArrayList<Int>()
				list.forEach {
					when (it) {
						1 -> webView.addJavascriptObject(ViewJsModule(page),
							VIEW_MODULE)
						2 -> webView.addJavascriptObject(UserJsModule(page),
							USER_MODULE)
						3 -> webView.addJavascriptObject(WeChatJsModule(page),
							WECHAT_MODULE)
						4 -> webView.addJavascriptObject(FileJsModule(page),
							FILE_MODULE)
						// WebView settings are changed on the activity's UI thread because
						// JavascriptInterface methods run on a bridge thread. When getActivity2
						// returns null, the media module is still added.
						5 -> {
							page.getActivity2()?.apply {
								runOnUiThread { allowFileAccess(webView) }
							}
							webView.addJavascriptObject(MediaJsModule(page),
								MEDIA_MODULE)
						}
						6 -> webView.addJavascriptObject(ShareJsModule(page),
							SHARE_MODULE)
						7 -> webView.addJavascriptObject(AppJsModule(page),
							APP_MODULE)
						10 -> webView.addJavascriptObject(ArticleJsModule(page),
							ARTICLE_MODULE)
						11 -> webView.addJavascriptObject(DeviceJsModule(page),
							DEVICE_MODULE)
						else -> plugIns.add(it)
					}
				}
				if (plugIns.isNotEmpty()) {
					webView.callHandler("onNotFoundFunc",
						arrayOf(plugIns.toString()))
				}
			} catch (e: Exception) {
				webView.onError("onRegisterError")
			}
		}
	}

	@JavascriptInterface
	fun remove(msg: Any) {
	}

	@JavascriptInterface
	fun testSyn(msg: Any): String {
		// The message's string form is returned synchronously with a fixed suffix.
		return msg.toString() + "［syn call］"
	}
}
