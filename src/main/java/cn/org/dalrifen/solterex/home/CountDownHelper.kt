/*
 * Counts seconds with an RxJava interval and calls countDownFinishCallback on the main thread once
 * totalCount ticks have accumulated. current survives stop(), so calling start() again resumes
 * with only the remaining ticks.
 */
package cn.org.dalrifen.solterex.home

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import io.reactivex.Observable

class CountDownHelper(
    private val totalCount: Int,
    private val countDownFinishCallback: () -> Unit
) {

    private var disposable: Disposable? = null
    private var current: Int = 0

    fun start() {
        if (disposable != null) return
        // For example, with totalCount 10 and a stop after 4 ticks, the next run takes 6.
        val remainingCount = totalCount - current
        // 每秒计一次，计满 totalCount 时回调
        disposable = Observable
            .interval(1L, TimeUnit.SECONDS)
            .take(remainingCount.toLong())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (++current == totalCount) countDownFinishCallback()
            }
    }

    fun stop() {
        disposable?.takeIf { !it.isDisposed }?.dispose()
        disposable = null
    }
}
