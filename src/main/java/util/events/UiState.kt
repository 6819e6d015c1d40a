/*
 * The class is sealed, with four singleton states and two that carry a code and a message, so a
 * when can cover all six without an else branch.
 */
package util.events

/** What a page shows: its content, a loading state, an error or an empty state. */
sealed class UiState {
    object LivingView : UiState()

    object Loading : UiState()

    object Empty : UiState()

    object NetworkError : UiState()

    /** A request failed with [code] and an optional server [message]. */
    class Error(val code: Int, val message: String?) : UiState()

    /** The page could not be shown: [code] and [message] are passed to its fail view. */
    class Failed(val code: Int, val message: String?) : UiState()
}
