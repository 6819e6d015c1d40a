package cn.org.dalrifen.solterex.engine.bean

/**
 * 消息推送设置数据
 *
 * @property isPush 消息推送总开关（0=关 1=开）
 * @property wonderfulCommentPush 精彩评论推送开关（0=关 1=开）
 * @property praisePush 被赞推送开关（0=关 1=开）
 * @property replyCommentPush 回复评论推送开关（0=关 1=开）
 * @property meetingPush 会议动态推送开关（0=关 1=开）
 * @property signinPush 签到提醒推送开关（0=关 1=开）
 */
data class PushSettingData(
        val isPush: Int,
        val wonderfulCommentPush: Int,
        val praisePush: Int,
        val replyCommentPush: Int,
        val meetingPush: Int,
        val signinPush: Int,
        val studioPush :Int,
        val mallPush : Int
)
