/*
 * Handles taps on push notifications and creates notification channels. checkGeTuiPush reads JSON
 * from the intent's "rk" extra and builds a URI from the scheme and host string resources plus the
 * payload url. It hands that URI to RouterJump.parseRoute. When a route prefix comes back, it
 * reports feedback to the push SDK, logs a click event, marks the start source as "push" and
 * navigates. addPushChannel is independent and only creates a channel on API 26 or higher.
 */
package cn.org.dalrifen.solterex.net.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.analytics.sensor.AppStartAnalytics
import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager
import cn.org.dalrifen.solterex.engine.AppEngine
import cn.org.dalrifen.solterex.net.push.getuipush.GeTuiData
import cn.org.dalrifen.solterex.network.base.BaseRequestHelper
import cn.org.dalrifen.solterex.route.ArouterHelper
import cn.org.dalrifen.solterex.route.RouterJump
import cn.org.dalrifen.solterex.utils.JsonUtil
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.MD5Encoder
import com.igexin.sdk.PushManager

object PushHelper {
    /**
     * Only runs after a route has resolved, and sends nothing unless both the "gtaction" and
     * "gttask" extras and the SDK client id exist.
     */
    private fun reportPushFeedback(intent: Intent?) {
        intent ?: return
        try {
            val action = intent.getStringExtra("gtaction")
            action ?: run {
                LogUtils.log("个推消息无需上报")
                return
            }

            val pushManager = PushManager.getInstance()
            val context: Context = AppEngine.getInstance().applicationContext
            val taskId = intent.getStringExtra("gttask")
            val clientId = pushManager.getClientid(context)
            if (taskId == null || clientId == null) {
                LogUtils.log("个推taskid或clientid为null")
                return
            }

            val uuid: String = BaseRequestHelper.getUuid()
            // Hashing taskId, clientId and uuid together means the same task on the same client
            // and device always yields the same message id.
            val messageId = MD5Encoder.encode(taskId + clientId + uuid)
            // A non-numeric action throws NumberFormatException here, which the catch below logs,
            // so no feedback is sent.
            val actionId = action.toInt()
            val code = pushManager.sendFeedbackMessage(context, taskId, messageId, actionId)
            LogUtils.log("个推报表补全[$code]：actionid = $actionId，taskid = $taskId，clientid = $clientId，uuid = $uuid")
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    /**
     * Java callers see a static method but must pass all four arguments, because the default for
     * silent applies only from Kotlin.
     */
    @JvmStatic
    fun addPushChannel(
        channelId: String,
        channelName: String,
        channelDescription: String,
        silent: Boolean = false
    ) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        val context: Context = AppEngine.getInstance().applicationContext
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                ?: return

        NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            // A silent channel has its sound and vibration turned off; otherwise the system
            // defaults stay.
            if (silent) {
                setSound(null, null)
                enableVibration(false)
            }
            description = channelDescription
        }.also { notificationManager.createNotificationChannel(it) }
    }

    /**
     * true  有拦截
     * false 没拦截
     */
    fun checkGeTuiPush(context: Context?, intent: Intent?): Boolean {
        // Returns false when nothing was intercepted: a null context or intent, a missing or empty
        // "rk", malformed JSON, a null url or an unresolved route.
        context ?: return false
        intent ?: return false
        val rk = intent.getStringExtra("rk")
        val pushData = if (rk.isNullOrEmpty()) {
            null
        } else {
            try {
                JsonUtil.gson.fromJson(rk, GeTuiData::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } ?: return false
        val urlString = pushData.url ?: return false
        var hasRoute = false
        // For a url of "/detail?id=1", the parsed string is the scheme resource, then "://", then
        // the host resource, then "/detail?id=1".
        Uri.parse(
            "${context.getString(R.string.getui_scheme)  }://" +
                    context.getString(R.string.getui_host) +
                    urlString
        ).also { uri ->
            val (prefix, route) = RouterJump.parseRoute(uri)
            // A null prefix means the URI is not a known route, so nothing is reported and the
            // caller gets false.
            hasRoute = prefix != null
            if (hasRoute) {
                reportPushFeedback(intent)

                (pushData.pushId ?: -1L).also {
                    // A missing pushId becomes -1, so the click event is logged only for ids of
                    // zero or more.
                    if (it > -1L) {
                        val title = pushData.title
                        val misRelease = pushData.isMisRelease == 1
                        // A missing pushType is sent as -100.
                        val pushType = pushData.pushType ?: -100
                        AnalyticsManager.pushV1PushClick(context, title, misRelease, pushType, it)
                    }
                }

                // The source is recorded before ArouterHelper.start launches the target.
                AppStartAnalytics.setSource("push")
                ArouterHelper.start(prefix, route)
            }
        }
        return hasRoute
    }
}
