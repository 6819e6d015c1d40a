/*
 * Decodes websocket text into a WsResponse with Gson and routes it to listener callbacks.
 * Responses whose code is not 200 are logged and dropped. businessType selects the route: 0
 * carries room info as an embedded JSON string, 1002 is an event object examined by handleEvent,
 * 1005 asks for a refresh, and 1006 carries member info. Other types are ignored, and any
 * exception from parsing or dispatch is logged and swallowed by onMessage.
 */
package cn.org.dalrifen.solterex.agora.living

import cn.org.dalrifen.solterex.utils.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.live.message.MessageCenter
import app.model.LiveMemberInfo
import app.model.LiveRoomInfo
import app.model.LiveSessionState
import app.websocket.WsResponse

class LivingMessageHandler(val view: AgoraLivingCallbacks.LivingMessageListener) :
    MessageCenter {

    private val gson = Gson()

    /**
     * 通讯消息
     */
    override fun onMessage(msg: String) {
        try {
            val info: WsResponse = gson.fromJson(msg, WsResponse::class.java)
            if (info.code != 200) {
                LogUtils.log("直播中消息返回码：" + info.code)
                return
            }
            when (info.businessType) {
                0 -> {
                    // For type 0 the data is a JSON string, so it is decoded a second time.
                    // mainAgoraUid becomes 0 when null or empty. A non-numeric value throws
                    // NumberFormatException, which the catch below absorbs.
                    val liveRoomInfo =
                        gson.fromJson(info.data.asString, LiveRoomInfo::class.java)
                    view.onPraiseReceived(liveRoomInfo)
                    val volume: Int = if (!liveRoomInfo.mainAgoraUid.isNullOrEmpty())
                        liveRoomInfo.mainAgoraUid!!.toInt() else 0
                    dispatchVolume(liveRoomInfo.shareType, volume)
                }
                1002 -> {
                    handleEvent(info.data.asJsonObject)
                }
                1005 -> {
                    view.onRefresh()
                }
                1006 -> {
                    // For type 1006 the data is a JSON object, so it is serialized back to text
                    // and decoded into LiveMemberInfo.
                    val toJson = info.data.asJsonObject.toString()
                    val liveMemberInfo = gson.fromJson(toJson, LiveMemberInfo::class.java)
                    view.onFileSent(liveMemberInfo)
                }
            }
        } catch (e: Exception) {
            LogUtils.d(e)
        }
    }

    private fun handleEvent(jsonObject: JsonObject?) {
        // A null object ends handling silently.
        jsonObject ?: return

        val toJson = jsonObject.toString()
        val data = gson.fromJson(toJson, LiveSessionState::class.java)
        // The checks run in order and the first match wins. type is tested before operaType, and
        // operaType before deviceType, so an event with operaType 9 never reaches the deviceType
        // branches.
        if (data.type == "newUser") { // 有用户加入
            view.onMessageRecalled(data)
        } else if (data.type == "kickOut") { // 有用户被踢出
            view.onGiftReceived(data)
        } else if (data.type == "allBanWord") { // 全员禁言
            view.onLoadMore()
        } else if (data.operaType == 1) {
            dispatchVolume(data.shareType, data.mainAgoraUid)
        } else if (data.operaType == 5) {
            view.onNoticeReceived(data.stickieUid)
        } else if (data.operaType == 8) {
            view.onMessageSent(data)
        } else if (data.operaType == 9) { // 用户摄像头/声音
            // The checks search the whole serialized JSON text, so "audio" or "video" anywhere in
            // a key or value counts. The status passed is 1 for on and -1 for off, while the
            // deviceType branches below pass 0.
            if (toJson.contains("audio")) {
                val status: Int = if (data.isAudio) 1 else -1
                view.onUserJoined(data.uid, status)
            }
            if (toJson.contains("video")) {
                val status: Int = if (data.isVideo) 1 else -1
                view.onRewardReceived(data.uid, status)
            }
        } else if (data.deviceType == "audio") { // 声音
            view.onUserJoined(data.uid, 0)
        } else if (data.deviceType == "video") { // 摄像头
            view.onRewardReceived(data.uid, 0)
        }
    }

    /**
     * Both businessType 0 and operaType 1 end here with their share type and the numeric value.
     */
    private fun dispatchVolume(shareType: Int, volume: Int) {
        view.onCountChanged(shareType, volume)
    }
}
