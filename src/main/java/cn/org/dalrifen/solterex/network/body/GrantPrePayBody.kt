package cn.org.dalrifen.solterex.network.body

/**
 * 预支付参数
 */
class GrantPrePayBody(
    val studioId: Long,
    val subjectId: Long,
    val grantUid: Long,
    val grantMoney: Int,
    val appid: String
)
