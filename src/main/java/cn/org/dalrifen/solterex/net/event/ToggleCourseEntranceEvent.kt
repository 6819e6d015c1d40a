/*
 * Event holding one mutable Boolean, toggle, which the receiver reads from the event.
 */
package cn.org.dalrifen.solterex.net.event

data class ToggleCourseEntranceEvent(var toggle: Boolean)
