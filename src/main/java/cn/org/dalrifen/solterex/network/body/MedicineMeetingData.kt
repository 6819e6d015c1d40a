package cn.org.dalrifen.solterex.network.body

/**
 * 会议列表的实体
 * @property typeId 会议id
 * @property title 会议标题
 * @property coverpicUrl 会议封面url
 * @property startTime 会议开始时间
 * @property endTime 会议结束时间
 * @property location 会议地址
 * @property childNum 报告数量
 * @property routerUrl 路由地址
 * @property routerUrlAnchor 锚点路由地址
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
    val routerUrlAnchor: String?
)
