package cn.org.dalrifen.solterex.websocket.bean.data

/**
 * 101-发送医生群聊直播开始通知(含主讲自定义)
 */
class LivingStartRemindData(
    /**ID*/
    val subjectId: Long = 0,
    /**课程名称*/
    val subjectTitle: String = "",
    /**主讲*/
    val masterName: String = "",
    /**类型*/
    val subjectType: Int,
    /**直播观看地址*/
    val linkUrl: String?,
    /**是否跳转到网页专题聊天室*/
    var jumpToWebTopicChatDetail: Boolean = false
)
