/*
 * Parses each websocket message as WsResponseData. For code 200 with business type 1005 it tells
 * the view the live has ended. Other codes are logged, other types are ignored, and parse errors
 * are logged.
 */
package cn.org.dalrifen.solterex.agora.apply

import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.websocket.bean.base.WsResponseData
import cn.org.dalrifen.solterex.websocket.msg.IWsMessageCenter

import com.google.gson.Gson

/**
 * 直播连麦申请功能相关的Websocket服务器的消息处理
 */
class ApplyWsMessage constructor(val view: IApplyPresent.ISocketView) :
  IWsMessageCenter {
  private val gson = Gson()
  override fun handleMsg(msg: String) {
    try {
      val data = gson.fromJson(msg, WsResponseData::class.java)
      if (data.code != 200) {
        LogUtils.log("申请直播消息返回码：" + data.code)
        return
      }
      when (data.businessType) {
        // 直播结束
        1005 -> {
          view.endLive()
        }
      }
    } catch (e: java.lang.Exception) {
      LogUtils.e(e)
    }
  }
}
