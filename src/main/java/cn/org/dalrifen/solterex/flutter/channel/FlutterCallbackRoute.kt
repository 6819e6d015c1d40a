/*
 * Handles Flutter route requests by opening the page named by the routerUrl argument through
 * RouterJump. A null argument map is answered with an error. Otherwise needLogin decides whether
 * the jump goes straight to routeByUrl, or first through a session check on the top activity and
 * then a certification check. Success is replied once dispatch returns, whether or not a jump
 * happens.
 */
package cn.org.dalrifen.solterex.flutter.channel

import android.app.Activity

import cn.org.dalrifen.solterex.drug.CertificationDialog
import cn.org.dalrifen.solterex.engine.view.IBaseView
import cn.org.dalrifen.solterex.route.ArouterHelper
import cn.org.dalrifen.solterex.route.RouterJump
import cn.org.dalrifen.solterex.utils.CheckUtils
import cn.org.dalrifen.solterex.utils.ActivityStack
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.UserUtils

import io.flutter.plugin.common.MethodChannel

/**
 * <p>Description: 用于页面路由 <BR>
 */
internal class FlutterCallbackRoute : FlutterCallback {

    private fun routeByUrl(map: Map<*, *>?) {
        // A missing or non-String routerUrl ends without a jump.
        val url = map?.get("routerUrl") as? String ?: return
        RouterJump.routerJump(url)
    }

    private fun getEmptyActivityMessage(): String {
        return "activity为空！！！"
    }

    /**
     * 在跳转之前做登录检验
     */
    private fun routeWithLoginCheck(map: Map<*, *>?) {
        val activity = ActivityStack.getInstance().topActivity
        // The top activity is cast to IBaseView for the session check and also passed on for the
        // certification dialog.
        CheckUtils.checkSession(activity as? IBaseView,
            { routeWithRestrictionCheck(map, this, activity) }, 9)
    }

    /**
     * 在跳转之前做认证限定检验
     */
    private fun routeWithRestrictionCheck(
        map: Map<*, *>?,
        route: FlutterCallbackRoute,
        activity: Activity?
    ) {
        // Only jumpRestriction 2 gates the jump; absent or non-Int values count as 0 and route
        // directly. With 2, an unauthenticated user goes to the auth result page while
        // authentication is in progress, otherwise sees the certification dialog, and routerUrl is
        // not opened.
        when (map?.get("jumpRestriction") as? Int ?: 0) {
            2 -> { // 跳转后端限定
                if (!UserUtils.isAuthSuccess()) {
                    if (UserUtils.isAuthing()) {
                        ArouterHelper.start("/app/userAuthResult")
                    } else {
                        if (activity != null) {
                            CertificationDialog(activity).showDialog()
                        } else {
                            LogUtils.debug(getEmptyActivityMessage())
                        }
                    }
                } else {
                    route.routeByUrl(map)
                }
            }
            else -> {
                route.routeByUrl(map)
            }
        }
    }

    override fun onFlutterCallback(
        map: Map<String, Any>?,
        result: MethodChannel.Result
    ) {
        if (map == null) {
            result.error("error", "args不能为空", null)
            return
        }
        // needLogin absent or not a Boolean counts as false.
        if (map["needLogin"] as? Boolean ?: false) {
            routeWithLoginCheck(map)
        }else{
            routeByUrl(map)
        }
        result.success(null)
    }
}
