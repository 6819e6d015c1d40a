package event

import cn.org.dalrifen.solterex.course.detail.note.CourseNoteItemData

/** A course note was edited; [data] is the note as saved. */
class NoteEditEvent(val data: CourseNoteItemData)
