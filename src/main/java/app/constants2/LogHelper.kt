/*
 * Routes every way of naming the start source into AppStartAnalytics.setSource. flush arms the
 * next report after the app goes to the background.
 */
package app.constants2

import cn.org.dalrifen.solterex.analytics.sensor.AppStartAnalytics

/**
 * Records where the app was started from (AppStartAnalytics): the last source set is reported
 * once per start, "自然启动" when nothing else was set.
 */
object LogHelper {
    @JvmStatic
    fun logEvent(source: String?) {
        AppStartAnalytics.setSource(source)
    }

    @JvmStatic
    fun log(source: String?) {
        AppStartAnalytics.setSource(source)
    }

    /** The source name of a push or link code (1910011 H5, 1910012 mini program, ...). */
    @JvmStatic
    fun getSourceName(code: Int): String = AppStartAnalytics.getSourceFromJson(code)

    /** Records the source given by its code (a numeric string); any other text is the source itself. */
    @JvmStatic
    fun report(buriedType: String?) {
        // "1910011" is looked up as a code. "push" or "12a" fail toIntOrNull and are stored as
        // given, and null stays null.
        val code = buriedType?.toIntOrNull()
        AppStartAnalytics.setSource(if (code != null) AppStartAnalytics.getSourceFromJson(code) else buriedType)
    }

    /** The app went to the background: the next start is reported again. */
    @JvmStatic
    fun flush() {
        AppStartAnalytics.needReport()
    }
}
