/*
 * Answers a Flutter method call that opens a route, optionally behind a login step and an
 * authentication check. handle replies success as soon as it has dispatched, before any login or
 * routing has finished. With needLogin true, routing goes through loginThenRoute, whose callback
 * runs checkAuthAndJump. That method then routes, opens the auth result page or shows
 * CertificationDialog.
 */
package app.flutter.guide

import io.flutter.plugin.common.MethodChannel

import android.app.Activity
import app.route.RouteHelper
import app.route.Router
import app.base.BaseView
import cn.org.dalrifen.solterex.utils.ActivityStack
import cn.org.dalrifen.solterex.utils.ListUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import cn.org.dalrifen.solterex.drug.CertificationDialog

/**
 * 认证跳转：needLogin 为 true 时先检查登录态，再按 jumpRestriction 判断是否需要认证。
 * jumpRestriction=2 且未认证时，按认证状态跳转认证结果页或弹出认证弹窗。
 */
class AuthHandler : ChannelHandler
{

    // A null argument map is the only case answered with an error. Any other map, even one without
    // needLogin or routerUrl, gets success(null).
    override fun handle(map: Map<String, Any?>?, result: MethodChannel.Result)
    {
        if (map == null)
        {
            result.error("error", "args不能为空", null)
            return
        }
        // Anything other than a Boolean true, including a missing key or the string "true", routes
        // without the login step.
        val needLogin = map["needLogin"] as? Boolean
        if (needLogin == true) loginThenRoute(map)
        else routeToUrl(map)
        result.success(null)
    }
    fun routeToUrl(map: Map<*, *>?)
    {
        val routerUrl = map?.get("routerUrl") as? String
        // A missing or non-string routerUrl opens nothing.
        if (routerUrl != null) Router.openRoute(routerUrl)
    }

    fun loginThenRoute(map: Map<*, *>?)
    {
        // If the top activity is not a BaseView, null is passed on as baseView; the 9 is forwarded
        // unchanged.
        val activity = ActivityStack.getInstance().topActivity
        val baseView = activity as? BaseView
        // The auth check and jump run as the callback of requireLoginThen.
        ListUtils.requireLoginThen(baseView, { AuthHandler.checkAuthAndJump(map, this, activity) }, 9)
    }

    companion object
    {
        private val errorMessage: String
            get() = "activity为空！！！"

        private fun checkAuthAndJump(map: Map<*, *>?, handler: AuthHandler, activity: Activity?)
        {
            val jumpRestriction = map?.get("jumpRestriction") as? Int
            // A missing or non-Int value counts as 0, so only 2 requires authentication. Example:
            // jumpRestriction 2 with an authenticated user goes straight to routeToUrl.
            if (jumpRestriction ?: 0 == 2 && !UserSessionHelper.isAuthenticated())
            {
                // In both cases below, the route is not followed. With no activity, only a log
                // line is written.
                if (UserSessionHelper.isAuthExpired())
                {
                    RouteHelper.openRouteWithFlag("/app/userAuthResult")
                }
                else
                {
                    if (activity != null)
                    {
                        val authPopup = CertificationDialog(activity)
                        authPopup.showDialog()
                    }
                    else
                    {
                        LogUtils.logLazy { errorMessage }
                    }
                }
                return
            }
            handler.routeToUrl(map)
        }
    }
}
