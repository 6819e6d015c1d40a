package cn.org.dalrifen.solterex.websocket.bean.base

/**
 * 实时通信请求内容
 */
open class WsRequestBody<T>(var businessType: Int, var data: T, var cmdId: Long, val type: Int = 1)
