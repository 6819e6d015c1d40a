/*
 * CountDownTimer ticking every second that forwards each tick and the finish to the lambdas. The
 * lambdas are read on every callback, so reassigning them takes effect mid-run.
 */
package cn.org.dalrifen.solterex.course.detail.evaluate

import android.os.CountDownTimer

class ExperienceCountDown(
    var millisTime: Long,
    var tickListener: (Long) -> Unit,
    var finishListener: () -> Unit
) :
    CountDownTimer(millisTime, 1000) {
    override fun onFinish() {
        finishListener.invoke()
    }

    override fun onTick(millisUntilFinished: Long) {
        tickListener.invoke(millisUntilFinished)
    }

}
