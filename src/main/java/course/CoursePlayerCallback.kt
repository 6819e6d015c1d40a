/*
 * Listener for course playback events. Only onError and release have empty defaults, so
 * implementers must override the other four.
 */
package course

/**
 * Hears the course player: start, progress (position of total), pause, completion and errors;
 * release is called when the player goes away.
 */
interface CoursePlayerCallback {
    fun onStart()

    fun onProgress(progress: Int, total: Int)

    fun onPause()

    fun onComplete()

    fun onError(errorCode: Int, reason: Int) {}

    fun release() {}
}
