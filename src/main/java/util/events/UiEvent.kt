/*
 * The class is sealed, so a when over UiEvent can cover Toast and Loading without an else branch.
 */
package util.events

/** One-off messages from a view model to its page. */
sealed class UiEvent {
    class Toast(val content: String?) : UiEvent()

    /** Shows ([show] true) or hides the loading indicator, with an optional [message]. */
    class Loading(val show: Boolean, val message: String? = null) : UiEvent()
}
