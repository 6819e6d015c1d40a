/*
 * Turns page share requests into ShareBean, ShareChannelManager and ShareIconBean values and hands
 * them to the weakly held ShareWebView. share and getShareInfoOC both use buildShareBean and
 * differ only in the key that supplies the image. getShareType reads isBase64Image and decides
 * both the bean's image type and saveImage's branch. sharePdf leaves the work to JsBridgeHelper
 * and saves the file named in its results.
 */
package cn.org.dalrifen.solterex.module.web.call_handler

import android.webkit.JavascriptInterface
import app.callback.ShareWebView
import app.model.H5ShareBean
import cn.org.dalrifen.solterex.engine.bean.ShareBean
import cn.org.dalrifen.solterex.engine.bean.ShareIconBean
import com.google.gson.Gson
import java.lang.ref.WeakReference
import org.json.JSONObject
import share.ShareChannelManager
import webview.bridge.JsBridgeHelper

class ShareJsModule(page: ShareWebView) {

	companion object {
		const val TYPE_DEFAULT = 0
		const val TYPE_PRIMARY = 1
		const val TYPE_SECONDARY = 2
		const val IS_BASE64_IMAGE = "isBase64Image"

		/**
		 * A null or non-Map result saves nothing.
		 */
		private fun sharePdfCallback(page: ShareWebView, results: Map<*, *>?) {
			@Suppress("UNCHECKED_CAST")
			(results as? Map<String, Any?>)?.apply {
				val path = JsBridgeHelper.getStringOrEmpty(this, "path")
				val name = JsBridgeHelper.getStringOrEmpty(this, "name")
				page.saveFileToDevice(path, name)
			}
		}
	}

	private val page = WeakReference(page)
	private val gson = Gson()

	/**
	 * There are three states: an absent key gives TYPE_DEFAULT, a value of 0 gives TYPE_SECONDARY
	 * and any other value gives TYPE_PRIMARY. optInt yields 0 for a non-numeric value, so
	 * "isBase64Image":"yes" counts as secondary.
	 */
	private fun getShareType(json: JSONObject): Int {
		return if (json.has(IS_BASE64_IMAGE)) {
			if (json.optInt(IS_BASE64_IMAGE) == 0) {
				TYPE_SECONDARY
			} else {
				TYPE_PRIMARY
			}
		} else {
			TYPE_DEFAULT
		}
	}

	private fun getPlatform(json: JSONObject): Int {
		return json.optInt("platform", 0)
	}

	private fun buildShareBean(json: JSONObject, shareImage: String = "shareImg"): ShareBean {
		val shareBean = ShareBean(
			json.optString("title", ""),
			json.optString("brief", ""),
			json.optString(shareImage, "https://img.assets.example/www/doctor.png-80"),
			json.optString("shareUrl", ""))
		val shareType = getShareType(json)
		// For example, isBase64Image 1 gives image type 3, isBase64Image 0 gives 2, and an absent
		// key gives 1.
		val type = when (shareType) {
			TYPE_PRIMARY -> 3
			TYPE_SECONDARY -> 2
			else -> 1
		}
		shareBean.setImageType(type)
		shareBean.userName = json.optString("userName", "")
		shareBean.webpageUrl = json.optString("webpageUrl", "")
		shareBean.path = json.optString("path", "")
		shareBean.hdImageUrl = json.optString("hdImageUrl", "")
		shareBean.miniprogramType = json.optInt("miniprogramType", shareBean.defaultMiniprogramType)
		return shareBean
	}

	@JavascriptInterface
	fun share(shareInfo: Any) {
		if (shareInfo is String) {
			val json = JSONObject(shareInfo)
			page.get()?.onShareInfoIndex(buildShareBean(json), getPlatform(json))
		}
	}

	@JavascriptInterface
	fun getShareInfoOC(msg: Any) {
		if (msg is String) {
			val json = JSONObject(msg)
			page.get()?.onShareBeanTapped(buildShareBean(json, "shareImage"))
		}
	}

	@JavascriptInterface
	fun invokeShareFunction(msg: Any) {
		if (msg is String) {
			page.get()?.onIconStyleChanged(getPlatform(JSONObject(msg)))
		}
	}

	@JavascriptInterface
	fun modifySharePlatforms(msg: Any) {
		try {
			if (msg !is String) return
			val page = this.page.get() ?: return
			val json = JSONObject(msg)
			// A shareList key takes precedence and platforms and custom are then ignored. A null
			// parsed list ends the call without notifying the page.
			if (json.has("shareList")) {
				val bean = gson.fromJson(msg, H5ShareBean::class.java)
				val iconList = bean.shareList
				if (iconList != null) {
					return page.onShareIconsChanged(iconList)
				}
				return
			}
			val targets = if (json.has("platforms")) {
				val targets = json.optString("platforms")
				if (targets.isEmpty()) return
				// For example, "3,,6" splits to "3", "" and "6", and the empty piece is dropped,
				// giving [3, 6]. A non-numeric piece throws NumberFormatException, which the catch
				// below absorbs, so the page hears nothing.
				targets.split(",")
					.filter { it.isNotEmpty() }
					.map { it.toInt() }
			} else null
			// Without a platforms key, target stays null. Only the six codes below change the
			// builder, and any other number in the list is ignored.
			val target = targets?.run {
				ShareChannelManager.builder()
					.enablePlatform3(contains(3))
					.enablePlatform4(contains(4))
					.enablePlatform5(contains(5))
					.enablePlatform6(contains(6))
					.enablePlatform14(contains(14))
					.enablePlatform16(contains(16))
					.build()
			}
			// Each custom entry needs id, title and icon, otherwise getInt or getString throws and
			// the whole call is dropped. subscriptState becomes 1 only when isShowSubscript is
			// present and true.
			val icons = if (json.has("custom")) {
				ArrayList<ShareIconBean>().apply {
					val jsonArray = json.getJSONArray("custom")
					val length = jsonArray.length()
					for (i in 0 until length) {
						val item = jsonArray.getJSONObject(i)
						ShareIconBean().also {
							it.id = item.getInt("id")
							it.title = item.getString("title")
							it.icon = item.getString("icon")
							if (item.has("isShowSubscript")
								&& item.getBoolean("isShowSubscript")) {
								it.subscriptState = 1
							}
							add(it)
						}
					}
				}
			} else null
			this.page.get()?.onShareTargetChanged(target, icons)
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	@JavascriptInterface
	fun sharePdf(msg: Any) {
		JsBridgeHelper.invokeOnUiThread(page, "sharePdf", msg, ::sharePdfCallback)
	}

	@JavascriptInterface
	fun getRankingPoster(msg: Any): String? {
		// Both poster getters ignore msg and return the page's text, or null once the page is
		// gone.
		return page.get()?.text
	}

	@JavascriptInterface
	fun getTopicPoster(msg: Any): String? {
		return page.get()?.text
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
				// A message without isBase64Image is TYPE_DEFAULT and matches neither branch, so
				// nothing is shown.
				when (getShareType(json)) {
					TYPE_PRIMARY -> page.get()?.showError(imageUrl)
					TYPE_SECONDARY -> page.get()?.showMessage(imageUrl)
				}
			}
		}
	}
}
