/*
 * Flutter login page fragment that answers the user.wxLogin channel call by running WeChat login,
 * and closes its activity once login succeeds. handleFlutterMethod claims only that method. Each
 * login callback replies on the same MethodChannel.Result through sendLoginResult, whose map holds
 * a success flag and the openid, nickName and unionid values.
 */
package cn.org.dalrifen.solterex.view.activity

import android.view.View

import androidx.lifecycle.lifecycleScope

import io.flutter.plugin.common.MethodChannel

import cn.org.dalrifen.solterex.utils.ActionViewCallback

import app.flutter.BaseFlutterFragment

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.membership.LoginChangeEvent

import wechat.WeChatLoginUtils

class LoginFragment : BaseFlutterFragment() {
    override fun onLoginChange(event: LoginChangeEvent) {
        if (event.isLogin) {
            // The finish runs in lifecycleScope after 200 ms, so it is cancelled if the fragment's
            // lifecycle ends first; logout events go to the base class.
            lifecycleScope.launch {
                delay(200.milliseconds)
                activity?.finish()
            }
        } else {
            super.onLoginChange(event)
        }
    }

    override fun createExtraParams(): Map<String, String> = LoginActivityNew.getExtraParams()

    override fun handleFlutterMethod(
        method: String,
        data: Map<String, Any?>?,
        result: MethodChannel.Result
    ): Boolean {
        when (method) {
            "user.wxLogin" -> {
                requestWechatLogin(result)
                return true
            }
            else -> return false
        }
    }

    fun requestWechatLogin(result: MethodChannel.Result) {
        WeChatLoginUtils.login(this, object : ActionViewCallback {
            override fun getView(): View? = this@LoginFragment.view

            // Cancel and onAction both reply with success false and all three ids null, so Flutter
            // gets a reply on those paths too.
            override fun onCancel() {
                sendLoginResult(result)
            }

            override fun onAction() {
                sendLoginResult(result)
            }

            override fun onResult(nickName: String, openid: String, unionid: String) {
                sendLoginResult(result, true, openid, nickName, unionid)
            }

        })
    }

    /**
     * The value passed as uid is sent under the unionid key.
     */
    fun sendLoginResult(
        result: MethodChannel.Result,
        loginSuccess: Boolean = false,
        openId: String? = null,
        nickName: String? = null,
        uid: String? = null
    ) {
        result.success(
            mapOf(
                "success" to loginSuccess,
                "result" to mapOf(
                    "openid" to openId,
                    "nickName" to nickName,
                    "unionid" to uid
                )
            )
        )
    }

}
