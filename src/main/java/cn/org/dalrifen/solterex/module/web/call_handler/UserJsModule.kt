/*
 * Lets page JavaScript read the signed-in user held in DSApplication.userInfo and write authFlag,
 * points and studioId back. Each setter parses msg with Gson's JsonParser, changes the in-memory
 * UserInfo, then persists that same object through the cached UserInfo DAO. Any failure reports
 * the method's name through onError on the page's web view and is logged. The page is held weakly
 * and is used only for that error path.
 */
package cn.org.dalrifen.solterex.module.web.call_handler

import android.webkit.JavascriptInterface
import app.callback.ShareWebView
import app.database2.DatabaseHelper
import app.device.DeviceIdHelper
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.engine.bean.UserInfo
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import com.google.gson.JsonParser
import java.lang.ref.WeakReference
import webview.bridge.onError

class UserJsModule(page: ShareWebView) {

	private val page = WeakReference(page)

	@JavascriptInterface
	fun getUserInfo(msg: Any): String? {
		// This serializes the whole UserInfo through JsonUtils. As in every getter here, msg is
		// ignored.
		return JsonUtils.toJson(DSApplication.userInfo)
	}

	@JavascriptInterface
	fun getGUID(msg: Any): String {
		// A null from the helper becomes "", as in getSession and getPhone, while getOpenId passes
		// null through.
		return DeviceIdHelper.getGuid() ?: ""
	}

	@JavascriptInterface
	fun getUid(msg: Any): Long {
		return DSApplication.userInfo.getUid()
	}

	@JavascriptInterface
	fun getSession(msg: Any): String {
		return DSApplication.userInfo.session ?: ""
	}

	@JavascriptInterface
	fun getOpenId(msg: Any): String? {
		return DSApplication.userInfo.getOpenId()
	}

	@JavascriptInterface
	fun getAuthFlag(msg: Any): Int {
		return DSApplication.userInfo.authFlag
	}

	@JavascriptInterface
	fun getPhone(msg: Any): String {
		return DSApplication.userInfo.getPhone() ?: ""
	}

	@JavascriptInterface
	fun syncUserAuthFlag(msg: Any) {
		try {
			if (msg is String) {
				val json = JsonParser().parse(msg).asJsonObject
				// A missing key makes json.get return null, and asInt then throws into the catch.
				// The field is set before the DAO update, so if the update throws, the in-memory
				// value has already changed.
				val authFlag = json.get("authFlag").asInt
				DSApplication.userInfo.authFlag = authFlag
				DatabaseHelper.getInstance().getCachedDao<UserInfo, Long>(UserInfo::class.java).update(DSApplication.userInfo)
			}
		} catch (e: Exception) {
			page.get()?.getWebView()?.onError("syncUserAuthFlag")
			LogUtils.d(e)
		}
	}

	@JavascriptInterface
	fun setPoint(msg: Any) {
		try {
			if (msg is String) {
				val json = JsonParser().parse(msg).asJsonObject
				val point = json.get("point").asInt
				DSApplication.userInfo.points = point
				DatabaseHelper.getInstance().getCachedDao<UserInfo, Long>(UserInfo::class.java).update(DSApplication.userInfo)
			}
		} catch (e: Exception) {
			page.get()?.getWebView()?.onError("setPoint")
			LogUtils.d(e)
		}
	}

	@JavascriptInterface
	fun setStudioId(msg: Any) {
		try {
			if (msg is String) {
				val json = JsonParser().parse(msg).asJsonObject
				val studioId = json.get("studioId").asLong
				DSApplication.userInfo.studioId = studioId
				DatabaseHelper.getInstance().getCachedDao<UserInfo, Long>(UserInfo::class.java).update(DSApplication.userInfo)
			}
		} catch (e: Exception) {
			page.get()?.getWebView()?.onError("setStudioId")
			LogUtils.d(e)
		}
	}

	@JavascriptInterface
	fun isVisitor(msg: Any): Boolean {
		return DSApplication.userInfo.isVisitor()
	}
}
