/*
 * Sends a single login or sign-up event to AnalyticsManager. The LOGIN_TYPE constants, numbered 1
 * to 7, are the values callers pass as loginMethod.
 */
package cn.org.dalrifen.solterex.analytics.sensor

import android.content.Context
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager
import kotlin.jvm.JvmStatic

object LoginAnalytics {
    const val LOGIN_TYPE_ONE = 1      //一键登录
    const val LOGIN_TYPE_SMS = 2      //快捷登录
    const val LOGIN_TYPE_PASSWORD = 3  //密码登录
    const val LOGIN_TYPE_WEIXIN = 4    //微信登录
    const val LOGIN_TYPE_APPLE = 5    //苹果登录
    const val LOGIN_TYPE_VISITOR = 6  //游客登录
    const val LOGIN_TYPE_WEIXIN_AUTO = 7  //微信自动登录

    /**
     * 登录注册行为埋点
     */
    @JvmStatic
    fun loginAndSignUp(loginMethod: Int, failReanson: String, isLogin: Boolean) {
        // Keys come from the application-wide context instead of one supplied by the caller, so
        // this works from any call site that has no Context of its own.
        val mCtx: Context = DSApplication.mCtx
        val mData: HashMap<String, Any> = hashMapOf()
        // Entrance and platform are fixed at 1 on every call. Only the method, the failure reason
        // and the isLogin flag vary.
        mData[mCtx.resources.getString(R.string.v1_entrance)] = 1
        mData[mCtx.resources.getString(R.string.v1_platform)] = 1
        mData[mCtx.resources.getString(R.string.v1_loginAndSignUpMethod)] = loginMethod
        mData[mCtx.resources.getString(R.string.v1_failReason)] = failReanson
        mData[mCtx.resources.getString(R.string.v1_isLogin)] = isLogin
        AnalyticsManager.trackObj(mCtx.resources.getString(R.string.v1_ysz_loginAndSignUp), mData)
    }
}
