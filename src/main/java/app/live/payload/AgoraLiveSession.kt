/*
 * Turns member-state callbacks from the live session into JSON frames sent over a WebSocket.
 * Construction builds a WebSocketManager from socket parameters derived from params and connects
 * at once, so frames can be sent right after construction. Each callback writes a businessType
 * 1002 frame carrying an operaType and the liveId and passes it to sendRaw. clear closes and
 * releases the manager.
 */
package app.live.payload

import app.live.message.MessageCenter
import app.model.LiveSessionState
import cn.org.dalrifen.solterex.agora.AgoraLiveParams
import cn.org.dalrifen.solterex.agora.apply.AgoraApplyCallbacks
import cn.org.dalrifen.solterex.agora.living.AgoraLivingCallbacks
import cn.org.dalrifen.solterex.agora.socket.AgoraLiveSocketParams
import cn.org.dalrifen.solterex.engine.bean.AgoraLivingMember
import cn.org.dalrifen.solterex.websocket.WebSocketManager
import com.google.gson.Gson

class AgoraLiveSession(
    private val params: AgoraLiveParams,
    messageCenter: MessageCenter
) : AgoraLivingCallbacks.MemberStateListener, AgoraApplyCallbacks.Resettable {

    private val webSocketManager: WebSocketManager = WebSocketManager(
        AgoraLiveSocketParams(params),messageCenter
    )
    private val gson: Gson = Gson()

    init {
        // The handler is assigned before connect so reconnect handling is in place from the first
        // connection; the retry delay is a fixed 2000 ms whatever the attempt number.
        webSocketManager.handler = object : WebSocketManager.ReconnectHandler {
            override fun onReconnectNeeded() {
                webSocketManager.updateHeartbeatInterval(30)
            }

            override fun disconnect() {

            }

            override fun getReconnectDelay(attempt: Int): Long = 2000L
        }
        webSocketManager.connect()
    }

    /**
     * Announces a member as operaType 0 with camera and microphone status fixed at 1, while
     * isVideo and isAudio come from the arguments. The liveId uses !!, so a null sys throws here.
     */
    override fun shouldShowMember(alm: AgoraLivingMember, isVideo: Boolean, isAudio: Boolean): Boolean {
        val newUser = LiveSessionState().apply {
            operaType = 0
            type = "newUser"
            liveId = params.data.sys!!.liveId
            uid = alm.uid
            agoraUid = alm.agoraUid
            nickName = alm.nickName
            loginType = alm.loginType
            realTimeType = alm.realTimeType
            cameraStauts = 1
            microphoneStauts = 1
            this.isVideo = isVideo
            this.isAudio = isAudio
            hideType = alm.hideType
        }
        // Only the data object goes through Gson; the envelope around it is a literal template.
        val payload = "{\"code\":200,\"type\":1,\"businessType\":1002,\"data\":${gson.toJson(newUser)}}"
        return sendRaw(payload)
    }

    override fun setVideoEnabled(on: Boolean) {
        // operaType 9 carries one media flag per frame. uid is quoted, liveId is not, and a null
        // sys writes the literal null.
        sendRaw("{\"code\":200,\"data\":{\"operaType\":9,\"uid\":\"${params.data.uid}\",\"video\":${on},\"liveId\":${params.data.sys?.liveId}},\"businessType\":1002,\"message\":\"成功\"}")
    }

    override fun setAudioEnabled(on: Boolean) {
        sendRaw("{\"code\":200,\"data\":{\"operaType\":9,\"uid\":\"${params.data.uid}\",\"audio\":${on},\"liveId\":${params.data.sys?.liveId}},\"businessType\":1002,\"message\":\"成功\"}")
    }

    override fun onMemberLeft() {
        // The leave frame uses operaType 1 with shareType 1.
        sendRaw("{\"code\":200,\"data\":{\"operaType\":1,\"uid\":\"${params.data.uid}\",\"liveId\":${params.data.sys?.liveId},\"shareType\":1},\"businessType\":1002,\"message\":\"成功\"}")
    }

    fun sendRaw(message: String): Boolean = webSocketManager.sendMessage(message)

    override fun clear() {
        // The socket is disconnected before the manager is released.
        webSocketManager.disconnect2()
        webSocketManager.release()
    }
}
