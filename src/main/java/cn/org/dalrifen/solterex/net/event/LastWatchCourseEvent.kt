/*
 * Marker event with no fields, told apart from other events only by its class.
 */
package cn.org.dalrifen.solterex.net.event

class LastWatchCourseEvent
