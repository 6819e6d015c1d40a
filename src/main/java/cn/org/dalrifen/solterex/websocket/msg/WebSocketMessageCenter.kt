package cn.org.dalrifen.solterex.websocket.msg

import android.app.Activity

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.component.badge.MessageNumHelper
import cn.org.dalrifen.solterex.component.badge.UnreadNumChangeEvent
import cn.org.dalrifen.solterex.course.detail.survey.CompleteCourseCatalogSurveyEvent
import cn.org.dalrifen.solterex.engine.bean.UserInfo
import cn.org.dalrifen.solterex.engine.bean.YiMiRefreshEvent
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper
import cn.org.dalrifen.solterex.engine.view.IBaseActivity
import cn.org.dalrifen.solterex.engine.view.IBaseView
import cn.org.dalrifen.solterex.expansion.getStr
import cn.org.dalrifen.solterex.net.event.AuthStateEvent
import cn.org.dalrifen.solterex.net.event.HomeAttentionDotEvent
import cn.org.dalrifen.solterex.utils.EventUitl
import cn.org.dalrifen.solterex.utils.ActivityStack
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.PromptUtil
import cn.org.dalrifen.solterex.utils.ToastHelper
import cn.org.dalrifen.solterex.utils.UserUtils
import cn.org.dalrifen.solterex.view.activity.RefreshSurveyListEvent
import cn.org.dalrifen.solterex.websocket.IWsConnect
import cn.org.dalrifen.solterex.websocket.WebSocketManager
import cn.org.dalrifen.solterex.websocket.bean.WsHomeAttentionBean
import cn.org.dalrifen.solterex.websocket.bean.base.WsResponseData
import cn.org.dalrifen.solterex.websocket.bean.data.LivingStartRemindData
import cn.org.dalrifen.solterex.websocket.bean.data.SocketMessageData

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import org.greenrobot.eventbus.EventBus

/**
 * WebSocket消息中心
 */
class WebSocketMessageCenter : IWsMessageCenter {
    private val gson = Gson()

    private fun handleAuthState(data: JsonElement) {
        try {
            // A missing "authFlag" key or a non-object payload throws here, and the catch only
            // logs it, so userInfo, the database row and AuthStateEvent all stay unchanged.
            val authFlag = data.asJsonObject["authFlag"].asInt
            //更新认证标识
            DSApplication.userInfo.authFlag = authFlag
            DBhelper.getHelper().get<UserInfo, Long>(UserInfo::class.java).update(DSApplication.userInfo)
            //发出事件，更新认证标识
            EventBus.getDefault().post(AuthStateEvent(authFlag))
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    private fun showToastMessage(data: JsonElement) {
        val jsonObject = data.asJsonObject  // {"text":"","code":0}

        val text = jsonObject["text"].asString
        // A JSON null or a missing "text" key makes the line above throw rather than reach this
        // check, and handleMsg catches that throw.
        if (text == null) return

        val topActivity = ActivityStack.getInstance().topActivity ?: return
        // The toast and the event posts run on the UI thread of the top activity, and nothing
        // happens when no activity is on top.
        topActivity.runOnUiThread {
            showToastAndPostEvents(topActivity, text, jsonObject)
        }
    }

    private fun showToastAndPostEvents(
        topActivity: Activity,
        text: String,
        jsonObject: JsonObject
    ) {
        ToastHelper.show(topActivity, text, 1)
        try {
            // A missing or non-numeric "code" falls through to the YiMi refresh below, the same as
            // any code other than 1.
            val code = jsonObject["code"].asInt
            // Code 1 posts only the survey-completed event and skips the YiMi refresh.
            if (code == 1) {
                //通知课程目录问卷已完成
                EventUitl.post(CompleteCourseCatalogSurveyEvent())
                return
            }
        } catch (e: Exception) {
        }
        //刷新医米
        EventBus.getDefault().post(YiMiRefreshEvent(-133L, true))
    }

    private fun handleHomeAttentionUpdate(data: JsonElement) {
        //发出事件，更新首页关注的红点
        if (gson.fromJson(data, WsHomeAttentionBean::class.java).isUpdate == 1) {
            EventBus.getDefault().post(HomeAttentionDotEvent())
        }
    }

    private fun handleLivingStartRemind(data: JsonElement) {
        val topActivity = ActivityStack.getInstance().topActivity ?: return
        val livingStartRemindData: LivingStartRemindData =
            gson.fromJson(data, LivingStartRemindData::class.java)
        topActivity.runOnUiThread {
            // The data is parsed off the UI thread, and the reminder is shown only when the top
            // activity implements IHandleWebSocketMessage; otherwise it is dropped.
            if (topActivity is IHandleWebSocketMessage) {
                topActivity.showLivingRemind(livingStartRemindData)
            }
        }
    }

    private fun handleInvalidLogin() {
        val topActivity = ActivityStack.getInstance().topActivity
        if (topActivity == null) {
            LogUtils.e("检查登录：topActivity为空")
            return
        }
        //标记WebSocket连接已关闭
        SharedPreferencesCache.putIntConfigKey("webSocketConnectState", 1)
        //断开WebSocket连接
        webSocketManager?.disconnect2()

        if (topActivity !is IBaseView) {
            LogUtils.e("检查登录：topActivity不是IBaseView")
            return
        }

        PromptUtil.showLoginDialog(
            topActivity,
            getStr(R.string.login_status_is_invalid_please_log_in_again)
        ) {
            //登录后重新连接WebSocket
            if (UserUtils.isLogin()) {
                // The flag is reset only after a successful login, but reconnecting also needs the
                // same activity to want a socket and to still be started.
                SharedPreferencesCache.putIntConfigKey("webSocketConnectState", 0)
                if (topActivity is IWsConnect && topActivity.isNeedWsConnect() &&
                    topActivity is IBaseActivity && topActivity.isStart()
                ) {
                    webSocketManager?.connect()
                }
            }
        }
    }

    private fun handleHeartbeat(data: JsonElement) {
        try {
            // Updating the heartbeat interval and resetting the reconnect count both need the
            // manager, so nothing happens while webSocketManager is null.
            webSocketManager?.updateHeartbeatInterval(data.asJsonObject["second"].asInt)
            webSocketManager?.resetReconnect()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handleSocketMessageNum(data: JsonElement) {
        MessageNumHelper.getInstance()
            .syncMessageNumFromSocket(gson.fromJson(data, SocketMessageData::class.java))
        EventUitl.post(UnreadNumChangeEvent())
    }

    override fun handleMsg(msg: String) {
        try {
            // Any parse failure or handler exception is caught below and only logged, so one bad
            // message never stops the next from being handled.
            val wsResponseData: WsResponseData = gson.fromJson(msg, WsResponseData::class.java)
            when (wsResponseData.code) {
                //通用成功状态
                200 -> {
                    when (wsResponseData.businessType) {
                        //心跳
                        201 -> {
                            handleHeartbeat(wsResponseData.data)
                        }

                        //消息提醒(总数、互动数、私信数、通知数)
                        102 -> {
                            handleSocketMessageNum(wsResponseData.data)
                        }

                        //发送首页资讯关注更新消息【红点】
                        103 -> {
                            handleHomeAttentionUpdate(wsResponseData.data)
                        }

                        //101-发送医生群聊直播开始通知(含主讲自定义)
                        101 -> {
                            handleLivingStartRemind(wsResponseData.data)
                        }

                        //授权状态的更新
                        520 -> {
                            handleAuthState(wsResponseData.data)
                        }

                        //公用提示信息
                        617 -> {
                            showToastMessage(wsResponseData.data)
                        }

                        //实时同步问卷答题记录
                        618 -> {
                            EventUitl.post(RefreshSurveyListEvent())
                        }

                        //无需处理
                        300, 801 -> {

                        }
                        601, 602, 603 -> {

                        }
                        607, 608, 609, 610 -> {

                        }
                        612, 613, 614, 615 -> {

                        }

                        else -> {
                            LogUtils.log("不支持的消息类型：${wsResponseData.businessType}")
                        }
                    }
                }

                //登录失效
                3002 -> {
                    handleInvalidLogin()
                }

                //其他返回码，仅记录日志
                else -> {
                    LogUtils.log("透传消息返回码：${wsResponseData.code}")
                }
            }
        } catch (throwable: Throwable) {
            LogUtils.e(throwable)
        }
    }

    /**
     * This must be assigned before heartbeat and login-invalid messages arrive, or their socket
     * actions are silently skipped.
     */
    var webSocketManager: WebSocketManager? = null
}
