/*
 * The defaults make a plain entry: type 0, displayMode 0.
 */
package app.overlay

/**
 * One entry of the home dialog queue: shown in priority order (lower first) and cleared when the
 * queue is dropped. displayMode 1 means its end is not reported, so the queue stops after it.
 */
interface Displayable {
    val type: Int
        get() = 0

    val displayMode: Int
        get() = 0

    /**
     * Priority equals type unless overridden, so by default entries of one type tie.
     */
    fun getPriority(): Int = type

    fun show()

    fun clear()
}
