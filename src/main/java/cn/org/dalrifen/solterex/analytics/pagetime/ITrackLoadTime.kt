/*
 * Declares resetting a start time and tracking a labelled load time.
 */
package cn.org.dalrifen.solterex.analytics.pagetime

interface ITrackLoadTime {
    fun resetStartTime()

    fun trackLoadTime(text: String, loadIndex: Int = 0)
}
