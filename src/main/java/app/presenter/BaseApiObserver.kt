/*
 * Keeps a weak reference to an ApiView and, on failure, routes the error codes shared by all views
 * to it through dispatchCode.
 */
package app.presenter

import androidx.annotation.CallSuper
import app.device.ApiResponse
import java.lang.ref.WeakReference

abstract class BaseApiObserver<T : ApiResponse>(view: ApiView?) : ApiObserver<T>() {
    companion object {
        /**
         * Handles the error codes shared by all views; returns false for any other code.
         */
        @JvmStatic
        fun dispatchCode(view: ApiView?, msg: String, code: Int): Boolean {
            // Each of these four codes maps to one view call; safe calls make a cleared view a
            // no-op.
            when (code) {
                ApiObserver.CODE_UNKNOWN_ERROR -> view?.showToast(msg)
                ApiObserver.CODE_10003 -> view?.showLoading()
                ApiObserver.CODE_614 -> view?.showResult(false, msg)
                ApiObserver.CODE_615 -> view?.showResult(true, msg)
                else -> return false
            }
            return true
        }
    }

    /**
     * Weak, so an observer that outlives its view does not hold it, and view then reads null.
     */
    private val viewRef = WeakReference(view)

    @CallSuper
    override fun onFailure(msg: String, errorCode: Int) {
        dispatchCode(view, msg, errorCode)
    }

    val view: ApiView?
        get() = viewRef.get()
}
