/*
 * A mutable holder whose status starts at 0 until a sender sets it.
 */
package app.status

/**
 * Payload of a refresh message; status 1 means there is something new to show.
 */
class StatusMessage {
    var status: Int = 0
}
