/*
 * Reports once by requesting the stored URL on the IO scheduler, with reportState tracking 0 as
 * idle, 1 as in flight and 2 as done. report() sets the state to 1 before subscribing, so the base
 * canReport() skips repeat calls while a request runs. onError resets the state to 0 so a later
 * call may retry; onNext sets it to 2.
 */
package cn.org.dalrifen.solterex.analytics.simplybrand

import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.utils.LogUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

open class SimplyBrandAz(private val reportUrl: String?): ISimplyBrandReport{

    private var reportState = 0

    protected open fun canReport(): Boolean {
        return reportState == 0 && reportUrl != null
    }

    override fun report() {
        if (!canReport()) {
            return
        }
        reportState = 1
        ApiManager.getInstance()
            .service
            .simplyBrand(reportUrl!!)
            .subscribeOn(Schedulers.io())
            .subscribe(object: Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onError(e: Throwable) {
                    reportState = 0
                    LogUtils.log("${this.javaClass.simpleName} 第三方埋点失败")
                    LogUtils.e(e)
                }

                override fun onComplete() {

                }

                override fun onNext(t: ResponseBody) {
                    // Once the state is 2, the base canReport() refuses every further call on this
                    // instance.
                    reportState = 2
                    LogUtils.log("${this.javaClass.simpleName} 第三方埋点成功")
                }
            })
    }

    override fun getReportUrl() = reportUrl

}
