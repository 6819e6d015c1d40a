/*
 * Wraps a single integer pvcId as a RequestBody2 value.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

data class CityListBody(val pvcId:Int) : RequestBody2
