package app.network.body

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

/**
 * 医学会议详情 列表
 */
data class MedicineMeetingReportBody(
    val meetingId: Long,
    val pageNum: Int = 1,
    val pageSize: Int = 100,
    val uid: Long = DSApplication.userInfo.uid,
) : RequestBodyMarker
