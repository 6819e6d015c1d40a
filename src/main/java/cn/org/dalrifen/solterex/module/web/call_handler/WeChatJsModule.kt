/*
 * Bridges WeChat payment and account binding for the page. invokeWechatPay passes six fields from
 * the JSON to PayManager. bindWeChat starts authorization through WeChatLoginUtils, and
 * BindCallback hands the result to the page.
 */
package cn.org.dalrifen.solterex.module.web.call_handler

import android.webkit.JavascriptInterface
import app.callback.ShareWebView
import android.view.View
import cn.org.dalrifen.solterex.engine.manager.PayManager
import wechat.WeChatLoginUtils
import cn.org.dalrifen.solterex.utils.ActionViewCallback
import java.lang.ref.WeakReference
import org.json.JSONException
import org.json.JSONObject
import webview.bridge.onPayResultListener

class WeChatJsModule(page: ShareWebView) {

	private val page = WeakReference(page)

	@JavascriptInterface
	fun invokeWechatPay(options: Any) {
		if (options is String) {
			try {
				val json = JSONObject(options)
				// getString throws JSONException when any of the six keys is absent, and the page
				// is then told result 3.
				PayManager.getInstance().wechatPay(
					json.getString("partnerid"),
					json.getString("prepayid"),
					json.getString("package"),
					json.getString("noncestr"),
					json.getString("timestamp"),
					json.getString("sign"))
			} catch (e: JSONException) {
				page.get()?.getWebView()?.onPayResultListener(3)
				e.printStackTrace()
			}
		}
	}

	@JavascriptInterface
	fun bindWeChat(msg: Any) {
		val pageView = this.page.get() ?: return
		val activity = pageView.getActivity2() ?: return
		WeChatLoginUtils.authorize(activity, BindCallback(pageView))
	}

	/**
	 * This holds the page strongly for as long as the authorization keeps the callback, unlike the
	 * module's weak reference.
	 */
	private class BindCallback(private val page: ShareWebView) : ActionViewCallback {

		override fun getView(): View? = null

		// WeChat could not be asked (not installed, or the request was refused): the page keeps
		// waiting for a bind result that does not come.
		override fun onAction() {}

		override fun onCancel() {}

		override fun onResult(nickName: String, openid: String, unionid: String) {
			// The openid comes first, then nickName. unionid is not passed on.
			page.onShareTextsChanged(openid, nickName)
		}
	}
}
