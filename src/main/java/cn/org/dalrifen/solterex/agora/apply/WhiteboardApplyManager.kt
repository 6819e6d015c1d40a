/*
 * Joins a whiteboard room through WhiteboardRoomManager as soon as it is constructed. A failed
 * join is retried until MAX_RETRY_COUNT failures, then reported with onRefresh. Once joined, the
 * room setter registers listeners for the apply and response magix events. sendApplyEvent
 * broadcasts an apply carrying applyId. An echoed apply with the same id triggers onAccept, and a
 * response addressed to applyId triggers setApplyEnabled. release leaves the room and, if
 * connected, detaches both listeners and disconnects.
 */
package cn.org.dalrifen.solterex.agora.apply

import cn.org.dalrifen.solterex.agora.apply.AgoraApplyCallbacks.ApplyActionListener
import cn.org.dalrifen.solterex.utils.LogUtils
import com.google.gson.Gson
import com.herewhite.sdk.Room
import com.herewhite.sdk.WhiteboardView
import com.herewhite.sdk.domain.AkkoEvent
import com.herewhite.sdk.domain.EventEntry
import app.model.AgoraApplyResult
import app.model.AgoraLiveApply
import whiteboard.session.WhiteboardRoomManager

class WhiteboardApplyManager(
    private val view: ApplyActionListener,
    whiteboardView: WhiteboardView,
    netlessUuid: String,
    netlessRoomToken: String,
    private val applyId: Int,
) {
    /** 白板管理  */
    private var room: Room? = null
        set(value) {
            // Each non-null room assigned gets both listeners; assigning null only clears the
            // field.
            field = value
            if (value == null) return
            value.addMagixEventListener(APPLY_EVENT_KEY) {
                onApplySentEvent(it)
            }
            value.addMagixEventListener(RESPONSE_EVENT_KEY) {
                onApplyResponse(it)
            }
        }
    private var roomConnected = false
    private val gson = Gson()
    private val roomController = WhiteboardRoomManager(
        whiteboardView, netlessUuid, netlessRoomToken,
        object : WhiteboardRoomManager.RoomListener {
            override fun onConnectionChanged(connected: Boolean) {
                // Tracked separately from room, since sendApplyEvent and release both check it.
                roomConnected = connected
            }
            override fun onRoomJoined(room: Room) {
                // 连接成功
                retryCount = 0
                onRoomReady(room)
            }
            override fun onJoinFailed() {
                // With MAX_RETRY_COUNT 3, failures one and two rejoin and the third reports
                // onRefresh; a successful join resets the count.
                retryCount++
                if (retryCount >= MAX_RETRY_COUNT) {
                    // 重试次数用尽
                    view.onRefresh()
                } else {
                    // 重新连接
                    connectWhiteboard()
                }
            }
            override fun onRoomStateChanged() {}
        }
    )
    private var retryCount = 0

    init {
        // 初始化白板
        connectWhiteboard()
    }

    fun sendApplyEvent(nickName: String?): Boolean {
        // Both the connection flag and a joined room are required before anything is sent.
        if (!roomConnected) return false
        room?.run {
            dispatchMagixEvent(AkkoEvent(APPLY_EVENT_KEY, AgoraLiveApply(applyId, nickName)))
            return true
        }
        return false
    }

    /**
     * 资源释放
     */
    fun release() {
        roomController.leaveRoom()
        // Listeners are only removed and the room disconnected while the connection flag is set.
        if (roomConnected) {
            room?.removeMagixEventListener(APPLY_EVENT_KEY)
            room?.removeMagixEventListener(RESPONSE_EVENT_KEY)
            room?.disconnect()
        }
    }

    private fun onRoomReady(room: Room) {
        this.room = room
    }

    // 初始化白板
    private fun connectWhiteboard() {
        roomController.joinRoom()
    }

    private fun onApplySentEvent(entity: EventEntry) {
        try {
            // Every client receives every apply event, so only the one carrying this applyId is
            // acted on.
            val apply = gson.fromJson(entity.payload.toString(), AgoraLiveApply::class.java)
            if (apply.uid != applyId) return
        } catch (e: Exception) {
            LogUtils.error(e)
            return
        }
        LogUtils.info("dev", "申请发送成功")
        view.onAccept()
    }

    private fun onApplyResponse(entity: EventEntry) {
        try {
            LogUtils.info("dev", "申请结果：${entity.payload}")
            val result = gson.fromJson(entity.payload.toString(), AgoraApplyResult::class.java)
            if (result.receiverUid == applyId) {
                // Only status 1 counts as accepted; any other value is reported as a rejection.
                view.setApplyEnabled(result.status == 1)
            }
        } catch (e: Exception) {
            LogUtils.error(e)
        }
    }

    companion object {
        const val APPLY_EVENT_KEY = "apply"
        const val RESPONSE_EVENT_KEY = "resApply"
        const val MAX_RETRY_COUNT = 3
    }
}
