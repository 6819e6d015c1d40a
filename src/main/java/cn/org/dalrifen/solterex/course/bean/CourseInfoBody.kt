/*
 * Holds a course type, its id and an optional video node id.
 */
package cn.org.dalrifen.solterex.course.bean

class CourseInfoBody (var type: Int, var typeId: Long, var videoNodeId: Long? = null)
