package app.network.body

/**
 * 医学会议详情
 */
class MeetingDetail(
    val meetingId: Long = -1,
    val title: String = "",
    val coverpicUrl: String = "",
    val minFee: Int = -1,
    val maxFee: Int = -1,
    val startTime: Long = -1,
    val endTime: Long = -1,
    val address: String = "",
    val introduce: String = "",
    // 专题数量
    var childNum: Int = -1,
    // 自己是否收藏
    val collected: Boolean = false,
    // 话题关注状态，true：已关注
    val focus: Boolean = false,
    // 分享文案
    val shareBrief: String = "",
    // 分享链接
    val shareUrl: String = "",
    // 默认分享封面图
    val defaultReport: String = "",
    // 关联学科列表
    val channelList: List<String>,
    val channelIdList: List<Long>
)
