package event

/** A studio was followed ([isAttention] true) or unfollowed. */
class FocusEvent2(val typeId: Long, val isAttention: Boolean)
