package cn.org.dalrifen.solterex.websocket.bean.base

import com.google.gson.JsonElement

/**
 * WebSocket通信响应内容
 */
class WsResponseData(val code: Int, val businessType: Int, val message: String, val data: JsonElement)
