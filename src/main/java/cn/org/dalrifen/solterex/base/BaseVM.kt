/*
 * Extension helpers that tie LiveData and coroutines to a BaseView. The observe functions
 * subscribe only when both owner and view are non-null, then route each value to a matching view
 * call. setOrPost picks setValue or postValue by thread. request runs one suspend API call inside
 * a flow and reports through optional start, success and error callbacks.
 */
package cn.org.dalrifen.solterex.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.device.ApiResponse
import cn.org.dalrifen.solterex.network.rxjava.ApiException
import util.events.UiEvent
import util.events.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.presenter.BaseApiObserver
import ui.BaseView
import thread.ThreadUtils

fun LiveData<UiEvent>.observeUiEvent(owner: LifecycleOwner?, view: BaseView?) {
    if(owner != null && view != null)  {
        this.observe(owner) {
            handleUiEvent(view, it)
        }
    }
}

private fun handleUiEvent(view: BaseView, it: UiEvent) {
    when (it) {
        is UiEvent.Toast -> view.showToast(it.content)
        is UiEvent.Loading -> {
            if (it.show) {
                // A null message falls back to the default loading view.
                it.message?.let {message->
                    view.showLoading(message)
                }?:view.showDefaultLoading()
            } else {
                view.hideLoading()
            }
        }
    }
}

fun LiveData<UiState>.observeUiState(owner: LifecycleOwner?, view: BaseView?) {
    if(owner != null && view != null)  {
        this.observe(owner) { handleUiState(view, it) }
    }
}

private fun handleUiState(view: BaseView, it: UiState) {
    when (it) {
        is UiState.Loading -> view.showLoadingState()
        is UiState.Error -> {
            val message = it.message ?: ""
            it.code.also { code ->
                if(!BaseApiObserver.dispatchCode(view, message, code)) {
                    view.showErrorState(code, message)
                }
            }
        }
        is UiState.NetworkError -> {
            view.showNetworkErrorState()
        }
        else -> view.showContentState()
    }
}

/**
 * Returns the same object, typed as read-only LiveData.
 */
fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> = this

/**
 * 在子线程中调用LiveData.postValue方法，但在主线程中调用LiveData.setValue方法
 * @param value 要更改的值
 */
fun <T> MutableLiveData<T>.setOrPost(value: T) {
    if(ThreadUtils.isMainThread()) {
        setValue(value)
    } else {
        postValue(value)
    }
}

fun <T: ApiResponse> CoroutineScope.request(
    api: suspend () -> T,
    start: (() -> Unit)? = null,
    success: ((T) -> Unit)? = null,
    error: ((Int, String) -> Unit)? = null
) {
    launch {
        // The flow emits exactly one response, and onStart runs start before api is invoked.
        flow { emit(api()) }
            .onStart {
                start?.invoke()
            }
            .onEach {
                // A response with isSuccess false goes to error with its own code and msg, without
                // reaching catch.
                if (it.isSuccess()) {
                    success?.invoke(it)
                } else {
                    error?.invoke(it.code, it.msg)
                }
            }
            .catch { e ->
                val errorInfo = ApiException.getErrorInfo(e)
                // Exceptions thrown by api or by the start, success or error callbacks upstream
                // end up here, mapped by ApiException.getErrorInfo to a code and message pair.
                error?.invoke(errorInfo.first, errorInfo.second)
            }
            .collect()
    }
}
