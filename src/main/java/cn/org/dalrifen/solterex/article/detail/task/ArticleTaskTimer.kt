/*
 * Wraps a CountDownTimer that ticks every second and can be paused and resumed. remainingTime is
 * updated on every tick, so a later start() counts down only what is left.
 */
package cn.org.dalrifen.solterex.article.detail.task

import android.os.CountDownTimer

class ArticleTaskTimer(var remainingTime:Long, val listener: OnTimingListener) {
    private var countDownTimer: CountDownTimer? = null
    fun start(){
        if(remainingTime <= 0){
            return
        }
        // Cancels any running countdown so two timers never tick at once.
        stop()
        countDownTimer = object : CountDownTimer(remainingTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                remainingTime = millisUntilFinished
                // Reports whole seconds left, truncated: 4500 ms gives 4.
                listener.onTiming(remainingTime / 1000)
            }
            override fun onFinish() {
                remainingTime = 0
                listener.onFinish()
            }
        }
        listener.onStart()
        countDownTimer?.start()
    }
    fun stop(){
        countDownTimer?.run {
            cancel()
            countDownTimer = null
        }
    }
}
