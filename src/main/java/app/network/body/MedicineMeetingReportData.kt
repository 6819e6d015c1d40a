package app.network.body

/**
 * 会议列表
 */
data class MedicineMeetingReportData(
    val type: Int,
    val typeId: Long,
    val studioId: Long,
    val liveStatus: Int,
    val startTime: Long,
    val title: String,
    val coverpicUrl: String,
    val time: Long,
    val content: String,
    // 课程总价
    val fee: Int,
    val subjectType: Int,
    val linkUrl: String?,
    // 是否跳转到webview的话题群聊页
    var jumpToWebTopicChatDetail: Boolean = false,
    // 地址路由
    var routerUrl: String? = null,
)
