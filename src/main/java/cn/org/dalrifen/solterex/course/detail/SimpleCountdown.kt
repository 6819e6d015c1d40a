/*
 * Counts total one-second ticks on the main thread and calls complete once when the count is
 * reached. stop() pauses without resetting ticks, so start() resumes for the remaining seconds,
 * and once finished start() does nothing.
 */
package cn.org.dalrifen.solterex.course.detail

import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class SimpleCountdown(private val total: Int, private val complete: () -> Unit) {
    private var ticks = 0
    private var subscription: Disposable? = null
    private var finished = false

    fun start() {
        if (finished || subscription != null) {
            return
        }
        // With total 10 and 4 ticks done, the resumed stream takes 6.
        val remaining = total - ticks
        subscription = Observable.interval(1, TimeUnit.SECONDS)
            .take(remaining.toLong())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { tick: Long ->
            ticks++
            if (ticks == total) {
                finished = true
                complete()
            }
        }
    }

    fun stop() {
        val d = subscription
        if (d != null && !d.isDisposed) d.dispose()
        subscription = null
    }
}
