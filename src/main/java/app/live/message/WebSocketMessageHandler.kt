/*
 * Parses each incoming WebSocket text frame with Gson into a WsResponse and routes it, first by
 * code and then by businessType, to handlers that adjust the heartbeat, update badge counts and
 * the user's auth flag, post EventBus events, or show messages on the current top activity. Work
 * that touches an activity goes through that activity's runOnUiThread, with the activity taken
 * from ActivityStack at the moment the frame is handled. The webSocketManager field links this
 * handler to the connection, so heartbeat tuning, disconnect and reconnect only act once the owner
 * has assigned it.
 */
package app.live.message

import org.greenrobot.eventbus.EventBus
import android.app.Activity
import cn.org.dalrifen.solterex.engine.view.IBaseView as BaseView
import app.base.LoginAwarePage
import ext.getString4
import app.database2.DatabaseHelper
import app.model.YiMiRefreshEvent
import prefs.PreferenceUtils
import app.push.ActionMessage
import app.push.BadgeCounts
import app.status.StatusMessage
import app.websocket.WsResponse
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.component.badge.BadgeHelper
import cn.org.dalrifen.solterex.component.badge.MessageNumHelper
import cn.org.dalrifen.solterex.course.detail.survey.CourseSurveyConstants
import cn.org.dalrifen.solterex.engine.bean.UserInfo
import cn.org.dalrifen.solterex.utils.ActivityStack
import cn.org.dalrifen.solterex.utils.AppDialogUtils
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.ToastUtils
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import cn.org.dalrifen.solterex.view.activity.ActivityConstants
import cn.org.dalrifen.solterex.websocket.IWsConnect
import cn.org.dalrifen.solterex.websocket.WebSocketManager
import cn.org.dalrifen.solterex.websocket.msg.IHandleWebSocketMessage
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import cn.org.dalrifen.solterex.net.event.HomeAttentionDotEvent
import cn.org.dalrifen.solterex.net.event.AuthStateEvent
class WebSocketMessageHandler : MessageCenter {

    /**
     * One Gson instance parses both the outer response and each handler's data element.
     */
    private val gson = Gson()
    /**
     * Assigned by the owner; until then every call through it is skipped by the safe calls, so
     * heartbeat changes, disconnects and reconnects do nothing.
     */
    var webSocketManager: WebSocketManager? = null

    /**
     * The try wraps both the parse and every handler reached from it, so a malformed frame or a
     * failed field read in a handler is logged rather than thrown back to the caller.
     */
    override fun onMessage(msg: String) {
        try {
            val resp = gson.fromJson(msg, WsResponse::class.java)
            // Only code 200 carries business data, 3002 starts the session check, and any other
            // code is just logged.
            when (resp.code) {
                200 -> handleBusiness(resp)
                3002 -> handleUnauthorized()
                else -> LogUtils.logWarning("透传消息返回码：${resp.code}")
            }
        } catch (t: Throwable) {
            LogUtils.logError(t)
        }
    }

    private fun handleBusiness(resp: WsResponse) {
        // Each type hands its data element to a single handler; the listed no-op types are
        // accepted silently so they are not logged, while any unlisted type is logged as
        // unsupported.
        when (resp.businessType) {
            201 -> handleHeartbeatSecond(resp.data)
            103 -> handleRefreshEvent(resp.data)
            101 -> handleActionMessage(resp.data)
            520 -> handleAuthFlagUpdate(resp.data)
            102 -> handleBadgeUpdate(resp.data)
            618 -> EventBusHelper.post(ActivityConstants())
            617 -> showServerMessage(resp.data)
            300, 801,
            601, 602, 603,
            607, 608, 609, 610,
            612, 613, 614, 615 -> {}
            else -> LogUtils.logWarning("不支持的消息类型：${resp.businessType}")
        }
    }

    /**
     * When there is no top activity nothing happens at all; otherwise the state pref is set to 1
     * and the socket is dropped before the BaseView check, so the connection ends even when no
     * dialog can be shown.
     */
    private fun handleUnauthorized() {
        val activity = ActivityStack.getInstance().topActivity ?: run {
            LogUtils.logInfo("检查登录：topActivity为空")
            return
        }
        PreferenceUtils.putInt("webSocketConnectState", 1)
        webSocketManager?.disconnect2()
        if (activity !is BaseView) {
            LogUtils.logInfo("检查登录：topActivity不是IBaseView")
            return
        }
        AppDialogUtils.checkSession(
            activity,
            getString4(R.string.session_invalid_tips)
        ) {
            // The handler passes itself in because the companion function has no other way to
            // reach its webSocketManager.
            reconnectSocket(activity, this@WebSocketMessageHandler)
        }
    }

    private fun handleAuthFlagUpdate(element: JsonElement) {
        try {
            // A missing or non-numeric authFlag throws here, before the user object is touched, so
            // nothing is saved or posted.
            val authFlag = element.asJsonObject["authFlag"].asInt
            DSApplication.userInfo.authFlag = authFlag
            // The in-memory user is changed first and then persisted, and AuthStateEvent is posted
            // only after the database update returns.
            DatabaseHelper.getInstance().getDao(UserInfo::class.java).update(DSApplication.userInfo)
            EventBus.getDefault().post(AuthStateEvent(authFlag))
        } catch (e: Exception) {
            LogUtils.logError(e)
        }
    }

    private fun handleActionMessage(element: JsonElement) {
        val topActivity: Activity? = ActivityStack.getInstance().topActivity
        // With no top activity the payload is not parsed at all.
        if (topActivity == null) return
        val actionMessage = gson.fromJson(element, ActionMessage::class.java)
        topActivity.runOnUiThread {
            dispatchAction(topActivity, actionMessage)
        }
    }

    private fun handleHeartbeatSecond(element: JsonElement) {
        try {
            // The new interval is applied before a reconnect is requested; if "second" is absent,
            // the exception skips both calls.
            webSocketManager?.updateHeartbeatInterval(element.asJsonObject["second"].asInt)
            webSocketManager?.notifyReconnectNeeded()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showServerMessage(data: JsonElement) {
        val message = data.asJsonObject
        val text = message["text"].asString ?: return
        ActivityStack.getInstance().topActivity?.let { topActivity ->
            topActivity.runOnUiThread {
                handleSurveyResult(topActivity, text, message)
            }
        }
    }

    /**
     * Only status 1 posts HomeAttentionDotEvent; any other status is ignored.
     */
    private fun handleRefreshEvent(element: JsonElement) {
        val bean = gson.fromJson(element, StatusMessage::class.java)
        if (bean.status == 1) {
            EventBus.getDefault().post(HomeAttentionDotEvent())
        }
    }

    private fun handleBadgeUpdate(element: JsonElement) {
        val badgeMessage = gson.fromJson(element, BadgeCounts::class.java)
        // Counts are stored before the BadgeHelper event goes out, so subscribers that read
        // MessageNumHelper see the new values.
        MessageNumHelper.getInstance().applyCounts(badgeMessage)
        EventBusHelper.post(BadgeHelper())
    }

    companion object {
        /**
         * Connecting needs three things: a logged-in user, a top activity that implements
         * IWsConnect and wants the socket, and one that implements LoginAwarePage and requires
         * login. The pref resets to 0 as soon as the user is logged in, even when no connect
         * follows.
         */
        private fun reconnectSocket(topActivity: Activity, messageHandler: WebSocketMessageHandler) {
            if (UserSessionHelper.isLoggedIn()) {
                PreferenceUtils.putInt("webSocketConnectState", 0)
                if ((topActivity as? IWsConnect)?.isNeedWsConnect() == true) {
                    if ((topActivity as? LoginAwarePage)?.requiresLogin() == true) {
                        messageHandler.webSocketManager?.connect()
                    }
                }
            }
        }

        /**
         * The toast always shows first. A code of 1 posts CourseSurveyConstants and stops. Any
         * other code, or a missing one whose exception is swallowed, falls through to
         * YiMiRefreshEvent.
         */
        private fun handleSurveyResult(topActivity: Activity, text: String, message: JsonObject) {
            ToastUtils.showToastMessage(topActivity, text, 1)
            try {
                if (message["code"].asInt == 1) {
                    EventBusHelper.post(CourseSurveyConstants())
                    return
                }
            } catch (e: Exception) { }
            EventBus.getDefault().post(YiMiRefreshEvent(-133L, true))
        }

        private fun dispatchAction(topActivity: Activity, actionMessage: ActionMessage?) {
            // Actions reach only a top activity that shows live reminders; others ignore them.
            if (topActivity is IHandleWebSocketMessage) {
                topActivity.showLivingRemind(actionMessage)
            }
        }
    }

}
