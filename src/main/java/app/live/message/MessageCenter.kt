/*
 * A sink for incoming text messages: dispatch is the entry point and onMessage the hook.
 */
package app.live.message

/**
 * Receives the decrypted text messages of a WebSocket connection.
 */
interface MessageCenter {
    fun onMessage(msg: String)

    /** Hands one received message to onMessage. */
    fun dispatch(msg: String) {
        onMessage(msg)
    }
}
