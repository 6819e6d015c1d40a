/*
 * Declares a marker event class that carries no data.
 */
package cn.org.dalrifen.solterex.course.home

class SelectedKsbdSubjectEvent
