package app.push

import cn.org.dalrifen.solterex.websocket.bean.data.SocketMessageData

/**
 * The payload of business type 102: the unread message counts.
 */
typealias BadgeCounts = SocketMessageData
