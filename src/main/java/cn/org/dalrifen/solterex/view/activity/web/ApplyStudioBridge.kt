/*
 * Exposes three JavaScript-bridge handlers that let the page in ApplyStudioActivity open the
 * studio-creation screen, open a studio's home screen, or store a studio id for the current user.
 * The last two read a JSON payload with a "studioId" field. The activity is held weakly, so screen
 * changes are skipped once it is gone. A stored id is written to the in-memory user and then to
 * the database.
 */
package cn.org.dalrifen.solterex.view.activity.web

import app.database2.DatabaseHelper
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.UserInfo
import cn.org.dalrifen.solterex.utils.ToastUtils
import cn.org.dalrifen.solterex.view.activity.CreateStudioActivity
import cn.org.dalrifen.solterex.view.activity.StudioHomeActivity
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.google.gson.JsonParser
import com.j256.ormlite.dao.Dao
import com.github.lzyzsd.jsbridge.CallBackFunction
import java.lang.ref.WeakReference
import java.sql.SQLException

class ApplyStudioBridge(act: ApplyStudioActivity) : WebViewAttacher {
    /**
     * Each handler re-reads this weak reference and skips the activity work when it returns null,
     * so the bridge never keeps the activity alive.
     */
    private val activityRef: WeakReference<ApplyStudioActivity> = WeakReference(act)
    /**
     * Fetched once at construction and used only by saveStudioId to persist the updated user row.
     */
    private val userDao: Dao<UserInfo, Long> = DatabaseHelper.getInstance().getCachedDao<UserInfo, Long>(UserInfo::class.java)

    override fun attach(webview: BridgeWebView) {
        // Handler names are the strings the page's JavaScript calls, so attach has to run before
        // the page invokes them.
        webview.registerHandler("go2CreateStudio") { data, callback -> openCreateStudio(data, callback) }
        webview.registerHandler("go2StudioHome") { data, callback -> openStudioHome(data, callback) }
        webview.registerHandler("setStudioId") { data, callback -> saveStudioId(data, callback) }
    }

    private fun openCreateStudio(data: String?, callback: CallBackFunction) {
        val act = activityRef.get()
        act?.let { CreateStudioActivity.start(it, null) }
    }

    private fun openStudioHome(data: String?, callback: CallBackFunction) {
        // A null payload shows the "invalid" toast instead of being parsed.
        if (data == null) {
            ToastUtils.showToast(activityRef.get(), R.string.invalid)
            return
        }
        val jsonObject = JsonParser().parse(data).asJsonObject
        // Payloads without "studioId" are ignored; for example {"studioId": 42} opens the studio
        // home for id 42.
        if (jsonObject.has("studioId")) {
            val act = activityRef.get()
            if (act != null) {
                StudioHomeActivity.start(act, jsonObject.get("studioId").asLong)
            }
        }
    }

    private fun saveStudioId(data: String, callback: CallBackFunction) {
        val jsonObject = JsonParser().parse(data).asJsonObject
        if (jsonObject.has("studioId")) {
            // The shared in-memory user is changed first, so it keeps the new id even when the
            // database update below throws.
            DSApplication.userInfo.studioId = jsonObject.get("studioId").asLong
            try {
                userDao.update(DSApplication.userInfo)
            } catch (e: SQLException) {
                e.printStackTrace()
            }
        }
    }
}
