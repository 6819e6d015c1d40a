/*
 * Request payload pairing a vdoType and a Long typeId with a code string.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

class ExchangeCodeBody(
    val vdoType: Int,
    val typeId: Long,
    val code: String
) : RequestBody2
