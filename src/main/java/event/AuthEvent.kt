package event

/** An authentication state change, named by [type] (e.g. "SUBMIT_AUTHENTICATING"). */
class AuthEvent(val type: String)
