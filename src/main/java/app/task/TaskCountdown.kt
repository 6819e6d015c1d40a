/*
 * Wraps a one-second CountDownTimer and keeps the time left, so stop followed by start resumes
 * from the last tick.
 */
package app.task

import android.os.CountDownTimer

class TaskCountdown(
    var remainingMillis: Long,
    val listener: CountdownListener,
) {
    private var timer: CountDownTimer? = null

    fun start() {
        // With zero or less left nothing runs, not even onStart or onFinish, so a finished
        // countdown cannot restart.
        if (remainingMillis > 0L) {
            // Cancels any running timer so two never tick at once.
            stop()
            timer = object : CountDownTimer(remainingMillis, 1_000) {
                override fun onFinish() {
                    remainingMillis = 0L
                    listener.onFinish()
                }

                override fun onTick(millisUntilFinished: Long) {
                    remainingMillis = millisUntilFinished
                    listener.onTick(remainingMillis / 1_000)
                }
            }
            listener.onStart()
            timer?.start()
        }
    }

    fun stop() {
        timer?.let {
            it.cancel()
            timer = null
        }
    }
}
