/*
 * Handles raw socket text for a live session. Each message is parsed as a WsResponseData envelope.
 * Only code 200 is acted on, and within it businessType selects a view callback. Custom messages
 * (1002) are routed again, first by their type string and then by operaType. Other codes are only
 * logged, and any exception raised along the way is logged and swallowed.
 */
package cn.org.dalrifen.solterex.agora.living

import cn.org.dalrifen.solterex.engine.bean.AgoraLivingCustomMsg
import cn.org.dalrifen.solterex.engine.bean.AgoraLivingExitLiveMsg
import cn.org.dalrifen.solterex.engine.bean.AgoraWsConnectSuccessData
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.websocket.bean.base.WsResponseData
import cn.org.dalrifen.solterex.websocket.msg.IWsMessageCenter
import com.google.gson.Gson
import com.google.gson.JsonObject

class LivingWsMessage(val view: ILivingPresent.ISocketView) : IWsMessageCenter {
    private val gson = Gson()

    /**
     * A null object does nothing. A matching type string wins over operaType, so operaType is read
     * only for other types.
     */
    private fun dispatchCustomMsg(json: JsonObject?) {
        json?.run {
            val jsonStr = toString()
            val data = gson.fromJson(jsonStr, AgoraLivingCustomMsg::class.java)
            when {
                data.type == "newUser" -> {
                    view.userJoinLive(data)
                }
                data.type == "kickOut" -> {
                    view.kickOutLive(data)
                }
                data.type == "allBanWord" -> {
                    view.allForbidden()
                }
                else -> {
                    if (data.operaType == 1) {
                        notifyShowChange(data.shareType, data.mainAgoraUid)
                    } else if (data.operaType == 5) {
                        view.top(data.stickieUid)
                    } else if (data.operaType == 8) {
                        view.modifyNick(data)
                    } else if (data.operaType == 9) {
                        // Key presence is tested on the raw JSON text, so a field that is absent
                        // leaves that device unchanged. Because contains is a plain substring
                        // test, the word appearing anywhere in the text also counts. 1 means on
                        // and -1 means off.
                        if (jsonStr.contains("audio"))
                            view.switchAudio(data.uid, if (data.audio) 1 else -1)
                        if (jsonStr.contains("video"))
                            view.switchVideo(data.uid, if (!data.video) -1 else 1)
                    } else {
                        if (data.deviceType == "audio") {
                            view.switchAudio(data.uid, 0)
                        } else if (data.deviceType == "video") {
                            view.switchVideo(data.uid, 0)
                        }
                    }
                }
            }
        }
    }

    private fun notifyShowChange(showType: Int, mainUid: Int) {
        view.onShowChange(showType, mainUid)
    }

    override fun handleMsg(msg: String) {
        try {
            val data = gson.fromJson(msg, WsResponseData::class.java)
            when (data.code) {
                // A businessType not listed below does nothing and is not logged.
                200 -> when (data.businessType) {
                    //连接成功
                    0 -> {
                        // Here data holds a JSON string that is parsed a second time, while 1002
                        // and 1006 carry an object. If it is not a primitive, asString throws into
                        // the catch.
                        val info = gson.fromJson(data.data.asString, AgoraWsConnectSuccessData::class.java)
                        view.connectSuccess(info)
                        val mainUid = info.mainAgoraUid
                        // A null or empty mainAgoraUid becomes 0. A non-numeric one throws after
                        // connectSuccess has already been delivered, so the show change is
                        // skipped.
                        notifyShowChange(info.shareType, if (mainUid.isNullOrEmpty()) 0 else mainUid.toInt())
                    }
                    //自定义消息
                    1002 -> dispatchCustomMsg(data.data.asJsonObject)
                    //直播结束
                    1005 -> view.endLive()
                    //直播退出
                    1006 -> view.exitLive(gson.fromJson(data.data.asJsonObject.toString(), AgoraLivingExitLiveMsg::class.java))
                }
                else -> {
                    LogUtils.log("直播中消息返回码：${data.code}")
                }
            }
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }
}
