/*
 * Body for a password reset: the phone, the SMS code and the new password.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

data class ResetPswBody(
    val phone : String,
    val smsCode: String,
    val password: String,
) : RequestBody2
