/*
 * Turns UIState values from a LiveData into calls on an IBasicLayoutView. It also gives
 * BaseActivity and BaseFragment a loadDataExpand shortcut into ApiHelper.loadData, bound to their
 * lifecycleScope. When no LiveData is passed, each call makes a fresh one seeded with UIState()
 * and observed by the caller itself, so states from loadData reach applyUiState.
 */
@file:JvmName("ApiHelperKt")

package cn.org.dalrifen.solterex.network.kt

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import cn.org.dalrifen.solterex.common.CommonHelper
import cn.org.dalrifen.solterex.engine.view.IBasicLayoutView
import cn.org.dalrifen.solterex.network.base.BaseResult
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.view.BaseFragment
import cn.org.dalrifen.solterex.view.activity.BaseActivity

private fun applyUiState(view: IBasicLayoutView, uiState: UIState) {
    // A failure first closes any progress dialog, then may show an error layout, and then does at
    // most one of logout, login error dialog or toast, in that order of precedence.
    if (uiState is UIFailState) {
        view.closeProgressDlg()
        val msg = uiState.msg
        if (hasFlag(uiState.layoutFlag, 4)) {
            when (uiState.code) {
                10001 -> view.showErrorLayout(10)
                10006 -> view.showErrorLayout(30, msg ?: "")
                else -> view.showErrorLayout(20)
            }
        }
        if (hasFlag(uiState.loginFlag, 16)) {
            view.logouted(msg)
        } else if (hasFlag(uiState.loginFlag, 32)) {
            view.showLoginErrorDlg()
        } else if (hasFlag(uiState.toastFlag, 8)) {
            view.showToast(msg)
        }
    } else if (uiState is UILoadingState) {
        if (hasFlag(uiState.dialogFlag, 1)) {
            view.showProgressDlg()
        }
        if (hasFlag(uiState.layoutFlag, 2)) {
            view.showLoadingLayout()
        }
    } else {
        // Any state that is neither fail nor loading lands here, including a plain UIState(), and
        // it undoes the indicators chosen by the same flags.
        if (hasFlag(uiState.dialogFlag, 1)) {
            view.closeProgressDlg()
        }
        if (hasFlag(uiState.layoutFlag, 2)) {
            view.showSuccessLayout()
        }
    }
}

/**
 * 向uiState添加默认的观察者
 */
fun MutableLiveData<UIState>.addDefaultObserver(owner: LifecycleOwner, view: IBasicLayoutView): MutableLiveData<UIState> {
    // The observer is tied to owner's lifecycle, and returning the receiver lets this call be
    // chained inside a default argument.
    observe(owner) { uiState ->
        applyUiState(view, uiState)
    }
    return this
}

/**
 * 这里弹出提示为默认提示
 */
fun <T> BaseActivity.loadDataExpand(
    api: suspend () -> Result<T>,
    showDialog: Int = 9,
    uiStateLiveData: MutableLiveData<UIState>? = MutableLiveData<UIState>(UIState()).addDefaultObserver(this, this),
    filter: ((Int, String?) -> Boolean)? = null,
    success: ((BaseResult, T) -> Unit)? = null) {
    ApiHelper.loadData(lifecycleScope, api, showDialog, uiStateLiveData, filter, success)
}

/**
 * 这里弹出提示为默认提示
 */
fun <T> BaseFragment.loadDataExpand(
    api: suspend () -> Result<T>,
    showDialog: Int = 9,
    uiStateLiveData: MutableLiveData<UIState>? = MutableLiveData<UIState>(UIState()).addDefaultObserver(this, this),
    filter: ((Int, String?) -> Boolean)? = null,
    success: ((BaseResult, T) -> Unit)? = null) {
    ApiHelper.loadData(lifecycleScope, api, showDialog, uiStateLiveData, filter, success)
}

fun <T> MutableLiveData<T>.safeValue(value: T) {
    // setValue must run on the main thread, so other threads use postValue, which delivers later
    // and keeps only the last of several quick posts.
    if (CommonHelper.isMainThread()) setValue(value) else postValue(value)
}
