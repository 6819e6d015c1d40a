/*
 * Event that holds a type and a classify position, both changeable through setters; the companion
 * object defines the type constants 1 to 3.
 */
package event

data class SeriesCatalogChangeEvent(
    private var type: Int,
    private var classifyPosition: Int
) {
    fun getEventType() = type
    fun getPosition() = classifyPosition

    /**
     * Any Int is stored here, not only the TYPE constants.
     */
    fun setEventType(eventType: Int) {
        type = eventType
    }

    fun setPosition(position: Int) {
        classifyPosition = position
    }

    companion object {
        const val TYPE_FIRST = 1
        const val TYPE_SECOND = 2
        const val TYPE_THIRD = 3
    }
}
