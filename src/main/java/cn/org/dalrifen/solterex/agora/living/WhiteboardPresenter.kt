/*
 * Drives a Netless whiteboard room through WhiteboardRoomManager. Construction starts the join,
 * and the listener records the connection state and the Room and joins again when a join fails.
 * The LivingInputListener methods act on the room: showKeyboard and hideKeyboard step the PPT back
 * and forward, sendText turns a JSON PptItem array into scenes, and clear leaves. A room counts as
 * ready only when it is both connected and stored; a failed check reports onUploadStart to the
 * view unless told not to.
 */
package cn.org.dalrifen.solterex.agora.living

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.agora.living.AgoraLivingCallbacks.LivingFileListener
import cn.org.dalrifen.solterex.agora.living.AgoraLivingCallbacks.LivingInputListener
import cn.org.dalrifen.solterex.utils.LogUtils
import com.google.gson.Gson
import com.herewhite.sdk.Room
import com.herewhite.sdk.WhiteboardView
import com.herewhite.sdk.domain.PptPage
import com.herewhite.sdk.domain.Scene
import app.model.PptItem
import whiteboard.session.WhiteboardRoomManager

/**
 * 白板图像播放控制中心
 */
class WhiteboardPresenter(
    private val view: LivingFileListener,
    whiteboardView: WhiteboardView,
    netlessUuid: String, netlessRoomToken: String
): LivingInputListener {

    /**
     * Written only by onConnectionChanged.
     */
    private var connected = false

    private var room: Room? = null

    private val gson = Gson()

    /**
     * 当前获取的房间token
     */
    private val roomToken: String = netlessRoomToken

    /**
     * Property initialisers run in order before the init block, so this manager exists when init
     * calls connectRoom.
     */
    private val roomController = WhiteboardRoomManager(
        whiteboardView, netlessUuid, netlessRoomToken,
        object : WhiteboardRoomManager.RoomListener {

            override fun onConnectionChanged(isOpen: Boolean) {
                connected = isOpen
            }

            override fun onRoomJoined(room: Room) {
                this@WhiteboardPresenter.room = room
            }

            override fun onJoinFailed() {
                // Joins again at once, and this class sets no limit on attempts.
                connectRoom()
            }

            override fun onRoomStateChanged() {
                // Role 1 means the room is ready and has no broadcaster.
                if (getRole() == 1) {
                    setTeacherView()
                }
            }

        }
    )

    init {
        connectRoom()
    }

    //region ~~LivingInputListener
    override fun showKeyboard() {
        if(isRoomReady()){
            // Previous step here, next step in hideKeyboard. When the room isn't ready, both only
            // trigger onUploadStart.
            room?.pptPreviousStep()
        }
    }

    override fun hideKeyboard() {
        if(isRoomReady()){
            room?.pptNextStep()
        }
    }

    override fun sendText(scene: String) {
        try {
            // Malformed JSON throws, and the catch leads to onUploadCancelled.
            val pptImages =  gson.fromJson<Array<PptItem>>(scene, Array<PptItem>::class.java)
            var firstFileName: String?=null
            val scenes = arrayOfNulls<Scene>(pptImages.size)
            for (index in pptImages.indices) {
                // Items with no ppt leave a null slot in scenes, and their index is skipped as a
                // name.
                val ppt = pptImages[index].ppt ?: continue
                val newScene = Scene()
                // A zero width or height is replaced by 1280x720 in the parsed item itself.
                if (ppt.width == 0 || ppt.height == 0) {
                    ppt.apply {
                        width = 1280
                        height = 720
                    }
                }
                val pptPage = PptPage(ppt.src, ppt.width.toDouble(), ppt.height.toDouble())
                // Scenes are named by their array index. For items [no ppt, A, B], scenes becomes
                // [null, "1", "2"] and firstFileName becomes "1".
                newScene.name = index.toString()
                if(firstFileName==null || firstFileName.isEmpty()){
                    firstFileName=newScene.name
                }
                newScene.ppt = pptPage
                scenes[index] = newScene
            }
            // When not ready, isRoomReady reports onUploadStart and control falls through to
            // onUploadCancelled.
            if (isRoomReady()) {
                // The path is "/<uid>_<millis>", so each upload gets its own scene directory.
                val scenePath = buildScenePath()
                room?.putScenes(scenePath, scenes, 0)
                room?.setScenePath("$scenePath/$firstFileName")//转到第一个文件展示
                setTeacherView()
                room?.scalePptToFit()
                // On this path the view gets onUploadFailed, and the return skips
                // onUploadCancelled.
                view.onUploadFailed()
                return
            }
        }catch (e: Exception) {
            LogUtils.error(e)
        }

        view.onUploadCancelled()
    }

    override fun clear() {
        roomController.leaveRoom()
        if (connected) {
            // The room is disconnected only when the listener last reported an open connection.
            room?.disconnect()
        }
    }
    //endregion ~~

    /**
     * @return 0 房间未就绪，1 当前无广播者，2 已有广播者
     */
    fun getRole(): Int {
        if (isRoomReady(false)) {
            // Passes false so polling never reports to the view. A missing broadcast state or id
            // counts as 0, giving role 1.
            val broadcasterId =  room?.getBroadcastState()?.broadcasterId ?: 0L
            return if (broadcasterId > 0) 2 else 1
        }

        return 0
    }

    private fun isRoomReady(isShowMessage: Boolean = true): Boolean {
        val ready = connected && (room != null)
        if (!ready && isShowMessage) {
            view.onUploadStart()
        }
        return ready
    }

    private fun buildScenePath(): String {
        return "/${DSApplication.userInfo.uid}_${System.currentTimeMillis()}"
    }

    private fun connectRoom() {
        roomController.joinRoom()
    }

    private fun setTeacherView() {
        // With a room present, this only writes a debug log.
        if (null == room) return
        LogUtils.debug("设置主播视角")
    }

}
