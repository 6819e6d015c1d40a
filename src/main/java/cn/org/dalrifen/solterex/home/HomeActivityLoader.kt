/*
 * Runs the Home screen's startup work on a worker thread as soon as a loader is built for an
 * activity. loadHomeData does it in a fixed order: startup setup, WebSocket creation and
 * connection, device-info refresh, reporting notification state, resuming downloads, then starting
 * the engine's background task.
 */
package cn.org.dalrifen.solterex.home

import analytics.EventTracker
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.AppEngine
import cn.org.dalrifen.solterex.engine.init.AppInitHelper
import cn.org.dalrifen.solterex.utils.ActivityStack
import cn.org.dalrifen.solterex.utils.SystemUtils
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import cn.org.dalrifen.solterex.websocket.WebSocketCallback
import cn.org.dalrifen.solterex.websocket.WebSocketManager
import cn.org.dalrifen.solterex.websocket.params.NormalParams
import device.DeviceInfo
import app.dialog2.DownloadTaskManager
import app.live.message.WebSocketMessageHandler
import org.jetbrains.anko.doAsync
import startup.StartupHelper

class HomeActivityLoader(private val activity: BaseActivity) {

    init {
        // Everything loadHomeData calls from here runs off the main thread.
        doAsync {
            loadHomeData()
        }
    }

    private fun connectWebSocket() {
        // The manager is stored in AppInitHelper, so it is built once; later calls reuse it and go
        // straight to the login check.
        if (AppInitHelper.webSocketManager == null) {
            val handler = WebSocketMessageHandler()
            val manager =
                WebSocketManager(NormalParams(), handler, 10)
            AppInitHelper.webSocketManager = manager
            handler.webSocketManager = manager

            // Events go to whichever activity is on top at that moment; if it does not implement
            // WebSocketCallback, the event is dropped.
            manager.handler = object : WebSocketManager.ReconnectHandler {
                override fun disconnect() {
                    (ActivityStack.getInstance().getTopActivity() as? WebSocketCallback)
                        ?.onDisconnected()
                }

                override fun onReconnectNeeded() {
                    (ActivityStack.getInstance().getTopActivity() as? WebSocketCallback)
                        ?.onConnected()
                }
            }
        }

        // Without a logged-in user the manager exists but stays unconnected.
        if (UserSessionHelper.isLoggedIn()) {
            AppInitHelper.webSocketManager?.connect()
        }
    }

    fun loadHomeData() {
        activity.run {
            StartupHelper.setup(activity)

            connectWebSocket()

            DeviceInfo.getInstance().refresh(activity)
            val isNotificationEnable: Boolean =
                SystemUtils.areNotificationsEnabled(activity)

            EventTracker.sendSingle(resources.getString(R.string.event_notification_enable), isNotificationEnable)

            DownloadTaskManager.getInstance().resumeAll()
            AppEngine.getInstance().startBackgroundTask()
        }
    }


}
