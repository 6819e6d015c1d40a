/*
 * Wraps one API request in a flow that checks login, may ask for confirmation, and reports to an
 * optional callback. requestWithCheck is the entry point: it stops if checkLogin() is false,
 * routes requestCode 0 through a confirmation dialog, and sends any other code straight to
 * requestData. requestData subscribes to the observable that the subclass builds in
 * createObservable, bound to the view's lifecycle. It then relays start, failure and success to
 * the callback together with the caller's data. Subclasses can override the dialog text, how the
 * result code is mapped, and what happens after a result arrives.
 */
package cn.org.dalrifen.solterex.utils

import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import app.attention.UnattentionDialog
import io.reactivex.disposables.Disposable
import app.agreement.checkLogin
import app.device.ApiResponse2
import app.base.BaseView
import app.presenter.ApiCallback

abstract class BaseRequestPresenter<T, B>(
    val view: BaseView,
    private val callback: RequestCallback<T>?
) {

    var requestCode: Int = -1

    abstract fun createObservable(
        requestCode: Int, timestamp: Long
    ): Observable<ApiResponse2<B>>

    abstract fun sendIfNeed(
        timestamp: Long, requestCode: Int, first: Boolean = false
    )

    open fun getTitle(): String? = null

    open fun getMessage(): String? = null

    /**
     * Compared by isOtherRequest, so a request code matches only when it equals this presenter's
     * hashCode.
     */
    val identityHash: Int
        get() = hashCode()

    fun isOtherRequest(requestCode: Int): Boolean {
        return requestCode != identityHash
    }

    fun requestWithCheck(timestamp: Long, requestCode: Int, data: T) {
        if (!checkLogin()) { // 如果未登录
            return
        }
        // Code 0 needs confirmation first. The request is sent only from the dialog's confirm
        // action.
        if (requestCode == 0) {
            showDialogThenRequest(requestCode, timestamp, data)
            return
        }
        requestData(requestCode, timestamp, data)
    }

    fun showDialogThenRequest(requestCode: Int, timestamp: Long, data: T) {
        // If the host context is not a BaseActivity, the cast gives null, so no dialog is shown
        // and no request is made.
        val activity: FragmentActivity? = view.hostContext() as? BaseActivity
        activity?.supportFragmentManager?.let {
            val dialog = UnattentionDialog(getTitle(), getMessage()) {
                requestData(requestCode, timestamp, data)
            }
            dialog.show(it, "unattention_column_dialog")
        }
    }

    fun requestData(requestCode: Int, timestamp: Long, data: T) {
        view.bindLifecycle(createObservable(requestCode, timestamp))
            .subscribe(object : ApiCallback<ApiResponse2<B>>(8, view) {
                // onStart runs after the base class has recorded the subscription.
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    callback?.onStart(data)
                }

                // The callback hears of the error before the base class handles the failure
                // message.
                override fun onFailure(msg: String, code: Int) {
                    callback?.onError(data)
                    super.onFailure(msg, code)
                }

                override fun onSuccess(result: ApiResponse2<B>) {
                    // The callback gets the code from mapResultCode, which by default is the code
                    // the request was sent with. onResultReceived runs afterwards.
                    callback?.onSuccess(data, mapResultCode(requestCode, result))
                    onResultReceived(requestCode, result)
                }
            })
    }

    open fun onResultReceived(requestCode: Int, result: ApiResponse2<B>) {
        // 可由子类重写处理结果
    }

    open fun mapResultCode(requestCode: Int, result: ApiResponse2<B>): Int {
        return requestCode
    }

    interface RequestCallback<T> {
        fun onSuccess(data: T, requestCode: Int)

        fun onStart(data: T)

        fun onError(data: T)
    }

}
