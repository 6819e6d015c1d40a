/*
 * Receives WeChat authorization results from the Umeng social SDK and forwards them to an IWxAuth
 * callback. It also shows a message to the user on failure or cancel. The auth target is held
 * through a soft reference, so every callback still runs when it has been cleared. In that case
 * only the message is shown.
 */
package cn.org.dalrifen.solterex.module.login

import androidx.annotation.StringRes
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.IWxAuth
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.SnackBarUtil
import cn.org.dalrifen.solterex.utils.ToastHelper
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA
import java.lang.ref.SoftReference

class WeChatPlatformActionListener(auth: IWxAuth) : UMAuthListener {
    /**
     * Each use calls get() and skips the IWxAuth call when the referent is gone.
     */
    private val authRef = SoftReference<IWxAuth>(auth)

    /**
     * Uses a snackbar on the auth target's view when one is reachable; otherwise, or once the
     * reference is cleared, it falls back to an application-context toast.
     */
    private fun showMessage(@StringRes messageId: Int) {
        authRef.get()?.view?.run {
            SnackBarUtil.show(this, messageId)
        } ?: run {
            ToastHelper.show(DSApplication.mCtx, messageId)
        }
    }

    override fun onComplete(
        platform: SHARE_MEDIA?,
        action: Int,
        data: MutableMap<String, String>?
    ) {
        // The openid, name and unionid values are read from the SDK's result map; a null map makes
        // all three null, which is then reported as an error.
        val openid = data?.get("openid")
        val nickName = data?.get("name")
        val unionId = data?.get("unionid")
        LogUtils.log("onComplete openid:" + openid + " nickName:" + nickName + " unionid:" + unionId)
        // All three of nickname, openid and unionid must be non-empty before success is reported;
        // a missing one is reported as an error.
        if (nickName.isNullOrEmpty() || openid.isNullOrEmpty() || unionId.isNullOrEmpty()) {
            authRef.get()?.onError()
            showMessage(R.string.get_wechat_msg_fail)
        } else {
            authRef.get()?.onSuccess(nickName, openid, unionId)
        }
    }

    override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
        authRef.get()?.onCancel()
        showMessage(R.string.cancel_auth)
    }

    override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
        authRef.get()?.onError()
        showMessage(R.string.get_wechat_msg_fail)
    }

    /**
     * Nothing is done when authorization starts.
     */
    override fun onStart(platform: SHARE_MEDIA?) {
    }
}
