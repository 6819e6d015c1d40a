/*
 * Immutable; the getters rename the constructor values: position reads source whatever meaning the
 * sender gave it, topicId and focusId read columnId, and the three state names read status.
 */
package event

/**
 * A column (topic) was followed or unfollowed. [source] is the identity hash, or list position,
 * of whoever sent the request, so a list can tell its own events apart; [status] 1 means
 * followed, 0 not.
 */
class FocusEvent3(val source: Int, val columnId: Long, val status: Int) {
    val position: Int get() = source
    val topicId: Long get() = columnId
    val focusId: Long get() = columnId
    val attention: Int get() = status
    val focusStatus: Int get() = status
    val focusState: Int get() = status
}
