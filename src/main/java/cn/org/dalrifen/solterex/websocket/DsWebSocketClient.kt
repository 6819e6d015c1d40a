/*
 * Wraps a java-websocket client, passing open, close and text messages to a WSCallback and
 * tracking a state of 0, 1 or 2. connect sets the state to connecting, onOpen sets it to connected
 * and onClose sets it to disconnected. Errors are only logged and leave the state unchanged.
 */
package cn.org.dalrifen.solterex.websocket

import cn.org.dalrifen.solterex.analytics.sensor.ErrorAnalytics
import cn.org.dalrifen.solterex.utils.LogUtils
import java.net.URI
import org.java_websocket.client.WebSocketClient
import org.java_websocket.drafts.Draft_6455
import org.java_websocket.handshake.ServerHandshake

class DsWebSocketClient(serverUri: URI, private val callback: WSCallback, timeout: Int = 10) :
    WebSocketClient(serverUri, Draft_6455(), null, timeout * 1000) {
    /**
     * 连接状态  0: 断开, 1: 正在连接, 2: 已连接
     */
    var connectState = 0

    init {
        // A value of 0 turns off the library's lost-connection ping check.
        connectionLostTimeout = 0
        isReuseAddr = true
        isTcpNoDelay = true
    }

    override fun connect() {
        LogUtils.log("tyf", "连接Socket：$uri")
        connectState = 1
        try {
            super.connect()
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorAnalytics.bussinessError(2, 1, e.toString())
        }
    }


    override fun onClose(code: Int, reason: String?, remote: Boolean) {
        connectState = 0
        callback.onClose(code, reason, remote)
    }

    override fun onError(ex: Exception?) {
        ex?.let { LogUtils.e(it) }
    }

    override fun onMessage(message: String?) {
        callback.receiveMsg(message)
    }

    override fun onOpen(handshake: ServerHandshake?) {
        connectState = 2
        callback.onOpen(handshake)
    }

    @Synchronized
    override fun reconnect() {
        // Reconnect is skipped while connecting or connected, so only a disconnected client starts
        // a new attempt.
        if (connectState != 0) {
            return
        }
        super.reconnect()
    }

}
