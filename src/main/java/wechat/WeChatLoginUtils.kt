package wechat

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.AppEngine
import cn.org.dalrifen.solterex.utils.ActionViewCallback
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.lang.ref.WeakReference

/**
 * WeChat sign-in through the WeChat OpenSDK: registers the app with WeChat at start and sends the
 * authorization request; the answer comes back to the app's WXEntryActivity.
 */
object WeChatLoginUtils {
    private const val AUTH_SCOPE = "snsapi_userinfo"

    private var api: IWXAPI? = null

    /** The callback of the authorization now waiting for WeChat's answer. */
    private var pending: WeakReference<ActionViewCallback>? = null

    /** Registers the app id with WeChat; called once at start. */
    @JvmStatic
    fun initWeChat() {
        wxApi(DSApplication.appContext)
    }

    private fun wxApi(context: Context): IWXAPI {
        return api ?: WXAPIFactory.createWXAPI(context.applicationContext, AppEngine.WX_APP_ID, true).also {
            it.registerApp(AppEngine.WX_APP_ID)
            api = it
        }
    }

    /** Asks WeChat to sign the user in; [host] is the screen (or its view contract) asking. */
    @JvmStatic
    fun login(host: Any?, callback: ActionViewCallback) {
        val context: Context = when (host) {
            is Fragment -> host.context
            is Context -> host
            is View -> host.context
            else -> null
        } ?: callback.view?.context ?: DSApplication.appContext
        requestAuth(context, callback, "login")
    }

    /** Asks WeChat to authorize binding the signed-in account from [activity]. */
    @JvmStatic
    fun authorize(activity: Activity, callback: ActionViewCallback) {
        requestAuth(activity, callback, "bind")
    }

    private fun requestAuth(context: Context, callback: ActionViewCallback, state: String) {
        val wx = wxApi(context)
        if (!wx.isWXAppInstalled) {
            Toast.makeText(context, R.string.wx_app_not_installed, Toast.LENGTH_SHORT).show()
            callback.onCancel()
            return
        }
        val req = SendAuth.Req().apply {
            scope = AUTH_SCOPE
            this.state = state
        }
        if (wx.sendReq(req)) {
            pending = WeakReference(callback)
        } else {
            callback.onAction()
        }
    }
}
