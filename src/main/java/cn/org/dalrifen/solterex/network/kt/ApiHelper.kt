/*
 * Runs a suspend API call in the caller's coroutine scope and delivers the outcome on the UI
 * thread. loadData posts a RoleFlags start state to the optional LiveData. request then turns the
 * call into a NetworkResult, and handleResult finishes the load. On success it posts
 * PermissionFlags and then calls success. On failure it first asks onError, and posts an
 * ApiException2 only if onError didn't consume it.
 */
package cn.org.dalrifen.solterex.network.kt

import androidx.lifecycle.MutableLiveData
import app.device.ApiResponse
import app.device.ApiResponse2
import app.presenter.ApiObserver
import cn.org.dalrifen.solterex.network.rxjava.ApiException
import thread.ThreadUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object ApiHelper {


    private fun <T> handleResult(l: NetworkResult<T>,onError : ((Int,String)->Boolean)?, liveData: MutableLiveData<PageRequest>?, whatLoad: Int, success: ((ApiResponse,T?)->Unit)?){
        when(l){
            is NetworkResult.Failure -> {
                var rt = false
                onError?.let {
                    rt = it.invoke(l.code, l.message ?: "")
                }
                // An onError that returns true consumes the failure, so no error state reaches the
                // LiveData. A null message reaches onError as an empty string.
                if (rt) return
                liveData?.let { liveData.postValueSafely(
                        ApiException2(ApiObserver.mapErrorCode(l.code),whatLoad,l.message
                    )
                )
                }
            }
            is NetworkResult.Success -> {
                liveData?.let { liveDataWrap -> liveDataWrap.postValueSafely(PermissionFlags(whatLoad)) }
                success?.invoke(l.error,l.data)
            }
        }

    }
    /**
     * whatLoad, 9 by default, is carried in every state posted for this call, including the start,
     * success and error states.
     */
    fun <T> loadData(scope: CoroutineScope, api: suspend ()-> ApiResponse2<T>, whatLoad: Int= 9, liveData : MutableLiveData<PageRequest>?=null, onError : ((Int,String)->Boolean)?=null, success: ((ApiResponse,T?)->Unit)? = null){
        liveData?.let { live -> live.postValueSafely(RoleFlags(whatLoad)) }
        scope.launch {
            val result = request(api)
            // Results are handled on the UI thread, so the onError and success callbacks run there
            // and not on the coroutine's dispatcher.
            ThreadUtils.runOnUiThread {
                handleResult(result,onError,liveData,whatLoad,success)
            }
        }
    }
    /**
     * Throws only a cancellation, so a cancelled request stops quietly: every other exception
     * becomes an Error, and a non-success response keeps the server code and message.
     */
    private suspend fun <T> request(api: suspend () -> ApiResponse2<T>): NetworkResult<T> {
        return try {
            val result = api()
            if(result.isSuccess) {
                NetworkResult.Success(result,result.body)
            } else NetworkResult.Failure(result.code,result.msg)
        }catch (e : Exception){
            if (e is CancellationException) throw e
            e.printStackTrace()
            val errorInfo = ApiException.getErrorInfo(e)
            NetworkResult.Failure(errorInfo.first!!,errorInfo.second)
        }
    }
}
