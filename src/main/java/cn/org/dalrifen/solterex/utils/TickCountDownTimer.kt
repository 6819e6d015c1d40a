/*
 * Wraps CountDownTimer and forwards each tick, as onTick2 with the remaining milliseconds, and the
 * finish to an optional listener; ticks default to one second.
 */
package cn.org.dalrifen.solterex.utils

import android.os.CountDownTimer

class TickCountDownTimer(
    val millisInFuture: Long,
    val listener: TickListener? = null,
    countDownInterval : Long = 1000
) : CountDownTimer(millisInFuture,countDownInterval) {

    override fun onFinish() {
        listener?.onFinish()
    }

    override fun onTick(millisUntilFinished: Long) {
        listener?.onTick2(millisUntilFinished)
    }

    interface TickListener{
        fun onTick2(millis : Long)
        fun onFinish()
    }

}
