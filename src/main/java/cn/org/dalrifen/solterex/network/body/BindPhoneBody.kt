/*
 * Data class of four non-null Strings: openid, mobile, smsCode and invCode.
 */
package cn.org.dalrifen.solterex.network.body

data class BindPhoneBody(
        val openid : String,
        val mobile : String,
        val smsCode:String,
        val invCode :String
)
