/*
 * Immutable event carrying the course and the viewed note's title; getLastViewed returns that
 * title, which may be null.
 */
package app.note

/**
 * A note of the course (type, typeId) was opened; its title is the place last viewed.
 */
class NoteViewedEvent(
    private val courseType: Int,
    private val courseTypeId: Long,
    private val title: String?
) {
    fun getType(): Int = courseType

    fun getTypeId(): Long = courseTypeId

    fun getLastViewed(): String? = title
}
