/*
 * Pausable countdown that calls showPopupAction once the given number of seconds has run out, not
 * counting time spent stopped.
 */
package cn.org.dalrifen.solterex.course.detail.evaluate

import android.os.CountDownTimer

import cn.org.dalrifen.solterex.utils.HomeCountdownHelper

class EvaluateCountdown(seconds: Int, private val showPopupAction: () -> Unit) :
    HomeCountdownHelper.CountdownListener {
    private var timer: CountDownTimer? = null
    private var remainingMillis: Long = 0

    init {
        remainingMillis = seconds * 1000L
    }

    override fun onTick(millisUntilFinished: Long) {
        // Saving each tick lets stop() then start() resume from the time left. For example, 30
        // seconds stopped with 12000 ms left restarts with 12000 ms.
        remainingMillis = millisUntilFinished
    }

    override fun onFinish() {
        remainingMillis = 0
        showPopupAction()
    }

    fun start() {
        if (timer == null && remainingMillis > 0) {
            timer = HomeCountdownHelper(remainingMillis, this).apply { start() }
        }
    }

    fun stop() {
        timer?.cancel()
        timer = null
    }
}
