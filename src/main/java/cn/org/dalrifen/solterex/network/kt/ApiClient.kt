/*
 * Pairs the progress dialog with a coroutine request: the dialog opens before the launch and
 * closes on every path that is not cancelled, before any callback runs. A failure is reduced to a
 * code and a message, and the code falls back to CLIENT_CODE_SERVER_ERROR when neither the answer
 * nor the exception supplies one.
 */
package cn.org.dalrifen.solterex.network.kt

import androidx.lifecycle.lifecycleScope
import cn.org.dalrifen.solterex.network.base.BaseResult
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.rxjava.ApiException
import cn.org.dalrifen.solterex.network.rxjava.CallBackWrapper
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Runs suspend requests that answer a [Result] (the ServiceV2 form) for an activity.
 */
object ApiClient {

    /**
     * Runs api in the activity's lifecycleScope with the progress dialog shown, and answers on the
     * main thread: success gets the result and its body; failure gets the code and message of a
     * failed answer, an empty answer or a thrown exception, and returns true when it handled it;
     * otherwise the message is shown as a toast.
     */
    fun <T> request(
        view: BaseActivity,
        api: suspend () -> Result<T>?,
        failure: ((Int, String?) -> Boolean)? = null,
        success: ((BaseResult, T?) -> Unit)? = null
    ) {
        view.showProgressDlg()
        view.lifecycleScope.launch {
            var code: Int
            var msg: String?
            try {
                val result = api()
                if (result != null && result.isSuccess) {
                    view.closeProgressDlg()
                    success?.invoke(result, result.body)
                    // Returning here skips the failure handling below, which would otherwise close
                    // the dialog a second time and show a toast.
                    return@launch
                }
                code = result?.code ?: CallBackWrapper.CLIENT_CODE_SERVER_ERROR
                msg = result?.msg
            } catch (e: Exception) {
                // Cancellation, as when the activity is destroyed, is rethrown; the dialog is then
                // not closed and no callback runs.
                if (e is CancellationException) throw e
                val errorInfo = ApiException.getErrorInfo(e)
                code = errorInfo.first ?: CallBackWrapper.CLIENT_CODE_SERVER_ERROR
                msg = errorInfo.second
            }
            view.closeProgressDlg()
            // A missing failure callback, or one that answers false, falls through to the toast;
            // only an answer of true suppresses it.
            if (failure?.invoke(code, msg) != true) {
                view.showToast(msg)
            }
        }
    }
}
