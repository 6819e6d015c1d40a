/*
 * RequestBody2 payload pairing a typeId with an isSubscribe flag.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

data class AttentionMedicineMeetingBody(
   val typeId :Long,
   val isSubscribe :Boolean
):RequestBody2
