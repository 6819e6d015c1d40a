package cn.org.dalrifen.solterex.network.body

/**
 *类描述：奖励阅米
 */
data class RewardYimiBody(
    val subjectId: Long,
    val points: Int,
)
