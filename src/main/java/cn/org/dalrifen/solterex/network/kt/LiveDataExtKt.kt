/*
 * Connects request state held in LiveData to a FragmentView's loading indicators, status pages and
 * error messages, and lets fragments and activities start ApiHelper.loadData in their own
 * lifecycleScope with one call. observeState subscribes handleState to a PageRequest LiveData and
 * returns that same instance, so it can be created and observed in one expression. The request
 * helpers build such an observed LiveData by default, so each call that omits pageRequest adds a
 * new LiveData with its own observer. handleState branches on the state's runtime type:
 * ApiException2 drives error UI, RoleFlags shows loading, and any other PageRequest hides it.
 */
package cn.org.dalrifen.solterex.network.kt

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.device.ApiResponse
import app.device.ApiResponse2
import cn.org.dalrifen.solterex.view.StatefulFragment
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import thread.ThreadUtils
import view.FragmentView

fun MutableLiveData<PageRequest>.observeState(
    owner: LifecycleOwner, view: FragmentView
): MutableLiveData<PageRequest> {
    // The observer is tied to owner, so LiveData stops delivering states once owner is destroyed
    // and removes it then.
    observe(owner) {
        handleState(view, it)
    }
    return this
}

/**
 * ApiException2 and RoleFlags are matched as kinds of PageRequest, so only those two get special
 * handling and every other state counts as finished loading.
 */
fun handleState(view: FragmentView, state: PageRequest) {
    when (state) {
        is ApiException2 -> {
            view.hideLoading()
            view.hideLoadingDialog()
            val otherInfo = state.keyword
            // A status page replaces content only when pageSize has flag 4: code 10001 shows page
            // 10, 10006 shows page 30 with the keyword text, or an empty string when it is null,
            // and any other code shows page 20.
            if (state.pageSize.hasFlag(4)) {
                when (state.errorCode) {
                    10001 -> {
                        view.showStatusPage(10)
                    }

                    10006 -> {
                        view.showStatusPageWithMessage(30, otherInfo ?: "")
                    }

                    else -> {
                        view.showStatusPage(20)
                    }
                }
            }
            when {
                state.errorType.hasFlag(16) -> {
                    view.showErrorToast(otherInfo)
                }

                state.errorType.hasFlag(32) -> {
                    view.showGenericError()
                }

                state.errorLevel.hasFlag(8) -> {
                    view.showErrorDialog(otherInfo)
                }
            }
        }

        is RoleFlags -> {
            if (state.pageNum.hasFlag(1)) {
                view.showLoading()
            }
            if (state.pageSize.hasFlag(2)) {
                view.showLoadingDialog()
            }
        }

        else -> {
            // These use the same flags as the RoleFlags branch, so an indicator that was shown by
            // pageNum flag 1 or pageSize flag 2 is hidden by the matching flag.
            if (state.pageNum.hasFlag(1)) {
                view.hideLoading()
            }
            if (state.pageSize.hasFlag(2)) {
                view.hideLoadingDialog()
            }
        }
    }
}

/**
 * The default pageRequest is created on each call and observed with this fragment as both
 * lifecycle owner and view, so states from loadData update this fragment's UI.
 */
fun <T> StatefulFragment.requestForView(
    api: suspend () -> ApiResponse2<T>,
    blockType: Int = 9,
    pageRequest: MutableLiveData<PageRequest>? = MutableLiveData<PageRequest>(PageRequest())
        .observeState(this, this),
    verifySuccess: ((Int, String?) -> Boolean)? = null,
    onPostSuccess: ((ApiResponse, T?) -> Unit)? = null
) {
    ApiHelper.loadData(
        lifecycleScope,
        api,
        blockType,
        pageRequest,
        verifySuccess,
        onPostSuccess
    )
}

/**
 * Same as requestForView, with the activity acting as lifecycle owner and view for the default
 * pageRequest.
 */
fun <T> BaseActivity.requestForActivity(
    api: suspend () -> ApiResponse2<T>,
    blockType: Int = 9,
    pageRequest: MutableLiveData<PageRequest>? = MutableLiveData<PageRequest>(PageRequest())
        .observeState(this, this),
    verifySuccess: ((Int, String?) -> Boolean)? = null,
    onPostSuccess: ((ApiResponse, T?) -> Unit)? = null
) {
    ApiHelper.loadData(
        lifecycleScope,
        api,
        blockType,
        pageRequest,
        verifySuccess,
        onPostSuccess
    )
}

/**
 * On the main thread the value is set at once, so observers see it before this returns; from other
 * threads postValue hands it to the main thread, where several quick posts may be merged so that
 * only the last one is delivered.
 */
fun <T> MutableLiveData<T>.postValueSafely(data: T) {
    if (ThreadUtils.isMainThread()) {
        this.value = data
    } else {
        this.postValue(data)
    }
}
