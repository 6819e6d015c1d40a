/*
 * Exposes three JavaScript bridge calls for the studio application page: two open native studio
 * screens from the hosting ApplyStudioActivity, and one stores a studio id on the shared
 * DSApplication.userInfo and writes it through an ORMLite DAO. The activity is held weakly, so
 * navigation calls that arrive after it is collected do nothing. None of the handlers answers the
 * page through its callback.
 */
package cn.org.dalrifen.solterex.view.activity.web

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.UserInfo
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper
import cn.org.dalrifen.solterex.utils.ToastHelper
import cn.org.dalrifen.solterex.view.activity.CreateStudioActivity
import cn.org.dalrifen.solterex.view.activity.StudioHomeActivity

import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.google.gson.JsonParser
import com.j256.ormlite.dao.Dao

import java.lang.ref.WeakReference
import java.sql.SQLException

class ApplyStudioRegisterHandler(act: ApplyStudioActivity) : IRegisterHandler {
    /**
     * A weak reference lets the activity be collected while the web view still holds these
     * handlers; each use checks it for null.
     */
    private val activityRef: WeakReference<ApplyStudioActivity> = WeakReference(act)
    /**
     * The DAO is fetched once when the handler is constructed, so the database helper must be
     * usable by then.
     */
    private val userInfoDao: Dao<UserInfo, Long> = DBhelper.getHelper().get(UserInfo::class.java)

    override fun registerHandler(webview: BridgeWebView) {
        webview.registerHandler("go2CreateStudio") { data, function -> goToCreateStudio(data, function) }
        webview.registerHandler("go2StudioHome") { data, function -> goToStudioHome(data, function) }
        webview.registerHandler("setStudioId") { data, function -> saveStudioId(data, function) }
    }

    private fun goToCreateStudio(data: String, function: CallBackFunction) {
        activityRef.get()?.let { CreateStudioActivity.start(it, null) }
    }

    private fun goToStudioHome(data: String?, function: CallBackFunction) {
        if (data == null) {
            ToastHelper.show(activityRef.get(), R.string.lack_of_necessary_parameters)
            return
        }
        // The payload must be a JSON object such as {"studioId":12}; a missing key does nothing,
        // while a non-object payload throws from asJsonObject.
        val json = JsonParser().parse(data).asJsonObject
        if (json.has("studioId")) {
            activityRef.get()?.let { StudioHomeActivity.start(it, json.get("studioId").asLong) }
        }
    }

    private fun saveStudioId(data: String, function: CallBackFunction) {
        val json = JsonParser().parse(data).asJsonObject
        if (json.has("studioId")) {
            // The in-memory user takes the new id first; an SQLException from the database write
            // is only printed and not reported to the page.
            DSApplication.userInfo.studioId = json.get("studioId").asLong
            try {
                userInfoDao.update(DSApplication.userInfo)
            } catch (e: SQLException) {
                e.printStackTrace()
            }
        }
    }
}
