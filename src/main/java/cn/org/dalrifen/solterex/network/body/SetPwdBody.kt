/*
 * Body that carries only the password to set.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

class SetPwdBody(
    val password: String
) : RequestBody2
