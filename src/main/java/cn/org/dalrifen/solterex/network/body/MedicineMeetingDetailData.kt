/*
 * Holds one meeting's details, with a default for each field except the two channel lists, which
 * every caller must supply.
 */
package cn.org.dalrifen.solterex.network.body

/**
 * Fields left out take -1, empty strings or false. childNum is the only var, so it alone can be
 * reassigned after construction.
 */
class MedicineMeetingDetailData(
    val meetingId: Long = -1L, // 会议id
    val title: String = "",
    val coverpicUrl: String = "", // 封面
    val minFee: Int = -1, // 最小金额
    val maxFee: Int = -1, // 最大金额
    val startTime: Long = -1L,
    val endTime: Long = -1L,
    val address: String = "", // 地址
    val introduce: String = "", // 会议简介
    var childNum: Int = -1,
    val collected: Boolean = false, // 是否收藏
    val focus: Boolean = false, // 是否关注
    val shareBrief: String = "",
    val shareUrl: String = "",
    val defaultReport: String = "",
    val channelList: List<String>,
    val channelIdList: List<Long>
)
