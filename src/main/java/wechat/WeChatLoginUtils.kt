/*
 * Starts WeChat sign-in or account-binding authorization. Both entry points end in requestAuth,
 * which reuses one IWXAPI that wxApi creates and registers lazily. If WeChat is missing,
 * requestAuth stops with a toast and a cancel; otherwise it asks Umeng for the WEIXIN platform
 * info. An anonymous IWxAuth adapts the listener's outcomes to the caller's ActionViewCallback.
 */
package wechat

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.AppEngine
import cn.org.dalrifen.solterex.module.login.WeChatPlatformActionListener
import cn.org.dalrifen.solterex.utils.ActionViewCallback
import cn.org.dalrifen.solterex.utils.ActivityStack
import cn.org.dalrifen.solterex.utils.IWxAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * WeChat sign-in: registers the app with WeChat at start; the authorization runs through Umeng
 * Share, which gets WeChat's answer from the app's WXEntryActivity (its WXCallbackActivity) and
 * hands the user's nickname, openid and unionid to WeChatPlatformActionListener.
 */
object WeChatLoginUtils {
    /**
     * Cached by the first wxApi call, so creation and registration run once per process.
     */
    private var api: IWXAPI? = null

    /** Registers the app id with WeChat; called once at start. */
    @JvmStatic
    fun initWeChat() {
        wxApi(DSApplication.appContext)
    }

    private fun wxApi(context: Context): IWXAPI {
        // The application context is passed, so the cached instance holds no screen's context.
        return api ?: WXAPIFactory.createWXAPI(context.applicationContext, AppEngine.WX_APP_ID, true).also {
            it.registerApp(AppEngine.WX_APP_ID)
            api = it
        }
    }

    /** Asks WeChat to sign the user in; [host] is the screen (or its view contract) asking. */
    @JvmStatic
    fun login(host: Any?, callback: ActionViewCallback) {
        // A Fragment that is not attached has a null context, so the chain falls back to the
        // callback's view, then to the application.
        val context: Context = when (host) {
            is Fragment -> host.context
            is Context -> host
            is View -> host.context
            else -> null
        } ?: callback.view?.context ?: DSApplication.appContext
        requestAuth(context, callback)
    }

    /** Asks WeChat to authorize binding the signed-in account from [activity]. */
    @JvmStatic
    fun authorize(activity: Activity, callback: ActionViewCallback) {
        requestAuth(activity, callback)
    }

    private fun requestAuth(context: Context, callback: ActionViewCallback) {
        val wx = wxApi(context)
        // Without WeChat the caller gets onCancel after the toast, not onAction.
        if (!wx.isWXAppInstalled) {
            Toast.makeText(context, R.string.wx_app_not_installed, Toast.LENGTH_SHORT).show()
            callback.onCancel()
            return
        }
        // Umeng is given an Activity; from an application or view context, the top of
        // ActivityStack is used.
        val activity = context as? Activity ?: ActivityStack.getInstance().topActivity
        UMShareAPI.get(context).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, WeChatPlatformActionListener(object : IWxAuth {
            override fun getView(): View? = callback.view

            override fun onSuccess(nickName: String, openid: String, unionid: String) = callback.onResult(nickName, openid, unionid)

            override fun onCancel() = callback.onCancel()

            // A failed authorization reaches the caller as onAction.
            override fun onError() = callback.onAction()
        }))
    }
}
