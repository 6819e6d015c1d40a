/*
 * Holds a course detail result: the course data and its notes list, both nullable.
 */
package cn.org.dalrifen.solterex.course.bean

import cn.org.dalrifen.solterex.course.detail.note.CourseNoteItemData
import cn.org.dalrifen.solterex.network.kt.ListData2

class CourseDetailData(
    var cd: CourseData? = null,
    var note: ListData2<CourseNoteItemData>? = null,
)
