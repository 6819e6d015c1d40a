/*
 * Data class that carries a course id with its total progress and total duration as Longs.
 */
package cn.org.dalrifen.solterex.net.event

data class FavoriteCourseUpdateLearnProgressEvent(val id: Long,val totalProgress:Long,val totalDuration:Long) {
}
