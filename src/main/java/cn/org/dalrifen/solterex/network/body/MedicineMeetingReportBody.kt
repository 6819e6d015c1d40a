package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.network.kt.RequestBody2

/**
 * 会议报告列表的请求体
 */
data class MedicineMeetingReportBody(
    val meetingId: Long,
    val pageNum: Int = 1,
    val pageSize: Int = 100,
    val uid: Long = DSApplication.userInfo.uid
) : RequestBody2
