/*
 * Owns one websocket for a live session and turns presenter calls into JSON messages sent over it.
 * The socket is created and connected as soon as an instance is built, and each incoming text goes
 * straight to the given message center. Every reconnect attempt waits 2000 ms whatever the count,
 * and the reconnect hook sets the heartbeat interval to 30. All outgoing messages use businessType
 * 1002 and differ by operaType. clear disconnects and then releases the socket.
 */
package cn.org.dalrifen.solterex.agora.socket

import cn.org.dalrifen.solterex.agora.AgoraLiveParams
import cn.org.dalrifen.solterex.agora.apply.IApplyPresent
import cn.org.dalrifen.solterex.agora.living.ILivingPresent
import cn.org.dalrifen.solterex.engine.bean.AgoraLivingCustomMsg
import cn.org.dalrifen.solterex.engine.bean.AgoraLivingMember
import cn.org.dalrifen.solterex.websocket.WebSocketManager
import cn.org.dalrifen.solterex.websocket.msg.IWsMessageCenter
import app.live.message.MessageCenter

import com.google.gson.Gson

class AgoraWsManager(private val params: AgoraLiveParams, messageCenter: IWsMessageCenter) : ILivingPresent.ISocket, IApplyPresent.ISocket{

    private val socket: WebSocketManager = WebSocketManager(AgoraLiveSocketParams(params), object : MessageCenter {
        override fun onMessage(msg: String) {
            messageCenter.handleMsg(msg)
        }
    }).apply {
        handler = object : WebSocketManager.ReconnectHandler {

            override fun onReconnectNeeded() {
                updateHeartbeatInterval(30)
            }

            override fun disconnect() {}

            override fun getReconnectDelay(reconnectCount: Int): Long {
                return 2000
            }

        }
        connect()
    }
    private val gson = Gson()

    /**
     * Returns whether the socket took the message; only sendJoinLive passes this result on.
     */
    private fun sendMessage(msg: String): Boolean {
        return socket.sendMessage(msg)
    }

    override fun clear() {
        socket.disconnect2()
        socket.release()
    }

    /**
     * Sends the newUser message with operaType 0. Camera and microphone status are always sent as
     * 1, while video and audio carry the arguments. sys is asserted non-null here.
     */
    override fun sendJoinLive(alm: AgoraLivingMember, video: Boolean, audio: Boolean): Boolean {
        val msg = AgoraLivingCustomMsg().apply {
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
            this.video = video
            this.audio = audio
            this.hideType = alm.hideType
        }
        return sendMessage("{\"code\":200,\"type\":1,\"businessType\":1002,\"data\":" + gson.toJson(msg) + "}")
    }

    override fun sendOpenCamera(open: Boolean) {
        // The uid is quoted as a string, while liveId is written raw, so a null sys yields a JSON
        // null.
        sendMessage("{\"code\":200,\"data\":{\"operaType\":9,\"uid\":\"${params.data.uid}\",\"video\":$open,\"liveId\":${params.data.sys?.liveId}},\"businessType\":1002,\"message\":\"成功\"}")
    }

    override fun sendOpenMike(open: Boolean) {
        sendMessage("{\"code\":200,\"data\":{\"operaType\":9,\"uid\":\"${params.data.uid}\",\"audio\":$open,\"liveId\":${params.data.sys?.liveId}},\"businessType\":1002,\"message\":\"成功\"}")
    }

    /**
     * operaType 1 with shareType 1 announces a shared file; the send result is ignored.
     */
    override fun sendShareFile() {
        sendMessage("{\"code\":200,\"data\":{\"operaType\":1,\"uid\":\"${params.data.uid}\",\"liveId\":${params.data.sys?.liveId},\"shareType\":1},\"businessType\":1002,\"message\":\"成功\"}")
    }
}
