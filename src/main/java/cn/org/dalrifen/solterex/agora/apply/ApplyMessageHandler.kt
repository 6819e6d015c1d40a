/*
 * Parses each incoming socket message as a WsResponse and, when the code is 200 and the business
 * type is 1005, calls the listener's notifyUpdate. Other codes are logged as warnings, and parse
 * failures are logged and swallowed.
 */
package cn.org.dalrifen.solterex.agora.apply

import cn.org.dalrifen.solterex.agora.apply.AgoraApplyCallbacks.UpdateListener
import cn.org.dalrifen.solterex.utils.LogUtils
import com.google.gson.Gson
import app.live.message.MessageCenter
import app.websocket.WsResponse

class ApplyMessageHandler(private val view: UpdateListener) : MessageCenter {
    private val gson = Gson()
    override fun onMessage(msg: String) {
        try {
            val response = gson.fromJson(msg, WsResponse::class.java)
            if (response.code != 200) {
                LogUtils.warn("申请直播消息返回码：" + response.code)
                return
            }
            // Successful messages of any other business type are dropped without logging.
            if (response.businessType == 1005) {
                view.notifyUpdate()
            }
        } catch (e: Exception) {
            LogUtils.error(e)
        }
    }

    val uiCallBack: UpdateListener
        get() = view
}
