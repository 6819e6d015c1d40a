/*
 * Counts totalSeconds one-second ticks on the main thread without any UI and calls complete once
 * when the count is reached. startTimer resumes from the seconds already counted and ignores calls
 * while running or after finishing. stopTimer pauses the timer and clears the subscription so it
 * can restart.
 */
package cn.org.dalrifen.solterex.course.detail

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CourseTumorTimerTaskHelper(
    private val totalSeconds: Int,
    private val complete: () -> Unit
) {

    private var timerDisposable: Disposable? = null
    private var elapsedSeconds = 0

    private var finished = false

    private fun onTick(@Suppress("UNUSED_PARAMETER") t: Long) {
        elapsedSeconds++
        if (elapsedSeconds == totalSeconds) {
            finished = true
            complete()
        }
    }

    fun startTimer() {
        if (finished || timerDisposable != null)
            return
        // Stopped at 10 of 30, a restart takes 20 ticks.
        val restTime = totalSeconds - elapsedSeconds
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .take(restTime.toLong())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onTick(it)
            }
    }

    fun stopTimer() {
        timerDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        timerDisposable = null
    }
}
