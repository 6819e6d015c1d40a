/*
 * Sends a one-shot tracking request to the URL held in appKey and uses status to track whether
 * that report is idle, in flight or done.
 */
package tracking

import io.reactivex.schedulers.Schedulers
import api.ApiClient
import cn.org.dalrifen.solterex.utils.LogUtils
import io.reactivex.disposables.Disposable
import io.reactivex.Observer
import okhttp3.ResponseBody

open class EventReporter(private val appKey: String?) : EventReportable {
    private var status = 0 // 0 未上报, 1 正在上报, 2 已上报
    override fun getKey(): String? = appKey
    override fun reportEvent() {
        // While a request is in flight or after one has succeeded, further calls do nothing.
        if (!canReport()) return
        status = 1
        // The request runs on an io thread and the observer callbacks run there too, so status
        // changes off the calling thread.
        ApiClient.getInstance().getApiService().fetchUrl(appKey)
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: ResponseBody) {
                    status = 2
                    LogUtils.info("${javaClass.simpleName} 第三方埋点成功")
                }

                override fun onError(e: Throwable) {
                    // A failure resets status so that a later reportEvent call retries.
                    status = 0
                    LogUtils.info("${javaClass.simpleName} 第三方埋点失败")
                    LogUtils.error(e)
                }

                override fun onComplete() {}
            })
    }

    open fun canReport(): Boolean {
        return status == 0 && appKey != null
    }
}
