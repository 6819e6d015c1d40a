/*
 * Forwards small-window playback events to a course-detail statistics object for one catalog
 * entry. Start begins play tracking, pause and completion both report watching, and progress ticks
 * update the catalog's stored progress.
 */
package cn.org.dalrifen.solterex.course.suspend.statistics

import cn.org.dalrifen.solterex.course.bean.CourseDetailItemCatalog
import cn.org.dalrifen.solterex.course.detail.CourseDetailStatistics

class SmallWindowPlayCourseStatistics(
    private val statistics: CourseDetailStatistics,
    private val catalog: CourseDetailItemCatalog
) : ISmallWindowPlayStatistics {

    override fun onStart() {
        statistics.startPlay()
    }

    override fun onPause() {
        statistics.reportWatch(catalog)
    }

    /**
     * Duration is ignored; only the catalog's progress field changes here.
     */
    override fun onPlaying(progress: Int, duration: Int) {
        catalog.progress = progress
    }

    override fun onComplete() {
        statistics.reportWatch(catalog, true)
    }

}
