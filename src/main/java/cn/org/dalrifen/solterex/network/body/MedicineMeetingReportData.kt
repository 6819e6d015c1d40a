package cn.org.dalrifen.solterex.network.body

/**
 * 会议下的详细
 * @property type 直播类型
 * @property typeId 直播相关id
 * @property studioId 直播间id
 * @property liveStatus 直播状态
 * @property startTime 开始时间
 * @property title 视频直播名
 * @property coverpicUrl 直播封面
 * @property time 时间
 * @property content 简介
 * @property fee 费用
 * @property subjectType 类型
 * @property linkUrl 反链url
 */
data class MedicineMeetingReportData(
    val type: Int,
    val typeId: Long,
    val studioId: Long,
    val liveStatus: Int,
    val startTime: Long,
    val title: String, // 视频直播名
    val coverpicUrl: String,
    val time: Long,
    val content: String,
    val fee: Int,
    val subjectType: Int,
    val linkUrl: String?, // 反链路由
    var jumpToWebTopicChatDetail: Boolean = false, // 是否跳转到webTopic详情
    var routerUrl: String? = null // 路由地址
)
