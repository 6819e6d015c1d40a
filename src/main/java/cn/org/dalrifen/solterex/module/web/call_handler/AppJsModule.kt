/*
 * Exposes app-level features to H5 pages as JavascriptInterface methods: upgrade prompts,
 * notification and network status, volume and brightness, analytics clicks, per-page key/value
 * storage and third-party authorization records. Each module holds its page only weakly and looks
 * it up again on every call, returning a default once the page is gone. UI work goes through
 * JsBridgeHelper.invokeOnUiThread with companion callbacks that receive the page and the parsed
 * argument map; getters return their value synchronously. The "sp_h5" preferences file is shared
 * by setKeyValue and getKeyValue. ThirdCompanyAuth rows are keyed by platform and the current
 * user's uid.
 */
package cn.org.dalrifen.solterex.module.web.call_handler

import android.content.Context
import android.webkit.JavascriptInterface
import app.agreement.LoginChecker
import app.callback.ShareWebView
import app.database2.DatabaseHelper
import app.model.FlagBean
import app.network.report.ThirdCompanyAuth
import app.update.UpdateTipDialog
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.SystemUtils
import cn.org.dalrifen.solterex.utils.VolumeBrightnessController
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.j256.ormlite.dao.Dao
import java.lang.ref.WeakReference
import org.json.JSONObject
import webview.bridge.JsBridgeHelper
import webview.bridge.onError
import net.dorraro.NetworkMonitor
import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager
import wendu.dsbridge.CompletionHandler

/**
 * 应用能力桥接
 *
 */
class AppJsModule(h5Page: ShareWebView) {

    /**
     * Weak, so the bridge does not keep the page alive; every method resolves it per call and
     * falls back to doing nothing or returning a default.
     */
    val h5PageRef = WeakReference(h5Page)

    @JavascriptInterface
    fun upgradeApp(args: Any) {
        // showUpgradeDialog ignores the map; it only needs the page's activity to start the
        // version check.
        JsBridgeHelper.invokeOnUiThread(h5PageRef, "upgradeApp", args, ::showUpgradeDialog)
    }

    /**
     * 获取通知开关状态
     */
    @JavascriptInterface
    fun getNotificationStatus(args: Any): Boolean {
        // A missing page or activity also yields false, so JS cannot tell that apart from
        // notifications being turned off.
        h5PageRef.get()?.getActivity2()?.let {
            return SystemUtils.areNotificationsEnabled(it)
        }
        return false
    }

    @JavascriptInterface
    fun trackClick(args: Any) {
        // Only the "content" field of the parsed map reaches analytics; a missing field is sent as
        // an empty string.
        JsBridgeHelper.invokeOnUiThread(h5PageRef, "trackClick", args, ::reportClickEvent)
    }

    @JavascriptInterface
    fun uploadSensorArticleDetailClickEvent(args: Any) {
        LogUtils.logInfo("uploadSensorArticleDetailClickEvent--->args=$args")
        // Unlike the other calls, this one passes args in string form. "type" is read as a long,
        // and a missing "title" becomes an empty string.
        JsBridgeHelper.invokeOnUiThread(h5PageRef, "uploadSensorArticleDetailClickEvent", args.toString()) { _, mapData ->
            if (mapData != null) {
                h5PageRef.get()?.setVideoSource(
                    JsBridgeHelper.getLong(mapData, "type"),
                    JsBridgeHelper.getStringOrEmpty(mapData, "title")
                )
            }
        }
    }

    /**
     * 修改音量和亮度
     */
    @JavascriptInterface
    fun changeSoundOrBrightness(args: Any) {
        // The raw args go along with the map because adjustSoundOrBrightness parses args again as
        // JSON; the map is only used as a null check.
        JsBridgeHelper.invokeOnUiThread(h5PageRef, "changeSoundOrBrightness", args) { h5, mapData ->
            adjustSoundOrBrightness(args, h5, mapData)
        }
    }

    /**
     * 改变三方授权状态
     */
    @JavascriptInterface
    fun changeThirdPlatformAuthStatus(args: Any) {
        val dao = DatabaseHelper.getInstance()
            .getCachedDao<ThirdCompanyAuth, Long>(ThirdCompanyAuth::class.java)
        val record = ThirdCompanyAuth()
        if (args !is String) {
            return
        }
        try {
            // Input must be a JSON object with "platform", "authStatus" and "time"; a missing
            // field or malformed input throws and is reported back through
            // JsBridgeHelper.reportError.
            val jsonObject: JsonObject = JsonParser().parse(args).asJsonObject
            val authCompany: String = jsonObject["platform"].asString
            val authStatus: Boolean = jsonObject["authStatus"].asBoolean
            val time: Long = jsonObject["time"].asLong
            when {
                authStatus -> {
                    // 启用授权
                    val record = findAuthRecord(dao, authCompany) ?: record
                    record.authStatus = 1
                    record.authCompany = authCompany
                    record.uid = DSApplication.userInfo.uid
                    record.authTime = time
                    dao.createOrUpdate(record)
                }
                else -> {
                    // 取消授权
                    findAuthRecord(dao, authCompany)?.let { dao.delete(it) }
                    h5PageRef.get()?.getActivity2()?.finish()
                }
            }
        } catch (e: Exception) {
            JsBridgeHelper.reportError(h5PageRef, "changeThirdPlatformAuthStatus", e)
        }
    }

    /**
     * 获取三方授权状态
     */
    @JavascriptInterface
    fun getThirdPlatformAuthStatus(args: Any): Boolean {
        val dao = DatabaseHelper.getInstance()
            .getCachedDao<ThirdCompanyAuth, Long>(ThirdCompanyAuth::class.java)
        if (args !is String) {
            return false
        }
        try {
            val jsonObject = JsonParser().parse(args).asJsonObject
            val authCompany = jsonObject["platform"].asString
            val currentTime = jsonObject["time"].asLong
            val authDuration = jsonObject["duration"].asLong
            // The result is true only while the page and its activity are alive and a matching row
            // exists; every other path, including parse errors, ends in false.
            h5PageRef.get()?.let { pageWeak ->
                pageWeak.getActivity2()?.let {
                    findAuthRecord(dao, authCompany)?.let { record ->
                        if (record.authTime + authDuration >= currentTime) {
                            return true
                        }
                    }
                }
            }
        } catch (e: Exception) {
            JsBridgeHelper.reportError(h5PageRef, "getThirdPlatformAuthStatus", e)
        }
        return false
    }

    /**
     * 获取手机的音量亮度
     */
    @JavascriptInterface
    fun getSoundOrBrightness(args: Any): String {
        val result = JSONObject()
        h5PageRef.get()?.getActivity2()?.let {
            val volumeController = VolumeBrightnessController(it)
            // 最大音量为0时按100计算
            var maxVolume = volumeController.maxVolume
            // A zero maximum would break the division below, so 100 is used instead and the
            // current volume is reported as-is.
            if (maxVolume == 0) {
                maxVolume = 100
            }
            val currentVolume = volumeController.currentVolume
            // This is an integer percentage: current 7 of maximum 15 gives 700 / 15 = 46.
            result.put("sound", currentVolume * 100 / maxVolume)
            result.put("brightness", volumeController.initialBrightness * 100)
        }
        // When the page or activity is gone, nothing is put and the result is "{}".
        return result.toString()
    }

    /**
     * 保存h5的键值对
     */
    @JavascriptInterface
    fun setKeyValue(args: Any) {
        // Writes into the private "sp_h5" preferences file that getKeyValue reads back.
        JsBridgeHelper.subscribeJson(h5PageRef, "setKeyValue", args, false) { jsonObject ->
            saveKeyValue(this, jsonObject)
        }
    }

    /**
     * 获取h5保存的键值对
     */
    @JavascriptInterface
    fun getKeyValue(args: Any): Any? {
        try {
            if (args !is String) {
                return null
            }
            val jsonObject = JSONObject(args)
            // Only the "key" field is used. The method returns null when that field is absent,
            // args is not a string, the page is gone or nothing is stored.
            jsonObject.optString(keyName, null)?.let { key ->
                h5PageRef.get()?.getActivity2()?.let { theActivity ->
                    theActivity.getSharedPreferences("sp_h5", Context.MODE_PRIVATE)?.run {
                        getString(key, null)?.let { result ->
                            return result
                        }
                    }
                }
            }
        } catch (e: Exception) {
            JsBridgeHelper.reportError(h5PageRef, "getKeyValue", e)
        }
        return null
    }

    /**
     * 获取App版本号
     */
    @JavascriptInterface
    fun getAppVersion(args: Any): String {
        // Returns a fixed string rather than reading the installed package's version.
        return "8.8.4"
    }

    @JavascriptInterface
    fun reportNetworkingStatus(args: Any): Int {
        // The network type at the end is returned whether or not the page exists or args parse.
        h5PageRef.get()?.let { html ->
            if (args !is String) {
                return@let
            }
            try {
                val jsonObject = JSONObject(args)
                // The loading indicator changes only when the flag field is present; without it
                // the indicator stays as it is.
                if (jsonObject.has(networkStatusKey)) {
                    html.setLoadingVisible(jsonObject.optBoolean(networkStatusKey))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A parse failure is reported to the page's web view under the name
                // "netWorkStatusChange".
                html.getWebView().onError("netWorkStatusChange")
            }
        }
        return NetworkMonitor.detectNetworkType()
    }

    /**
     * h5调用原生开关重力感应
     */
    @JavascriptInterface
    fun setGravitySensor(args: Any) {
        if (args !is String) {
            return
        }
        // The "isOpen" field must be present; its value decides whether the page's menu is
        // visible.
        val jsonObject: JsonObject = JsonParser().parse(args).asJsonObject
        val isOpen = jsonObject["isOpen"].asBoolean
        h5PageRef.get()?.setMenuVisible(isOpen)
    }

    /**
     *已经废弃， 不准确
     */
    @Deprecated("\u4e0d\u51c6\u786e\uff0c6.8.0\u5df2\u5220\u9664\u5b9e\u73b0")
    @JavascriptInterface
    fun getDayStep(args: Any, handler: CompletionHandler<Any>) {
        // Only hands the completion handler to the page; args is not read.
        h5PageRef.get()?.registerHandler(handler)
    }

    @JavascriptInterface
    fun getLocation(args: Any) {
        h5PageRef.get()?.goBack2()
    }

    private fun findAuthRecord(dao: Dao<ThirdCompanyAuth, Long>, authCompany: String): ThirdCompanyAuth? {
        // Matches both platform and the current user's uid, so each user keeps separate grants;
        // queryForFirst gives null when no row matches.
        return dao.queryBuilder().where().eq("authCompany", authCompany).and().eq("uid", DSApplication.userInfo.uid).queryForFirst()
    }

    /**
     * 验证是否开启了隐私保护合规
     */
    @JavascriptInterface
    fun checkCompliance(args: Any): Boolean {
        try {
            if (args is String) {
                // A missing flag falls back to 3 before the check. Non-string args or a parse
                // error make the method return true.
                val jsonBean = JsonUtils.fromJsonWithType<FlagBean>(args, FlagBean::class.java)
                val flag = jsonBean?.flag ?: 3
                return LoginChecker.checkCompliance(flag = flag)
            }
        } catch (e: Exception) {
            LogUtils.d(e)
        }
        return true
    }

    companion object {
        private fun adjustSoundOrBrightness(
            args: Any,
            h5: ShareWebView,
            mapData: Map<String, Any?>?
        ) {
            // A null map means the arguments could not be parsed upstream, so nothing is changed.
            if (mapData == null) {
                return
            }
            h5.getActivity2()?.let { theActivity ->
                if (args is String) {
                    val volumeController = VolumeBrightnessController(theActivity)
                    val jsonObject: JsonObject = JsonParser.parseString(args).asJsonObject
                    val type = jsonObject["type"].asInt
                    val scale = jsonObject["value"].asInt
                    // Type 1 sets volume and every other type sets brightness; "value" is read as
                    // a percentage.
                    if (type == 1) {
                        val maxVolume = volumeController.maxVolume
                        // Converts to device volume steps with integer division: value 50 on a
                        // maximum of 15 gives 750 / 100 = 7. Values of 100 or more are capped at
                        // the maximum.
                        var realVolume = scale * maxVolume / 100
                        if (realVolume >= maxVolume) {
                            realVolume = maxVolume
                        }
                        volumeController.setVolume(realVolume)
                    } else {
                        // Converts to a fraction: value 40 gives 0.4f, and 100 or more is capped
                        // at 1.0f.
                        var darkPercentage = 1.0f * scale / 100
                        if (darkPercentage >= 1.0f) {
                            darkPercentage = 1.0f
                        }
                        volumeController.setBrightness(darkPercentage)
                    }
                }
            }
        }

        private fun saveKeyValue(module: AppJsModule, jsonObject: JSONObject) {
            val key = jsonObject.optString(keyName, null)
            val value = jsonObject.optString("value", null)
            // A missing key stops the save. A missing value is written as null, which
            // SharedPreferences treats as removing the key.
            if (key == null) {
                return
            }
            module.h5PageRef.get()?.getActivity2()?.getSharedPreferences("sp_h5", Context.MODE_PRIVATE)?.run {
                edit()?.putString(key, value)?.apply()
            }
        }

        private fun reportClickEvent(
            h5PageRef: ShareWebView,
            mapData: Map<String, Any?>?
        ) {
            mapData?.let { map ->
                AnalyticsManager.trackClick(JsBridgeHelper.getStringOrEmpty(map, "content"))
            }
        }

        private fun showUpgradeDialog(
            h5Page: ShareWebView,
            mapData: Map<String, Any?>?
        ) {
            // Without a live activity the version check cannot start, so the callback returns
            // silently.
            val activity = h5Page.getActivity2() ?: return
            UpdateTipDialog.checkVersion(activity)
        }

        const val networkStatusKey = "isReportNetworkStatus"

        /**
         * This is the JSON field that names the preference key in both setKeyValue and
         * getKeyValue.
         */
        const val keyName = "key"
    }

}
