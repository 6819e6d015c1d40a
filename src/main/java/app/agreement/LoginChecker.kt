package app.agreement

import app.route.RouteHelper
import cn.org.dalrifen.solterex.utils.ActivityStack
import cn.org.dalrifen.solterex.utils.UserSessionHelper

/**
 * 登录检查：已登录返回 true；未登录时打开登录页并返回 false
 */
object LoginChecker {

    @JvmStatic
    fun isLoggedIn(): Boolean = UserSessionHelper.isLoggedIn()

    @JvmStatic
    fun checkLogin(): Boolean {
        if (isLoggedIn()) return true
        RouteHelper.navigateWithOptions(ActivityStack.getInstance().getTopActivity(), LOGIN_PATH, options = null)
        return false
    }

    @JvmStatic
    fun check(): Boolean = checkLogin()

    private const val LOGIN_PATH = "/app/login"
}

/**
 * Same as LoginChecker.checkLogin.
 */
fun checkLogin(): Boolean = LoginChecker.checkLogin()
