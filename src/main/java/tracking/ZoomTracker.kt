/*
 * lastZoom is shared across the whole process rather than kept per page, so the same zoom set on
 * two pages in a row is logged only once.
 */
package tracking

import android.content.Context
import cn.org.dalrifen.solterex.utils.LogUtils

/**
 * Records the text zoom applied to an article page. The zoom is a percent (100 is the normal
 * size); a zoom equal to the last recorded one is not recorded again.
 */
object ZoomTracker {

    /**
     * Starts at 0, so the first real zoom, such as 100, is always logged.
     */
    private var lastZoom = 0

    @JvmStatic
    fun trackZoom(context: Context, zoom: Int) {
        if (zoom == lastZoom) return
        lastZoom = zoom
        LogUtils.i("ZoomTracker", "${context.javaClass.simpleName} text zoom $zoom%")
    }
}
