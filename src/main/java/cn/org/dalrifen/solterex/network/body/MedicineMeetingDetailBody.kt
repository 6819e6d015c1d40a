package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

/**
 * 会议详情
 */
data class MedicineMeetingDetailBody(
    val typeId: Long
) : RequestBody2
