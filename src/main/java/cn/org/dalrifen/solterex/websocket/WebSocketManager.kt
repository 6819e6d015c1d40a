/*
 * Keeps one encrypted WebSocket session alive for a logged-in user. connect builds a client from
 * the params' encrypted request, decrypted frames go to the MessageCenter, and heartbeats and
 * reconnect back-off run on one Timer. targetState says whether a connection is wanted (1) or not
 * (0), and the reconnect paths check it first. All delayed work shares the single delayedTask
 * slot, so scheduling or cancelling one task replaces or drops whichever task is pending. Client
 * callbacks compare their URL with the one built from lastPayload, so events from a replaced
 * client are ignored.
 */
package cn.org.dalrifen.solterex.websocket

import cn.org.dalrifen.solterex.websocket.params.ISocketParams
import crypto.CryptoUtils
import app.dialog2.AsyncTaskRunner
import app.live.message.MessageCenter
import net.dorraro.NetworkListener
import net.dorraro.NetworkMonitor
import prefs.PreferenceUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import org.java_websocket.handshake.ServerHandshake
import java.net.URI
import java.util.Timer
import java.util.TimerTask

/**
 * A checkIntervalSec of -1 skips the wait after opening. Any other value closes the connection
 * that many seconds after opening if no heartbeat interval has been supplied by then.
 */
class WebSocketManager(
    var params: ISocketParams,
    private val messageCenter: MessageCenter,
    private val checkIntervalSec: Int = -1
) {

    private lateinit var client: ManagedWebSocketClient

    /**
     * In seconds. It stays -1 until updateHeartbeatInterval supplies a value, and it is reset to
     * -1 whenever the current client closes.
     */
    private var heartbeatInterval: Int = -1             // 心跳时间
    /**
     * Set to 1 when a heartbeat is sent and cleared by any incoming frame. checkHeartCmd closes
     * the socket if it is still 1.
     */
    private var heartbeatPending: Int = 0            // 是否有心跳未返回状态 0：否 1：是
    private var reconnectCount: Int = 0                 // 重连次数计数
    private val maxReconnectCount = Int.MAX_VALUE       // 最大重连数
    private var targetState = 1                         // 0 底层是断开状态 1 底层是连接状态

    private var timer: Timer? = null
    private var delayedTask: TimerTask? = null
    private var checkTask: TimerTask? = null

    var handler: ReconnectHandler? = null

    private var lastPayload: String = ""

    private val networkCallback: NetworkListener = object : NetworkListener {
        override fun onNetworkChanged(state: Int) {
            onNetworkChanged()
        }
    }

    /**
     * getReconnectDelay may return 0 or more to override the built-in back-off. A negative value
     * keeps the default table.
     */
    interface ReconnectHandler {
        fun onReconnectNeeded()

        /**
         * 可以不用实现方法，使用默认时间
         */
        fun getReconnectDelay(reconnectCount: Int): Long = -1

        fun disconnect()
    }

    init {
        timer = Timer()
        // Java-WebSocket 1.5 logs through SLF4J (no binding here), so it has no debug switch to
        // turn off.
        NetworkMonitor.addListenerAsync(networkCallback)
    }

    fun notifyReconnectNeeded() {
        handler?.onReconnectNeeded()
    }

    /**
     * 断开连接
     */
    fun disconnect2() {
        // targetState is set to 0 before closing, so the onClose that follows refuses to schedule
        // a reconnect.
        logMessage("断开连接")
        setTargetState(0)
        resetReconnect()
        closeClient()
    }

    /**
     * Any decryption exception yields null, so a bad frame is logged and dropped without breaking
     * the message callback.
     */
    private fun decryptPayload(payload: String): String? {
        return try {
            CryptoUtils.decrypt(payload)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Intelligent reconnection delay
     */
    private fun computeReconnectDelay(): Long {
        // reconnectCount has already been incremented when this runs. The first retry (count 1)
        // waits 3000 ms, counts 2 to 4 wait 10000 ms, counts 5 to 7 wait 30000 ms, counts 8 to 10
        // wait 60000 ms, and count 11 onward waits 300000 ms.
        val delay = this@WebSocketManager.handler?.getReconnectDelay(reconnectCount) ?: -1
        if (delay > -1) {
            return delay
        } else {
            val defaultDelay = when {
                reconnectCount < 2 -> 3000L
                reconnectCount < 5 -> 10000L
                reconnectCount < 8 -> 30000L
                reconnectCount < 11 -> 60000L
                else -> 300000L
            }

            logMessage("${defaultDelay}毫秒后重连")
            return defaultDelay
        }
    }

    // 输出日志，统一管理
    private fun logMessage(message: String?) {
        LogUtils.i("wsk", message ?: "日志为null")
    }

    private fun initClient(payload: String) {
        client = ManagedWebSocketClient(
            URI(payload),
            object : WebSocketEventListener {
                override fun onMessage(message: String?) {
                    logMessage("解密前：$message")
                    // Every frame, including a heartbeat reply, clears the pending flag and pushes
                    // the next heartbeat a full interval later.
                    heartbeatPending = 0
                    scheduleHeartbeat()
                    if (message != null) {
                        if (params.getHeartBeatCmd() == message) {  // 心跳返回
                            logMessage("心跳返回不处理")
                            return
                        }
                        val decryptedMessage = decryptPayload(message)

                        if (!decryptedMessage.isNullOrEmpty()) {
                            messageCenter.dispatch(decryptedMessage)
                        }
                        logMessage("接收消息：$decryptedMessage")
                    }
                }

                override fun onClose(code: Int, reason: String?, remote: Boolean) {
                    logMessage("-----连接断开-----")
                    logMessage("code = $code，remote = $remote，reason = $reason")
                    // A close from a client replaced by a newer payload must not reset heartbeat
                    // state or schedule a reconnect for the current client.
                    if (payload != params.getCompleteUrl(lastPayload)) {
                        return
                    }
                    heartbeatInterval = -1
                    cancelCheckTask()
                    scheduleReconnect()
                    handler?.disconnect()
                }

                // Invoked from ManagedWebSocketClient.onOpen, so this is the open handler.
                // Resetting the count makes the next outage start again at the 3000 ms delay.
                override fun onFailure(handshakedata: ServerHandshake?) {
                    logMessage("-----连接成功-----")
                    resetReconnect()
                    // If a disconnect was requested in the meantime, or a newer payload has
                    // replaced this client, the freshly opened socket is closed.
                    if (targetState == 0 || payload != params.getCompleteUrl(lastPayload)) {
                        client.close()
                        return
                    }
                    // With a checkIntervalSec of 5, the interval check runs after 5000 ms. It
                    // shares delayedTask, so a heartbeat scheduled by an incoming frame replaces
                    // it.
                    if (checkIntervalSec > -1) {
                        // 延时检查是否已收到心跳时间
                        scheduleTask({ checkReceiveHeartIntervalCmd() }, checkIntervalSec * 1000L)
                    } else {
                        scheduleHeartbeat()
                        notifyReconnectNeeded()
                    }
                }
            }
        )
    }

    /**
     * check if websocket ready
     */
    private fun isConnected(): Boolean {
        if (hasClient()) {
            return client.connectionState == 2
        }
        return false
    }

    /**
     * if client closed
     */
    private fun isClosed(): Boolean {
        if (hasClient()) {
            return client.connectionState == 0
        }
        return true
    }

    /**
     * 断开后对断开做出验证后开启重连
     */
    private fun scheduleReconnect() {
        cancelReconnectTask()
        // 满足重连条件，进行重连
        if (this.targetState == 1           // 用户没有执行断开
            && reconnectCount < maxReconnectCount       // 小于最大重连计数
            && NetworkMonitor.isNetworkAvailable()  // 有网络
        ) {
            // The count grows before computeReconnectDelay reads it. A refused reconnect resets it
            // to 0.
            reconnectCount++
            scheduleTask({ reconnect() }, computeReconnectDelay())
        } else {
            logMessage("不重连")
            reconnectCount = 0
        }
    }

    private fun onNetworkChanged() {
        // Losing the network cancels the queued task and zeroes the count. Regaining it calls
        // connect only when a connection is wanted and the client is closed.
        if (!NetworkMonitor.isNetworkAvailable()) {
            logMessage("无网络，停止可能的重连")
            resetReconnect()
        } else {
            logMessage("有网络")
            if (this.targetState == 1               // 用户要求连接
                && isClosed()         // 实际上是断开状态
            ) {
                logMessage("连接需要的连接")
                connect()
            }
        }
    }

    /**
     * 判断是否需要重连 如果需要，再次进行连接
     */
    private fun reconnect() {
        if (targetState == 0) {
            logMessage("目标状态断开，停止重连")
            return
        }
        // Only a closed client is restarted, and ManagedWebSocketClient.reconnect applies the same
        // check. The restart is handed to AsyncTaskRunner instead of running on the Timer thread.
        val readyState = client.connectionState
        if (readyState == 0) {
            logMessage("第 $reconnectCount 次重连")
            AsyncTaskRunner.getInstance()
                .execute({ client.reconnect() })
        } else {
            logMessage("不重连，当前状态：$readyState")
        }
    }

    /**
     * With a heartbeat command and an interval of 20, the command is sent after 20000 ms and the
     * library's lost-connection check is turned off. Otherwise that check uses the interval, or 30
     * seconds when no interval is set.
     */
    private fun scheduleHeartbeat() {
        cancelCheckTask()
        val heartCmd = params.getHeartBeatCmd()
        if (heartCmd != null && heartbeatInterval > 0) {
            scheduleTask({ this.sendHeartCmd(heartCmd) }, heartbeatInterval * 1000L)
            client.connectionLostTimeout = 0
        } else {
            client.connectionLostTimeout = if (heartbeatInterval <= 0) 30 else heartbeatInterval
        }
    }

    /**
     * 发送消息
     *
     * @param text 消息
     * @return 是否发送成功
     */
    fun sendMessage(text: String): Boolean {
        try {
            logMessage("发送消息：$text")
            // Both the tracked state 2 and the library's isOpen must hold. A successful send
            // reschedules the heartbeat, so heartbeats only go out after an idle interval.
            // Exceptions are logged and reported as false.
            if (isConnected()) {
                if (client.isOpen) {
                    client.send(text)
                    scheduleHeartbeat()
                    return true
                }
            }
            logMessage("发送失败：请先连接服务器")
        } catch (e: Exception) {
            LogUtils.d(e)
        }
        return false
    }

    private fun sendHeartCmd(heartCmd: String) {
        // The flag is set before sending and checked 1000 ms later. That check takes over the
        // delayedTask slot, and the reply frame schedules the next heartbeat.
        heartbeatPending = 1
        sendMessage(heartCmd)
        scheduleTask({ this.checkHeartCmd() }, 1000L)
    }

    /**
     * 更新心跳时间
     */
    fun updateHeartbeatInterval(heartInterval: Int) {
        this.delayedTask?.cancel()
        this.delayedTask = null
        heartbeatInterval = heartInterval
        scheduleHeartbeat()
    }

    fun setTargetState(targetState: Int) {
        this.targetState = targetState
    }

    /**
     * Only one delayed task exists at a time: the previous one is cancelled before the new one is
     * scheduled. A Timer cleared by release is recreated here.
     */
    private fun scheduleTask(action: () -> Unit, delay: Long) {
        this.delayedTask?.cancel()
        val myTask = DelayedTask(action)
        if (this.timer == null) {
            this.timer = Timer()
        }
        this@WebSocketManager.timer?.schedule(myTask, delay)
        this.delayedTask = myTask
    }

    /**
     * 取消心跳检查任务
     */
    private fun cancelCheckTask() {
        this.checkTask?.cancel()
        this.checkTask = null
    }

    // 将重连接计数归零并停止重连任务
    fun resetReconnect() {
        // cancelReconnectTask cancels the shared delayedTask, which may be a heartbeat or check
        // task rather than a reconnect.
        reconnectCount = 0
        cancelReconnectTask()
    }

    private fun cancelReconnectTask() {
        delayedTask?.cancel()
    }

    private class DelayedTask(
        private val function: () -> Unit
    ) : TimerTask() {
        override fun run() = function()
    }

    /**
     * 是否有合法的客户端实例
     */
    private fun hasClient(): Boolean {
        return ::client.isInitialized
    }

    /**
     * 检测心跳发送是否失败
     */
    private fun checkHeartCmd() {
        // A value still at 1 after a second means no frame arrived. Closing then leads through
        // onClose to the reconnect logic.
        if (heartbeatPending == 1) {
            logMessage("心跳发送失败")
            cancelCheckTask()
            closeClient()
        }
    }

    /**
     * 仍未收到心跳时间时关闭连接
     */
    private fun checkReceiveHeartIntervalCmd() {
        if (heartbeatInterval == -1) {
            closeClient()
        }
    }

    fun release() {
        cancelCheckTask()
        // Stops the Timer and unregisters the network listener. The client itself is left as it
        // is.
        timer?.cancel()
        timer = null
        NetworkMonitor.removeListenerAsync(networkCallback)
    }

    private fun closeClient() {
        if (hasClient() && client.isOpen) {
            client.close()
            logMessage("关闭连接")
        }
    }

    /**
     * 开启连接
     */
    fun connect() {
        if (!UserSessionHelper.isLoggedIn()) { // 用户退出，但是还响应连接操作
            return
        }
        // With a login limit, connecting requires the stored webSocketConnectState preference to
        // be 0, which is also its default.
        if (!params.hasLoginLimit()
            || PreferenceUtils.getInt("webSocketConnectState", 0) == 0
        ) {
            setTargetState(1)
            val newPayload = params.getEncryptRequest()
            val payload = params.getCompleteUrl(newPayload)
            if (newPayload.isEmpty()) {
                logMessage("加密串为空，不处理")
                return
            }
            // A new encrypted payload always builds a new client; an open old client is closed
            // first.
            if (lastPayload != newPayload) {    // 加密串变化，用新加密串创建连接
                lastPayload = newPayload
                closeClient()
                initClient(payload)
                client.connect()
            } else if (hasClient() && client.connectionState == 0) { // 上次加密串和这次一致，如果是连接断开的，前一次重连不成功，需要再次重连
                reconnect()
            } else {
                if (hasClient()) {
                    logMessage("当前连接状态：${client.connectionState}")                // client不为空打印client状态
                } else {
                    logMessage("client还未初始化")
                }
            }
        } else {
            logMessage("不可以重连")
        }
    }

}
