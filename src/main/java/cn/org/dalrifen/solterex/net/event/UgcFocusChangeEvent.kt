package cn.org.dalrifen.solterex.net.event

/**
 * Posted when the follow state of a UGC author changes; senderId lets the sender skip its own
 * event, newFocus is the author's new focus status.
 */
data class UgcFocusChangeEvent(val senderId: Int, val uid: Long, val newFocus: Int)
