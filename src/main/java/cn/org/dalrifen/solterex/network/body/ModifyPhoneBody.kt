/*
 * Pairs an SMS code with a mobile number and is typed as RequestBody2 for sending.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

data class ModifyPhoneBody(
        val smsCode:String,
        val mobile:String
):RequestBody2
