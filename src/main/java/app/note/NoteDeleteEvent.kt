/*
 * Immutable event. The getters expose the course fields under the names listeners read, and id and
 * getNodeId both alias noteId.
 */
package app.note

/**
 * A course note was deleted: the course (type, typeId), the note id, and the hash code of the
 * screen that deleted it, so that screen can skip its own event.
 */
class NoteDeleteEvent(
    private val courseType: Int,
    private val courseTypeId: Long,
    val noteId: Long,
    val sourceHash: Int
) {
    /** Same as noteId. */
    val id: Long
        get() = noteId

    fun getType(): Int = courseType

    fun getTypeId(): Long = courseTypeId

    /** Same as noteId. */
    fun getNodeId(): Long = noteId
}
