/*
 * A CountDownTimer of time milliseconds, ticking every countDownInterval milliseconds, that
 * forwards each tick and the finish to the optional listener; like any CountDownTimer it runs only
 * after start() is called.
 */
package cn.org.dalrifen.solterex.utils

import android.os.CountDownTimer

class HomeCountdownHelper(
    val time: Long,
    val listener: CountdownListener? = null,
    countDownInterval: Long = 1000
) : CountDownTimer(time, countDownInterval) {


    override fun onFinish() {
        listener?.onFinish()
    }

    override fun onTick(millisUntilFinished: Long) {
        listener?.onTick(millisUntilFinished)
    }

    interface CountdownListener {

        fun onFinish()

        fun onTick(millisUntilFinished: Long)
    }
}
