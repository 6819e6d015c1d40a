/*
 * Describes one hand-over to the small window, and tracks app-wide which live play ids keep their
 * watch report running. The private constructor and its two factories fill one side and pass null
 * for the other. SmallWindowPlay reads isFloating and isLiveEnded to pick its controls, and marks
 * a play id when a window opens and unmarks it when the window closes.
 */
package cn.org.dalrifen.solterex.course.suspend

import androidx.annotation.Keep
import cn.org.dalrifen.solterex.course.bean.CourseDetailItemCatalog

/**
 * What plays in the small window: either a course catalog ([params], a floating course window) or
 * a live room ([live]). Exactly one of the two is set.
 */
class SmallPlayBean private constructor(
    val params: Params?,
    val live: Live?
) {

    /**
     * A course plays in the floating window; a live room plays in the live small window.
     */
    val isFloating: Boolean
        get() = params != null

    /**
     * A live room whose live has ended plays its replay (live state 9), so it can seek and keeps
     * progress.
     */
    val isLiveEnded: Boolean
        get() = live?.liveState == LIVE_STATE_REPLAY

    /**
     * Course side: type and id of the course, the catalog (classify) playing, and the play record id.
     */
    class Params(
        val type: Int,
        val courseId: Long,
        val catalogId: Long,
        val catalog: CourseDetailItemCatalog?,
        val playId: Long?
    )

    /**
     * Live side, as the live page reports it; progress and total are in seconds. url is the live
     * page, reopened from the small window.
     */
    @Keep
    open class Live {
        var url: String? = null
        var subjectId: Long = 0L
        var playId: Int? = null
        var playUrl: String? = null
        var coverUrl: String? = null
        var liveState: Int? = null
        var isPlaying: Boolean? = null
        var progress: Long? = null
        var total: Long? = null
        var fakeLive: Boolean? = null
        var adMonitorUrl: String? = null
        var adMonitorPeriod: Int? = null
        var adMonitorReportType: Int? = null

        companion object {
            /**
             * Play ids whose watch report is carried on by the small window; the live page does
             * not stop them when it pauses.
             */
            private val reportedPlayIds = HashSet<Int>()

            /**
             * Every caller shares this set, and the set's own lock guards it, so reads and writes
             * from different threads see one state. A null id always reads as not reported.
             */
            fun isPlayReport(playId: Int?): Boolean {
                return playId != null && synchronized(reportedPlayIds) { reportedPlayIds.contains(playId) }
            }

            /**
             * A null id is ignored. Because the ids form a set, marking the same id twice keeps
             * one entry, and a single false call removes it.
             */
            fun setPlayReport(playId: Int?, report: Boolean) {
                playId ?: return
                synchronized(reportedPlayIds) {
                    if (report) reportedPlayIds.add(playId) else reportedPlayIds.remove(playId)
                }
            }
        }
    }

    companion object {
        const val LIVE_STATE_REPLAY = 9

        @JvmStatic
        @JvmOverloads
        fun create(
            type: Int,
            typeId: Long,
            classifyId: Long,
            catalog: CourseDetailItemCatalog? = null,
            playId: Long? = null
        ): SmallPlayBean {
            // typeId becomes courseId and classifyId becomes catalogId. catalog and playId default
            // to null when a Java or Kotlin caller leaves them out.
            return SmallPlayBean(Params(type, typeId, classifyId, catalog, playId), null)
        }

        @JvmStatic
        fun live(url: String?, info: Live): SmallPlayBean {
            // The caller's own Live object is stored, so the url written here, and later changes
            // made through bean.live such as isPlaying, are seen by whoever else holds info.
            info.url = url
            return SmallPlayBean(null, info)
        }
    }
}
