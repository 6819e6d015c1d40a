/*
 * Receives the requests and responses that WeChat sends back to the app through the Umeng callback
 * activity. A show-message request has its extInfo parsed into a WXEntryBean. If the bean carries
 * a token and no user is logged in, the token is exchanged for a session first, and only after
 * that call completes is the target opened. Routing goes through Router when the engine handler
 * exists; otherwise MainActivity is started with a push type and content. Share responses are
 * forwarded to the last listener registered with GuideManager.
 */
package cn.org.dalrifen.solterex.wxapi

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.content.Intent
import app.constants2.LogHelper
import app.device.ApiResponse2
import app.guide.GuideManager
import app.presenter.ApiCallback
import app.report.StatisticTracker
import app.route.Router
import api.ApiClient
import cn.org.dalrifen.solterex.engine.AppEngine
import cn.org.dalrifen.solterex.engine.bean.UserInfo
import cn.org.dalrifen.solterex.utils.ActivityStack
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import cn.org.dalrifen.solterex.view.activity.LoginActivityNew
import cn.org.dalrifen.solterex.view.activity.MainActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject
import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXEntryActivity : WXCallbackActivity() {

    /**
     * 用回流数据中的token登录，结束后再跳转
     */
    private fun loginWithWeChat(bean: WXEntryBean, extInfo: String) {
        // The request is built inside run so that wechatLogin is in scope. The call runs on the io
        // scheduler and delivers its callbacks on the main thread.
        ApiClient.getInstance().accountService.run {
            val request = WeChatTokenRequest()
            request.token = bean.token

            wechatLogin(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : ApiCallback<ApiResponse2<UserInfo>>() {
                        override fun onSuccess(response: ApiResponse2<UserInfo>) {
                            response.body?.let {
                                // hashCode() here belongs to the callback object, since it is
                                // called unqualified inside the object expression.
                                UserSessionHelper.onLoginSuccess(this@WXEntryActivity, it, 7, hashCode().toString())
                            }
                        }

                        override fun onComplete() {
                            super.onComplete()
                            // Routing sits in onComplete rather than onSuccess, so it comes after
                            // the session is stored and still runs when the response body is null.
                            routeToTarget(bean, extInfo)
                        }
                    })
        }
    }

    /**
     * 处理从微信拉起应用的请求
     */
    private fun handleRequest(req: BaseReq) {
        // With an empty uid the login screen opens and the WeChat payload is dropped without being
        // parsed or routed.
        if (UserSessionHelper.isUidEmpty()) {
            LoginActivityNew.start(this)
            return
        }

        // 携带token且未登录时，先用token登录再跳转
        val resultPair = parseExtInfo(req as? ShowMessageFromWX.Req) ?: return
        val (wxData, extInfo) = resultPair
        // A missing bean or an empty token yields false, so the !! below is reached only when
        // wxData is non-null.
        val needLogin = wxData?.token?.isNotEmpty() ?: false
        if (needLogin && !UserSessionHelper.isLoggedIn()) {
            loginWithWeChat(wxData!!, extInfo)
        } else {
            // 已经登录过的话，直接跳转
            routeToTarget(wxData, extInfo)
        }
    }

    /**
     * 在msg.mediaObject extInfo获取跳转消息
     */
    private fun parseExtInfo(req: ShowMessageFromWX.Req?): Pair<WXEntryBean?, String>? {
        // Empty extInfo and JSON that fails to parse both give a null bean, but the raw string is
        // still returned so it can be handed on to MainActivity.
        val extInfo = (req?.message?.mediaObject as? WXAppExtendObject)?.extInfo ?: return null
        val wxData: WXEntryBean? = if (extInfo.isNotEmpty()) {
            try {
                JsonUtils.gson.fromJson(extInfo, WXEntryBean::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        // 上报埋点类型
        wxData?.let { LogHelper.report(it.buriedType) }

        return wxData to extInfo
    }

    private fun routeToTarget(wxEntryBean: WXEntryBean?, extInfo: String) {
        // This uses let, not ?.let, so the block runs even when the bean is null. routerUrl is
        // then null and control falls to the MainActivity branch, which keeps the !! below from
        // running on a null bean.
        wxEntryBean?.routerUrl.let { routerUrl ->
            // 如果有路由跳转，则做路由跳转
            if (!routerUrl.isNullOrEmpty()) {
                // 路由跳转上报统计
                StatisticTracker.trackClick(wxEntryBean!!.streamGuidanceData)
                StatisticTracker.trackStreamData(wxEntryBean.stream)

                if (AppEngine.getInstance().handler != null) {
                    // app已启动，直接跳转
                    Router.navigate(routerUrl)
                } else {
                    // app未启动，完成启动后跳转
                    startMainWithPush(1002, routerUrl)
                }
            } else {
                // 启动主页，由主页进行Push消息的处理
                startMainWithPush(1001, extInfo)
            }
        }

    }

    private fun startMainWithPush(pushType: Int, pushContent: String?) {
        // 没有跳转内容且应用已在运行时，不启动首页
        if (pushContent.isNullOrEmpty() && !ActivityStack.getInstance().isEmpty()) {
            return
        }
        val intent = Intent(this@WXEntryActivity, MainActivity::class.java).apply {
            putExtra("推送消息类型", pushType)
            putExtra("推送消息内容", pushContent)
        }
        startActivity(intent)
    }

    override fun onReq(baseReq: BaseReq) {
        // Only show-message commands are handled here, and every request is passed on to
        // super.onReq afterwards.
        if (baseReq.type == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            handleRequest(baseReq)
        }
        super.onReq(baseReq)
    }

    override fun onResp(baseResp: BaseResp) {
        LogUtils.log("resp --> " + baseResp.type + ", " + baseResp.errCode + ",  "
                + baseResp.transaction + ",  " + baseResp.errStr + ",  " +
                baseResp.openId)

        if (baseResp.type == 2) {
            // 分享结果回调
            GuideManager.getLastListener()?.let {
                // Error codes other than these three reach no listener, and nothing is called when
                // no listener is registered.
                when (baseResp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> it.onShareSuccess(baseResp.transaction)
                    BaseResp.ErrCode.ERR_USER_CANCEL -> it.onShareCancel(baseResp.transaction)
                    BaseResp.ErrCode.ERR_COMM -> it.onShareError(baseResp.transaction)
                }
            }

        }

        super.onResp(baseResp)
    }
}
