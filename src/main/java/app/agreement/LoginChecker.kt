/*
 * Gates actions on the login state kept by UserSessionHelper. checkLogin and its aliases open the
 * login route on the top activity when no one is signed in. checkCompliance only reports the state
 * and opens nothing.
 */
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

    /**
     * The H5 page's compliance check: flag bit 1 asks for a logged-in user, bit 2 for an
     * authenticated (verified) one; true when every asked state holds. Nothing is opened.
     */
    @JvmStatic
    @JvmOverloads
    fun checkCompliance(flag: Int = 3): Boolean {
        // Flag 3 needs both states, flag 1 needs only login, flag 2 needs only authentication, and
        // flag 0 always passes.
        if (flag and 1 != 0 && !isLoggedIn()) return false
        if (flag and 2 != 0 && !UserSessionHelper.isAuthenticated()) return false
        return true
    }

    private const val LOGIN_PATH = "/app/login"
}

/**
 * Same as LoginChecker.checkLogin.
 */
fun checkLogin(): Boolean = LoginChecker.checkLogin()
