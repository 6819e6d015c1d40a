/*
 * Routes shared API error codes to an IApiCommonError handler held through a weak reference.
 * Subclasses get this routing through onError, and other code can call handleCommonError directly.
 */
package cn.org.dalrifen.solterex.network.rxjava

import androidx.annotation.CallSuper
import cn.org.dalrifen.solterex.network.base.BaseResult
import java.lang.ref.WeakReference

/**
 *
 * Description：带有access-token无效、升级等的封装 <p>.
 */

abstract class CommonCallbackWrapper<T : BaseResult> : CallBackWrapper<T> {

    private val errorHandlerRef: WeakReference<IApiCommonError?>

    /**
     * Null once the handler has been garbage-collected; the safe calls in handleCommonError then
     * do nothing.
     */
    private val errorHandler:IApiCommonError?
        get() = errorHandlerRef.get()

    constructor(e: IApiCommonError?) : super() {
        errorHandlerRef = WeakReference(e)
    }

    @CallSuper
    override fun onError(msg: String, errorCode: Int) {
        handleCommonError(errorHandler, msg, errorCode)
    }

    companion object {

        /**
         * 处理通用的错误码
         */
        @JvmStatic
        fun handleCommonError(e: IApiCommonError?, msg: String, errorCode: Int): Boolean {
            // Codes -100, 10003, 614 and 615 count as handled and return true even when the
            // handler is null; any other code returns false.
            when (errorCode) {
                -100 -> e?.logouted(msg)
                10003 -> e?.showLoginErrorDlg()
                614 -> e?.upgrade(false,msg)
                615 -> e?.upgrade(true,msg)
                else-> return false
            }
            return true
        }
    }
}
