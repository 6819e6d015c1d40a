/*
 * Connects player callbacks to one catalog entry: progress is stored on the catalog, pause and
 * completion report play end with a completion flag, and start reports play start.
 */
package course

import cn.org.dalrifen.solterex.course.bean.CourseDetailItemCatalog
import cn.org.dalrifen.solterex.course.detail.CoursePlayTracker

class CatalogProgressListener(
    private val statistics: CoursePlayTracker,
    private val catalog: CourseDetailItemCatalog
) : CoursePlayerCallback {
    override fun onProgress(progress: Int, total: Int) {
        catalog.progress = progress
    }

    override fun onPause() {
        statistics.reportPlayEnd(catalog)
    }

    override fun onComplete() {
        statistics.reportPlayEnd(catalog, true)
    }

    override fun onStart() {
        statistics.reportPlayStart()
    }
}
