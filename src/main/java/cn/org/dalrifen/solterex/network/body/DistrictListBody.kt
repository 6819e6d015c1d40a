/*
 * Request payload carrying two integer ids, pvcId and ctyId, marked with RequestBody2.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

data class DistrictListBody(
    val pvcId: Int,
    val ctyId: Int
) : RequestBody2
