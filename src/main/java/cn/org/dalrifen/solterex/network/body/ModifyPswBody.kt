/*
 * Holds password and newPassword; as a plain class, its equality is by identity.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

class ModifyPswBody(
        val password: String,
        val newPassword: String
):RequestBody2
