package app.websocket

import cn.org.dalrifen.solterex.websocket.bean.base.WsResponseData

/**
 * One message of the app's WebSocket (code, businessType, message, data).
 */
typealias WsResponse = WsResponseData
