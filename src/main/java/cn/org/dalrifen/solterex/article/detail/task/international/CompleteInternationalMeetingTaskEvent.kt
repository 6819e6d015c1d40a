package cn.org.dalrifen.solterex.article.detail.task.international

/**
 * 国际会议任务完成事件，senderHashCode 用于区分发送方
 */
class CompleteInternationalMeetingTaskEvent(
    val meetingId: Long,
    val contentId: Long,
    val missionType: InternationalMeetingMissionType,
    val senderHashCode: Int,
    val isFinished: Boolean
)
