/*
 * Request body pairing a list of classifyIds with a single uid, typed as RequestBody2.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

data class SetTagBody(
    val classifyIds: MutableList<Long>,
    val uid: Long
) : RequestBody2
