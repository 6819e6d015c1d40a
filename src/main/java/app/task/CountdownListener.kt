/*
 * Callbacks TaskCountdown sends to a task as its timer starts, ticks and ends.
 */
package app.task

interface CountdownListener {
    fun onTick(seconds: Long)

    fun onFinish()

    fun onStart()
}
