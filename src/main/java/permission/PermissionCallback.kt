/*
 * Each of the three calls matches one answer to the rationale.
 */
package permission

/**
 * A permission request waiting for the user's answer to the rationale: ask again, go on, or give
 * up.
 */
interface PermissionCallback {
    fun requestAgain()

    fun proceed()

    fun cancel()
}
