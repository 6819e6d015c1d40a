/*
 * Sealed mission kinds whose type integer goes into request bodies: Article 2, UgcVideo 3.
 */
package cn.org.dalrifen.solterex.article.detail.task.international

sealed class InternationalMeetingMissionType(val type: Int) {

    /**
     * 图文
     */
    class Article : InternationalMeetingMissionType(2)

    /**
     * 视频
     */
    class UgcVideo : InternationalMeetingMissionType(3)
}
