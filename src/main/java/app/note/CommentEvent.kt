package app.note

/**
 * A course note was liked or unliked: the note id, the new state, and the hash code of the sender,
 * so the sender can skip its own event.
 */
class CommentEvent(val noteId: Long, val like: Boolean, val sourceHash: Int) {
    /** Same as noteId. */
    val id: Long
        get() = noteId

    /** Same as like. */
    val status: Boolean
        get() = like

    /** Same as sourceHash. */
    val senderHash: Int
        get() = sourceHash
}
