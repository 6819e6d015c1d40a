/*
 * Wraps ApiHelper.loadData with its third argument fixed at 9 and its fourth at null. It adds
 * optional failure logging in front of the caller's error callback.
 */
package cn.org.dalrifen.solterex.network.kt

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.device.ApiResponse
import app.device.ApiResponse2
import cn.org.dalrifen.solterex.utils.LogUtils

/**
 * Runs api in the owner's lifecycleScope (so it is cancelled with the owner) and delivers the
 * result on the main thread. onError gets the code and message of a failure and returns true when
 * it handled it; onSuccess gets the response and its body. A non-null tag logs each failure under
 * that tag.
 */
fun <T> requestApi(
    owner: LifecycleOwner,
    api: suspend () -> ApiResponse2<T>,
    tag: String? = null,
    onError: ((Int, String) -> Boolean)? = null,
    onSuccess: ((ApiResponse, T?) -> Unit)? = null
) {
    ApiHelper.loadData(owner.lifecycleScope, api, 9, null, { code, msg ->
        if (tag != null) {
            LogUtils.i(tag, "request failed: $code $msg")
        }
        // Without onError this answers false, leaving the failure to loadData's own handling.
        onError?.invoke(code, msg) ?: false
    }, onSuccess)
}
