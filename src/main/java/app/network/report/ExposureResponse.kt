/*
 * Response body holding one mutable id, 0 until the server fills it.
 */
package app.network.report

/**
 * Answer to an exposure report: uid is the server's id for the reported content, which later
 * click reports refer to (0 when none).
 */
class ExposureResponse {
    var uid: Long = 0L
}
