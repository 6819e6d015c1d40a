/*
 * Joins and leaves a single whiteboard room through the whiteboard SDK, which is built from the
 * view when the manager is created. joinRoom hands the SDK the room uuid, token and current user's
 * uid together with shared callbacks and a promise; on success applyRoom makes the room view-only
 * and reports it, while failures and null rooms report onJoinFailed. Phase and room-state changes
 * go to the optional listener, other events are only logged. leaveRoom releases whatever room the
 * SDK holds.
 */
package whiteboard.session

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.utils.LogUtils
import com.herewhite.sdk.AbstractRoomCallbacks
import com.herewhite.sdk.Room
import com.herewhite.sdk.RoomParams
import com.herewhite.sdk.WhiteSdk
import com.herewhite.sdk.WhiteSdkConfiguration
import com.herewhite.sdk.WhiteboardView
import com.herewhite.sdk.domain.Promise
import com.herewhite.sdk.domain.RoomPhase
import com.herewhite.sdk.domain.RoomState
import com.herewhite.sdk.domain.SDKError

/**
 * 加入和离开房间的管理类
 * @property whiteboardView WhiteboardView
 * @property netlessUuid String 房间标识
 * @property netlessRoomToken String 房间密匙
 * @property listener RoomListener?
 */
internal class WhiteboardRoomManager(
    whiteboardView: WhiteboardView,
    private val netlessUuid: String,
    private val netlessRoomToken: String,
    private val listener: RoomListener? = null,
) {

    /**
     * Shared by every joinRoom call; disconnect errors, kicks and frame errors are only logged, so
     * the listener hears nothing about them.
     */
    private val roomCallbacks = object : AbstractRoomCallbacks() {
        override fun onPhaseChanged(phase: RoomPhase?) {
            LogUtils.i("tyf", "白板房间网络连接状态：${phase}")
            // Any phase other than connected, including a null phase, is reported as disconnected.
            listener?.onConnectionChanged(phase == RoomPhase.connected)
        }

        override fun onDisconnectWithError(e: Exception?) {
            LogUtils.i("tyf", "白板失去连接，错误信息如下：")
            LogUtils.d(e)
        }

        override fun onKickedWithReason(reason: String?) {
            LogUtils.i("tyf", "用户被踢出房间，原因：${reason}")
        }

        override fun onCatchErrorWhenAppendFrame(userId: Long, error: Exception?) {
            LogUtils.i("tyf", "用户错误事件捕捉，userId = ${userId}，信息如下：")
            LogUtils.d(error)
        }

        override fun onRoomStateChanged(roomState: RoomState?) {
            LogUtils.i("tyf", "房间的RoomState发生变化")
            listener?.onRoomStateChanged()
        }
    }

    private val joinPromise: Promise<Room> = object : Promise<Room> {
        override fun then(room: Room?) {
            LogUtils.i("tyf", "加入房间成功")
            applyRoom(room)
        }

        override fun catchEx(t: SDKError?) {
            LogUtils.i("tyf", "加入房间失败")
            listener?.onJoinFailed()
        }
    }

    private val sdk: WhiteSdk = WhiteSdk(
        whiteboardView,
        whiteboardView.context,
        WhiteSdkConfiguration("YOUR_WHITEBOARD_APP_ID")
    )

    private fun applyRoom(room: Room?) {
        // A success carrying a null room is reported as onJoinFailed, so onRoomJoined always
        // receives a non-null room.
        if (room != null) {
            room.scalePptToFit()
            // Device input and camera transforms are disabled so the user only watches, with
            // slides scaled to fit.
            room.disableDeviceInputs(true)
            room.disableCameraTransform(true)
            listener?.onRoomJoined(room)
        } else {
            listener?.onJoinFailed()
        }
    }

    fun joinRoom() {
        sdk.joinRoom(
            RoomParams(
                /*room uuid*/ netlessUuid,
                /*room token*/ netlessRoomToken,
                /*user id*/ DSApplication.userInfo.uid.toString()
            ), roomCallbacks, joinPromise
        )
    }

    fun leaveRoom() {
        sdk.releaseRoom()
    }

    interface RoomListener {
        fun onJoinFailed()
        fun onRoomStateChanged()
        fun onConnectionChanged(connected: Boolean)
        fun onRoomJoined(room: Room)
    }
}
