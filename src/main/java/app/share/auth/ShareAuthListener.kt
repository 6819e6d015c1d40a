/*
 * Receives the result of a third-party login authorization and hands it to an ActionViewCallback.
 * The callback is held only through a soft reference, so the listener does not keep it alive. A
 * successful result is passed on only when openid, name and unionid are all present. Cancel and
 * error outcomes also notify the callback, and each outcome shows a message.
 */
package app.share.auth

import androidx.annotation.StringRes
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.ActionViewCallback
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.SnackbarUtil
import cn.org.dalrifen.solterex.utils.ToastUtils
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA
import java.lang.ref.SoftReference

class ShareAuthListener(auth: ActionViewCallback) : UMAuthListener {
    @JvmField
    val callbackRef = SoftReference(auth)

    override fun onStart(platform: SHARE_MEDIA?) {
    }

    override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
        val openId = data?.get("openid")
        val nickname = data?.get("name")
        val unionId = data?.get("unionid")
        LogUtils.log("onComplete openid:$openId nickName:$nickname unionid:$unionId")
        // If any one of the three values is null or empty, the attempt is reported as a failure
        // and the callback is not called.
        if (nickname.isNullOrEmpty() || openId.isNullOrEmpty() || unionId.isNullOrEmpty()) {
            showMessage(R.string.auth_failure)
        } else {
            callbackRef.get()?.onResult(nickname, openId, unionId)
        }
    }

    override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
        callbackRef.get()?.onCancel()
        showMessage(R.string.auth_cancel)
    }

    override fun onError(platform: SHARE_MEDIA?, action: Int, throwable: Throwable?) {
        // On error the callback receives onAction, not onCancel.
        callbackRef.get()?.onAction()
        showMessage(R.string.auth_failure)
    }

    /**
     * Uses a Snackbar on the callback's view when one is reachable. Otherwise it falls back to an
     * application-context toast.
     */
    fun showMessage(@StringRes resId: Int) {
        val callback = callbackRef.get()
        val view = callback?.view
        if (view != null) {
            SnackbarUtil.showSnackbar(view, resId)
        } else {
            ToastUtils.showResToastAt(DSApplication.appContext, resId)
        }
    }
}
