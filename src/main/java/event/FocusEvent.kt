/*
 * Immutable; every extra getter is another name for one constructor value: senderId and
 * requesterHash give sourceHash, userId and focusId give uid, and the three state names give
 * focusStatus.
 */
package event

/**
 * A user was followed or unfollowed. [sourceHash] is the identity hash of the helper that sent
 * the request, so a screen can skip its own events; [focusStatus] 0 means not followed.
 */
class FocusEvent(val sourceHash: Int, val uid: Long, val focusStatus: Int) {
    val senderId: Int get() = sourceHash
    val requesterHash: Int get() = sourceHash
    val userId: Long get() = uid
    val focusId: Long get() = uid
    val focusState: Int get() = focusStatus
    val status: Int get() = focusStatus
    val focus: Int get() = focusStatus
}
