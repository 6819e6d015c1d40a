/*
 * Request payload holding one integer type, marked with the RequestBody2 interface.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

data class DepartmentGroupBody(val type: Int) : RequestBody2
