/*
 * Pairs an optional course detail state with an optional page of notes; both start as null.
 */
package app.course.detail

import cn.org.dalrifen.solterex.course.detail.note.CourseNoteItemData
import cn.org.dalrifen.solterex.network.kt.PageResult

class CourseNoteData(
    var cd: CourseDetailState? = null,
    var note: PageResult<CourseNoteItemData>? = null
)
