/*
 * Counts whole seconds on the main thread and calls the callback once tickCount reaches
 * targetCount. stopTimer keeps tickCount, so startTimer resumes with only the remaining ticks. For
 * example, with a target of 5 and a stop after 2 ticks, a restart takes 3 more.
 */
package cn.org.dalrifen.solterex.home

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class TumorDialogTimeTaskHelper(
    private val targetCount :Int,
    private val countDownFinishCallback : () -> Unit) {

    private var tickCount: Int = 0
    private var subscription : Disposable? = null

    private fun onTick(l: Long) {
        tickCount++
        if(tickCount == this.targetCount){
            countDownFinishCallback()
        }
    }


    fun startTimer() {
        // A call made while a subscription is held is ignored, so ticks are never doubled.
        if (subscription != null) return
        val start = targetCount - tickCount
        this.subscription = Observable.interval(1, TimeUnit.SECONDS)
            .take(start.toLong())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { l: Long ->
                onTick(
                    l
                )
            }
    }

    fun stopTimer(){
        if (subscription != null) {
            if (!subscription!!.isDisposed) {
                subscription!!.dispose()
            }
        }
        subscription = null
    }

}
