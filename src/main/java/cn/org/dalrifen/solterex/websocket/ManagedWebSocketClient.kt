/*
 * Wraps the Java-WebSocket client so that each open, close and message updates a numeric
 * connectionState (0 closed, 1 connecting, 2 open) and is passed on to a WebSocketEventListener.
 * connect marks state 1 and reports launch exceptions instead of throwing them. reconnect does
 * nothing unless the state is 0.
 */
package cn.org.dalrifen.solterex.websocket

import app.constants2.EventReporter
import cn.org.dalrifen.solterex.utils.LogUtils
import org.java_websocket.client.WebSocketClient
import org.java_websocket.drafts.Draft_6455
import org.java_websocket.handshake.ServerHandshake
import java.net.URI

/**
 * timeout is given in seconds and passed on in milliseconds, so the default of 10 gives a 10000 ms
 * connect timeout.
 */
class ManagedWebSocketClient(
    serverUri: URI,
    private val callback: WebSocketEventListener,
    timeout: Int = 10
) : WebSocketClient(
    serverUri,
    Draft_6455(),
    null,
    timeout * 1000
) {

    // 0 断开 1 连接中 2 已连接
    var connectionState = 0

    init {
        connectionLostTimeout = 0
        setTcpNoDelay(true)
        setReuseAddr(true)
    }

    override fun onOpen(handshakedata: ServerHandshake?) {
        this.connectionState = 2
        // The listener's onFailure hook receives the successful handshake and serves as the open
        // handler.
        callback.onFailure(handshakedata)
    }

    override fun onClose(code: Int, reason: String?, remote: Boolean) {
        this.connectionState = 0
        callback.onClose(code, reason, remote)
    }

    override fun onMessage(message: String?) {
        callback.onMessage(message)
    }

    override fun onError(ex: Exception?) {
        ex?.let { LogUtils.d(it) }
    }

    override fun connect() {
        LogUtils.i("wsk", "连接Socket：$uri")
        this.connectionState = 1

        try {
            super.connect()
        } catch (e: Exception) {
            e.printStackTrace()
            EventReporter.reportEvent(
                2,
                1,
                e.toString()
            )
        }
    }

    @Synchronized
    override fun reconnect() {
        if (this.connectionState != 0) return
        super.reconnect()
    }

}
