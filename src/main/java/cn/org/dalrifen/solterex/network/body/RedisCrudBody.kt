/*
 * Body that names one key; its crud field is private and fixed at get.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

class RedisCrudBody(
    val key: String
) : RequestBody2 {
    private val crud: String = "get"
}
