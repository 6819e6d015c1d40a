/*
 * Request body carrying only a typeId, implementing RequestBody2.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

data class IdBody(
        val typeId: Long
) : RequestBody2
