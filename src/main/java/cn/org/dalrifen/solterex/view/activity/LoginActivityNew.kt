/*
 * Flutter-hosted login screen for the /app/login route, showing LoginFragment with a LoginParam
 * built from the intent's route params. Opening it signs out any logged-in session, then runs
 * startup init. Back is intercepted when this is the only activity or the user is not a visitor: a
 * second press within one second sends the task to the background instead of closing the page. The
 * companion starts the screen with an optional phone and supplies the extra params that the
 * fragment passes to Flutter.
 */
package cn.org.dalrifen.solterex.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.init.AppInitHelper
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.utils.ActivityStack
import cn.org.dalrifen.solterex.utils.UserSessionHelper

import com.alibaba.android.arouter.facade.annotation.Route

import app.route.RouteHelper
import app.route.IntentExtras.putParcelableParams

import startup.StartupHelper

@Route(path = "/app/login")
open class LoginActivityNew : BaseFlutterActivity() {

    var lastBackPressTime = 0L

    fun isTitleBarVisible(): Boolean = false

    override fun isSwipeBackEnabled(): Boolean = false

    override fun onBackPressed() {
        if (ActivityStack.getInstance().isSingleActivity || !UserSessionHelper.isVisitor()) {
            val currentTime = System.currentTimeMillis()
            // The first press at 5000 ms shows the tip and stores 5000. A press at 5600 ms (600 <
            // 1000) moves the task back. A press at 6200 ms (1200 ≥ 1000) shows the tip again.
            if (currentTime - lastBackPressTime >= 1000) {
                lastBackPressTime = currentTime
                showToast(R.string.str_execute_back_tip)
            } else {
                moveTaskToBack(true)
            }
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (UserSessionHelper.isLoggedIn()) {
            UserSessionHelper.logout(this)
        }
        StartupHelper.init(this, AppInitHelper.getInstance())
    }

    override val fragmentClass: Class<LoginFragment>
        get() = LoginFragment::class.java

    override fun getRoute(): String = "/app/login"

    override fun getArgs(): LoginParam {
            val routerParams = RouteHelper.parseRouteParams<LoginParam>(intent)
            val phone = routerParams?.phone
            val stack = ActivityStack.getInstance()
            // isRoot is true when the activity stack reports a login or splash activity at its
            // root. phone is null when the intent carries no parsable params.
            val jumpToMain = stack.isRootLoginActivity || stack.isRootSplashActivity
            return LoginParam(phone = phone, isRoot = jumpToMain)
        }

    companion object {
        const val EXTRA_PHONE = "extras_phone"

        const val DEFAULT_TAB = 0

        fun getExtraParams(): Map<String, String> {
            val othersP = ActivityStack.getInstance().loginPageTag
            return mapOf("othersP" to othersP.orEmpty())
        }

        @JvmStatic
        fun startWithPhone(context: Context?, phone: String = "") {
            if (context != null) {
                context.startActivity(
                    Intent(context, LoginActivityNew::class.java)
                        .putParcelableParams(LoginParam(phone = phone))
                )
            }
        }

        @JvmStatic
        fun start(context: Context?) {
            startWithPhone(context, "")
        }
    }
}
