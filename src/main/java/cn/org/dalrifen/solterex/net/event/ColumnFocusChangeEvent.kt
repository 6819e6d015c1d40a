package cn.org.dalrifen.solterex.net.event

/**
 * Posted when the follow state of a column (topic) changes; senderId lets the sender skip its own
 * event, newFocus is 1 when followed and 0 when not.
 */
data class ColumnFocusChangeEvent(val senderId: Int, val topicId: Long, val newFocus: Int)
