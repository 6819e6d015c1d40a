/*
 * Device payload: cid repeats deviceToken, and model takes PushManager's pushType once, at
 * construction.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.net.push.PushManager

data class AppInfoBody(val deviceToken: String) {
    val model: Int = PushManager.getInstance().pushType
    val cid: String = deviceToken

}
