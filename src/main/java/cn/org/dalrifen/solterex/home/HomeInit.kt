/*
 * Runs the home screen's one-time startup work for the given activity. The constructor first
 * checks for a new-user award, which posts a toast to the UI thread. It then hands
 * initBackgroundTasks to an Anko doAsync worker. That worker starts deep-link handling, user sync,
 * the shared WebSocket manager, push registration, the notification-switch analytics, and the
 * video download receiver. A data-clearing check runs only when storage permissions are granted.
 */
package cn.org.dalrifen.solterex.home

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager
import cn.org.dalrifen.solterex.engine.AppEngine
import cn.org.dalrifen.solterex.engine.bean.UserInfo
import cn.org.dalrifen.solterex.engine.init.AppInitHelper
import cn.org.dalrifen.solterex.engine.manager.ToastManager
import cn.org.dalrifen.solterex.engine.manager.VideoDownloadManager2
import cn.org.dalrifen.solterex.net.push.PushManager
import cn.org.dalrifen.solterex.third.SensorHelper
import cn.org.dalrifen.solterex.utils.ActivityStack
import cn.org.dalrifen.solterex.utils.SystemUtil
import cn.org.dalrifen.solterex.utils.UserUtils
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import cn.org.dalrifen.solterex.websocket.IWsConnect
import cn.org.dalrifen.solterex.websocket.WebSocketManager
import app.live.message.WebSocketMessageHandler
import cn.org.dalrifen.solterex.websocket.params.NormalParams
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync

class HomeInit(private val activity: BaseActivity) {

    init {
        showFirstRegisterAward()
        // Everything from here runs off the main thread, including the WebSocket connect.
        doAsync {
            runInitAsync(this@HomeInit, this)
        }
    }

    private fun runInitAsync(init: HomeInit, context: AnkoAsyncContext<HomeInit>) {
        init.initBackgroundTasks()
    }

    private fun initWebSocket() {
        // The manager is built once and stored in AppInitHelper, so a later HomeInit reuses it and
        // only tries to connect.
        if (AppInitHelper.webSocketManager == null) {
            val wsMessageCenter = WebSocketMessageHandler()
            val webSocketManager = WebSocketManager(NormalParams(), wsMessageCenter, 10)
            AppInitHelper.webSocketManager = webSocketManager

            // Gives the message handler a reference back to the manager it was created for.
            wsMessageCenter.webSocketManager = webSocketManager
            // Reconnect and disconnect requests go to whichever activity is on top at that moment.
            // If that activity does not implement IWsConnect, nothing happens.
            webSocketManager.handler = object : WebSocketManager.ReconnectHandler {
                override fun onReconnectNeeded() {
                    val topActivity = ActivityStack.getInstance().topActivity
                    if (topActivity is IWsConnect) {
                        topActivity.wsConnect()
                    }
                }

                override fun disconnect() {
                    val topActivity = ActivityStack.getInstance().topActivity
                    if (topActivity is IWsConnect) {
                        topActivity.wsDisconnect()
                    }
                }
            }
        }
        // Connects only while the activity is started; otherwise no connection is opened here.
        if (activity.isStart()) {
            AppInitHelper.webSocketManager?.connect()
        }
    }

    /**
     * 判断是否新人奖励
     */
    private fun showFirstRegisterAward() {
        // Does nothing when userInfo is null, the user is not a first registration, or the award
        // is zero.
        DSApplication.userInfo?.let { userInfo ->
            if (userInfo.firstRegister && userInfo.awardPoints > 0) {
                // The check can run off the UI thread, so the toast is posted to it.
                activity.runOnUiThread {
                    showAwardToast(userInfo)
                }
            }
        }
    }

    private fun showAwardToast(userInfo: UserInfo) {
        val toastManager = ToastManager.getInstance()
        toastManager.showMissionToast(1, userInfo.awardPoints)
    }

    private fun initBackgroundTasks() {
        // 初始化指路和神策
        SensorHelper.deepLink(activity)

        // 同步用户信息
        UserUtils.syncUserInfo(activity)

        // 初始化socket
        initWebSocket()

        // 注册推送
        PushManager.getInstance().registerPush(activity)

        // 获取系统通知开关
        val openNotice = SystemUtil.isOpenNotice(activity)
        // Records whether system notifications are on as an analytics profile property, keyed by a
        // string resource.
        AnalyticsManager.setSingleProfile(
            activity.resources.getString(R.string.notice_switch),
            openNotice
        )

        // 注册视频下载广播
        VideoDownloadManager2.getInstance().registerReceiver()

        // Both read and write storage must be granted; otherwise checkClear is skipped on this
        // launch.
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // 检查清理数据
            AppEngine.getInstance().checkClear()
        }
    }
}
