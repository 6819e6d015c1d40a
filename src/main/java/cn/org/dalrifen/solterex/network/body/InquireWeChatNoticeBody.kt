package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

/**
 * Asks whether the user follows the WeChat notice account; type says where the question comes from.
 */
class InquireWeChatNoticeBody(val type: Int) : RequestBody2
