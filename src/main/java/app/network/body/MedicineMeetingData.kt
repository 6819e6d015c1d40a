package app.network.body

/**
 * 会议列表数据
 */
data class MedicineMeetingData(
    val typeId: Long,
    val title: String,
    val coverpicUrl: String,
    val startTime: Long,
    val endTime: Long,
    val location: String,
    val childNum: Int,
    val routerUrl: String?,
    val routerUrlAnchor: String?,
)
