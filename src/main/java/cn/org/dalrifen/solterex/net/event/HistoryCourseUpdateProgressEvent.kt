/*
 * Data class of id, progress and duration; type defaults to 10 and the mutable catalogTitle
 * defaults to null.
 */
package cn.org.dalrifen.solterex.net.event

data class HistoryCourseUpdateProgressEvent(
    val id: Long,
    val progress: Long,
    val totalDuration: Long,
    val type: Int = 10,
    var catalogTitle:String?=null
) {
}
