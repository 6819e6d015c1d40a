package app.push

import cn.org.dalrifen.solterex.websocket.bean.data.LivingStartRemindData

/**
 * The payload of business type 101: a live course has started.
 */
typealias ActionMessage = LivingStartRemindData
