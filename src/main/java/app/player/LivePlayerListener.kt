/*
 * Callbacks for a live stream's state; onError's code is 0 when the caller omits it.
 */
package app.player

/**
 * Told of a live player's state: playing, loading, paused, or failed (type, and the SDK's code
 * when there is one).
 */
interface LivePlayerListener {
    fun onStart()

    fun onLoading()

    fun onPause()

    fun onError(type: Int, code: Int = 0)
}
