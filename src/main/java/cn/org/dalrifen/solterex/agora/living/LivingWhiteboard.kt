/*
 * Keeps one whiteboard room connection through WhiteboardManager and lets a live session turn
 * slides and share files on it. The manager's callback is the only place the Room and the
 * connected flag are set, and joining starts in init. Page turns and sharing go ahead only when
 * both the flag and the Room are present; otherwise the view is told. showPPT turns a JSON file
 * list into scenes, adds them under a fresh path and opens the first one. clear releases the
 * manager.
 */
package cn.org.dalrifen.solterex.agora.living

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.agora.whitebroad.WhiteboardManager
import cn.org.dalrifen.solterex.engine.bean.WhiteboardFileBean
import cn.org.dalrifen.solterex.utils.LogUtils
import com.google.gson.Gson
import com.herewhite.sdk.Room
import com.herewhite.sdk.WhiteboardView
import com.herewhite.sdk.domain.PptPage
import com.herewhite.sdk.domain.Scene

class LivingWhiteboard(
    private val view: ILivingPresent.IWhiteboradView,
    whiteboardView: WhiteboardView,
    netlessUuid: String,
    netlessRoomToken: String
) : ILivingPresent.IWhiteboard {
    private var connected = false
    private var room: Room? = null
    private val roomToken = netlessRoomToken
    private val gson = Gson()
    /**
     * Each onFail starts another join, with no count or delay here, so a room that keeps failing
     * keeps being retried.
     */
    private val whiteboardManager = WhiteboardManager(whiteboardView, netlessUuid, netlessRoomToken, object : WhiteboardManager.Callback {
        override fun onSucess(room: Room) {
            this@LivingWhiteboard.room = room
        }

        override fun onFail() {
            joinRoom()
        }

        override fun connectState(isConnected: Boolean) {
            connected = isConnected
        }

        override fun roomStateChanged() {
            // Role 1 is connected with no broadcaster set, so setBroadcasterView runs only when
            // the room has no broadcaster.
            if (getRole() == 1) {
                setBroadcasterView()
            }
        }
    })

    /**
     * Init blocks and property initialisers run in declaration order, so this must stay below
     * whiteboardManager or joinRoom would find it unset.
     */
    init {
        joinRoom()
    }

    /**
     * 0：未连接；1：已连接且无主播；2：有主播
     */
    private fun getRole(): Int {
        var role = 0
        if (checkConnected(false)) {
            // A missing broadcast state or id counts as 0, so a connected room with no data reads
            // as role 1.
            val broadcasterId = room?.broadcastState?.broadcasterId ?: 0L
            role = if (broadcasterId > 0) {
                2
            } else {
                1
            }
        }
        return role
    }

    /**
     * getRole passes false so its silent check never shows the unconnected hint; user actions use
     * the default and do show it.
     */
    private fun checkConnected(hint: Boolean = true): Boolean {
        val state = connected && room != null
        if (!state && hint) {
            view.onShowRoomHintWhenUnconnected()
        }
        return state
    }

    private fun createScenePath(): String {
        // For example, uid 42 at millisecond 123456 gives "/42_123456". Two shares by one user in
        // the same millisecond would get the same path.
        return "/${DSApplication.userInfo.uid}_${System.currentTimeMillis()}"
    }

    private fun joinRoom() {
        whiteboardManager.joinRoom()
    }

    private fun setBroadcasterView() {
        room?.run {
            LogUtils.log("设置主播视角")
        }
    }

    /**
     * The manager is released before the room is disconnected, and disconnect is called only when
     * the last reported state was connected.
     */
    override fun clear() {
        whiteboardManager.release()
        if (connected)
            room?.disconnect()
    }

    override fun nextPage() {
        if (checkConnected()) {
            room?.pptNextStep()
        }
    }

    override fun prePage() {
        if (checkConnected()) {
            room?.pptPreviousStep()
        }
    }

    override fun showPPT(scene: String) {
        try {
            // Malformed JSON throws here and ends in the catch, which reports a failed share.
            val files = gson.fromJson<Array<WhiteboardFileBean>>(scene, Array<WhiteboardFileBean>::class.java)
            // An entry without ppt leaves a null slot at its index, and the array goes to
            // putScenes with that slot still null.
            val scenes = arrayOfNulls<Scene>(files.size)
            var firstSceneName: String? = null

            val size = files.size
            for (i in 0 until size) {
                val file = files[i].ppt
                if (file != null) {
                    val scene = Scene()
                    // If either side is 0, both are replaced with 1280 by 720, and the parsed bean
                    // itself is changed.
                    if (file.width == 0 || file.height == 0) {
                        file.width = 1280
                        file.height = 720
                    }
                    val ppt = PptPage(file.src, file.width.toDouble(), file.height.toDouble())
                    // Scenes are named by their index in the file list, so if entry 0 has no ppt
                    // the first scene is "1".
                    scene.name = i.toString()

                    if (firstSceneName.isNullOrEmpty()) {
                        firstSceneName = scene.name
                    }
                    scene.ppt = ppt
                    scenes[i] = scene
                }
            }
            // Parsing finishes before the connection is checked, so a bad payload fails through
            // the catch without showing the unconnected hint.
            if (checkConnected()) {
                val scenePath = createScenePath()
                // The scenes are inserted at index 0 of the new path, then the room is pointed at
                // the first named scene inside it.
                room?.putScenes(scenePath, scenes, 0)
                room?.setScenePath("$scenePath/$firstSceneName")
                setBroadcasterView()
                room?.scalePptToFit()
                view.onShareFileSuccess()
            } else {
                view.onShareFileFail()
            }
        } catch (e: Exception) {
            LogUtils.e(e)
            view.onShareFileFail()
        }
    }
}
