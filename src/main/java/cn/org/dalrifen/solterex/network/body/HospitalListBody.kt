/*
 * Request payload carrying one integer dstId, marked with RequestBody2.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

data class HospitalListBody(val dstId: Int) : RequestBody2
