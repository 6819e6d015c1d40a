/*
 * Event that carries an id, a progress value, a total duration, a type that defaults to 10 and an
 * optional catalog title.
 */
package event

data class HistoryCourseUpdateProgressEvent(
    private val id: Long,
    private val progress: Long,
    private val totalDuration: Long,
    private val type: Int = 10,
    private var catalogTitle: String? = null
) {
    fun getTitle() = catalogTitle

    /**
     * The title is the only field that can change after construction, and because it is a
     * constructor var, changing it alters equals and hashCode.
     */
    fun setTitle(title: String?) {
        catalogTitle = title
    }

    fun getEventId() = id

    fun getProgressValue() = progress

    fun getDuration() = totalDuration

    fun getEventType() = type
}
