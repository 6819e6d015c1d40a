package app.note

import cn.org.dalrifen.solterex.course.detail.note.H5EditCourseData

/**
 * Wraps one H5EditCourseData value so it travels as a single object.
 */
class NoteCourseHolder(val courseData: H5EditCourseData)
