/*
 * Data class that pairs an Int type code with a Long id; equals compares both values.
 */
package cn.org.dalrifen.solterex.net.event

data class CancelFavoriteEvent(val type: Int, val id: Long) {
}
