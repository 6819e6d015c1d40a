/*
 * Runs the request to join the host on mic over custom events in a whiteboard room. It joins
 * through WhiteboardManager, tries at most three times, then listens for "apply" and "resApply"
 * events. apply broadcasts the user's request. The view hears when that request is echoed back and
 * when a reply addressed to this user arrives. clear releases the manager and detaches from the
 * room.
 */
package cn.org.dalrifen.solterex.agora.apply

import cn.org.dalrifen.solterex.agora.whitebroad.WhiteboardManager
import cn.org.dalrifen.solterex.engine.bean.AgoraLiveApplyBody
import cn.org.dalrifen.solterex.engine.bean.AgoraLiveApplyResultData
import cn.org.dalrifen.solterex.utils.LogUtils

import com.google.gson.Gson
import com.herewhite.sdk.Room
import com.herewhite.sdk.WhiteboardView
import com.herewhite.sdk.domain.AkkoEvent
import com.herewhite.sdk.domain.EventEntry

/**
 * 连麦申请功能用到的白板相关模块
 */
class ApplyWhiteboard(
    private val view: IApplyPresent.IWhiteboardView,
    whiteboardView: WhiteboardView,
    netlessUuid: String,
    netlessRoomToken: String,
    private val userId: Int
) {
    private var room: Room? = null

    /**
     * Set only by the manager's connection callback. apply and clear check it before they touch
     * the room.
     */
    private var connected: Boolean = false
    private val gson = Gson()
    private val whiteboardManager: WhiteboardManager

    private var retryCount = 0

    init {
        whiteboardManager = WhiteboardManager(
            whiteboardView,
            netlessUuid,
            netlessRoomToken,
            object : WhiteboardManager.Callback {
                override fun connectState(isConnect: Boolean) {
                    connected = isConnect
                }

                override fun onFail() {
                    // With maxRetryCount 3: the first join comes from init, the first and second
                    // failures each start a rejoin, and the third failure calls joinRoomFail
                    // instead.
                    retryCount++
                    if (retryCount >= maxRetryCount) {
                        view.joinRoomFail()
                    } else {
                        rejoinRoom()
                    }
                }

                override fun onSucess(room: Room) {
                    retryCount = 0
                    bindRoom(room)
                }

                override fun roomStateChanged() {}
            })
        rejoinRoom()
    }

    /**
     * 绑定 room。这里添加com.herewhite.sdk.Room消息的监听器
     *
     * @param room 房间对象
     */
    private fun bindRoom(room: Room) {
        this.room = room
        room.addMagixEventListener(applyEvent) { event: EventEntry -> onApplySent(event) }
        room.addMagixEventListener(resApplyEvent) { event: EventEntry -> onApplyResult(event) }
    }

    private fun onApplySent(event: EventEntry) {
        try {
            // Applies are broadcast to the room, so only this user's own one is acted on.
            if (gson.fromJson(event.payload.toString(), AgoraLiveApplyBody::class.java).uid != userId) return
        } catch (e: Exception) {
            LogUtils.e(e)
            // A payload that cannot be parsed is dropped without reporting success.
            return
        }
        LogUtils.log("tyf", "申请发送成功")
        view.applySendSuccess()
    }

    private fun onApplyResult(event: EventEntry) {
        try {
            LogUtils.log("tyf", "申请结果：${event.payload}")
            val data =
                gson.fromJson(event.payload.toString(), AgoraLiveApplyResultData::class.java)
            // Results are broadcast too, so only those whose receiveUid matches this user reach
            // the view. applyStatus 1 is passed as true, and any other value as false.
            if (data.receiveUid == userId) {
                view.applyResult(data.applyStatus == 1)
            }
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    private fun rejoinRoom() {
        whiteboardManager.joinRoom()
    }

    /**
     * 申请连麦
     */
    fun apply(userName: String?): Boolean {
        if (!connected) {
            return false
        }
        // If no room has been bound yet, nothing is sent and false is returned, even when
        // connected is already true.
        room?.dispatchMagixEvent(AkkoEvent(applyEvent, AgoraLiveApplyBody(userId, userName))) ?: return false
        return true
    }

    fun clear() {
        whiteboardManager.release()
        // Listeners are removed and the room disconnected only while connected. If the connection
        // has already dropped, the room is left as it is.
        if (connected) {
            room?.removeMagixEventListener(applyEvent)
            room?.removeMagixEventListener(resApplyEvent)
            room?.disconnect()
        }
    }

    companion object {
        private const val applyEvent = "apply"
        private const val resApplyEvent = "resApply"

        private const val maxRetryCount = 3
    }
}
