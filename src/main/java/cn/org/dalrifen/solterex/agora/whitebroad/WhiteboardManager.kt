/*
 * Joins one whiteboard room through WhiteSdk, using the uuid and token given at construction and
 * the current user's uid as the member id. joinRoom passes roomCallback and roomPromise to the
 * SDK. A successful join goes through configureRoom, which sets up the room before handing it to
 * Callback.onSucess. A join error or a null room ends in onFail instead. Phase and room-state
 * changes are logged and forwarded to the callback, and release asks the SDK to release the room.
 */
package cn.org.dalrifen.solterex.agora.whitebroad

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

class WhiteboardManager(whiteboardView: WhiteboardView, netlessUuid: String,
                        netlessRoomToken: String, private val callback: Callback? = null) {
    /**
     * Both are lateinit but are set in the init block, so they hold values before joinRoom can be
     * called.
     */
    private lateinit var roomUuid:String
    private lateinit var roomToken:String

    private val roomCallback = object : AbstractRoomCallbacks() {
        //白板失去连接
        override fun onDisconnectWithError(e: Exception?) {
            LogUtils.log("whiteboard", "白板失去连接，错误信息如下：")
            LogUtils.e(e)
        }

        //用户被踢出房间
        override fun onKickedWithReason(s: String?) {
            LogUtils.log("whiteboard", "用户被踢出房间，原因：$s")
        }

        override fun onCatchErrorWhenAppendFrame(userId: Long, error: Exception?) {
            LogUtils.log("whiteboard", "用户错误事件捕捉，userId = $userId，信息如下：")
            LogUtils.e(error)
        }

        override fun onPhaseChanged(phase: RoomPhase?) {
            LogUtils.log("whiteboard", "白板房间网络连接状态：$phase")
            // Only RoomPhase.connected reports true; every other phase, including null, reports
            // false.
            callback?.connectState(phase == RoomPhase.connected)
        }

        override fun onRoomStateChanged(state: RoomState?) {
            LogUtils.log("whiteboard", "房间的RoomState发生变化")
            callback?.roomStateChanged()
        }
    }

    /**
     * This promise settles the join: an SDK error goes to onFail, and a delivered room goes to
     * configureRoom.
     */
    private val roomPromise = object : Promise<Room> {
        override fun catchEx(t: SDKError?) {
            LogUtils.log("whiteboard", "加入房间失败")
            callback?.onFail()
        }

        override fun then(room: Room?) {
            LogUtils.log("whiteboard", "加入房间成功")
            configureRoom(room)
        }
    }

    /**
     * Property initializers run in declaration order, so the SDK is built from the view and its
     * context during construction.
     */
    private val whiteSdk = WhiteSdk(
            whiteboardView,
            whiteboardView.context,
            WhiteSdkConfiguration("YOUR_NETLESS_APP_ID"))

    init {
        this.roomUuid = netlessUuid
        this.roomToken = netlessRoomToken
    }

    /**
     * The room is scaled to fit, input and camera movement are locked, and only then is it handed
     * to the caller; a null room counts as a failure.
     */
    private fun configureRoom(room: Room?) {
        if (null != room) {
            //自适应屏幕
            room.scalePptToFit()
            //禁用手势交互
            room.disableDeviceInputs(true)
            //禁用白板内部滑动
            room.disableCameraTransform(true)
            callback?.onSucess(room)
        } else {
            callback?.onFail()
        }
    }

    /**
     * The uid is read from DSApplication.userInfo at call time and sent as a string.
     */
    fun joinRoom() {
        whiteSdk.joinRoom(
                RoomParams(roomUuid, roomToken, DSApplication.userInfo.uid.toString()),
                roomCallback,
                roomPromise)
    }

    fun release() {
        whiteSdk.releaseRoom()
    }

    /**
     * The callback is nullable, so when none is given every event is only logged.
     */
    interface Callback {

        fun onSucess(room: Room)
        fun onFail()
        fun connectState(connected: Boolean)
        fun roomStateChanged()

    }

}
