package event

/** An authentication step finished: [action] names it, [code] 1 means success. */
class AuthSubmitEvent(val action: String, val code: Int)
