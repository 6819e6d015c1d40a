/*
 * Request body joining WeChat openid, unionid and nickName with a mobile number and its smsCode.
 */
package cn.org.dalrifen.solterex.network.body

class WeChatLoginBindPhoneBody(
    val openid: String,
    val nickName: String,
    val unionid: String,
    val mobile: String,
    val smsCode: String
)
