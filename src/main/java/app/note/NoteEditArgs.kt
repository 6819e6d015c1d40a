package app.note

import cn.org.dalrifen.solterex.course.detail.note.H5EditCourseData

/**
 * Bundles an index, a time in milliseconds and course data into one argument object.
 */
class NoteEditArgs(val index: Int, val timeMillis: Long, val courseData: H5EditCourseData)
