/*
 * Handles Flutter method calls that ask native code to open pages, close the host activity, open a
 * mini program or start a BindWx binding, dispatching on the method name in onMethodCall. Before
 * dispatch, checkOperateFlag can veto a call whose Map argument carries an Int operateFlag. Routed
 * jumps end in jumpToRouterUrl, either directly or, when needLogin is true, through
 * jumpAfterSessionCheck, which adds a session check and a jumpRestriction gate. Only the
 * formula-detail, interest-area and unknown-method branches answer on result; the others return
 * without replying.
 */
package cn.org.dalrifen.solterex.flutter.handler

import android.app.Activity
import android.content.Context
import android.content.Intent
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.drug.CertificationDialog
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper
import cn.org.dalrifen.solterex.engine.view.IBaseView
import cn.org.dalrifen.solterex.flutter.bean.BindWxParam
import cn.org.dalrifen.solterex.flutter.bean.MiniProgramParam
import cn.org.dalrifen.solterex.route.ArouterHelper
import cn.org.dalrifen.solterex.route.RouterJump
import cn.org.dalrifen.solterex.search.ScanHistoryHelper
import cn.org.dalrifen.solterex.search.bean.ScanHistory
import cn.org.dalrifen.solterex.user.operation.UserOperateConstants
import cn.org.dalrifen.solterex.utils.ActivityLaunchUtil
import cn.org.dalrifen.solterex.utils.BindWx
import cn.org.dalrifen.solterex.utils.CheckUtils
import cn.org.dalrifen.solterex.utils.JsonUtil
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.ToastHelper
import cn.org.dalrifen.solterex.utils.UserUtils
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity
import cn.org.dalrifen.solterex.view.activity.MainActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.HashMap

class MethodCallHandlerJumpPage(private val context: Context) : MethodChannel.MethodCallHandler {
    /**
     * What a branch can do depends on the constructor's context: finishing and returning home need
     * an Activity, the mini program needs a BaseActivity and binding needs an IBaseView, and a
     * branch whose check fails ends quietly.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val method = call.method
        val argument = call.arguments
        LogUtils.log("MethodCallHandlerJumpPage，method = $method，argument = $argument")
        // A call vetoed here returns before its method name is looked at, and nothing is sent back
        // on result.
        if (!checkOperateFlag(argument)) {
            return
        }
        when (method) {
            "jump_formula_detail_page" -> {
                // The argument is a JSON string whose name and linkUrl must be Strings and whose
                // formulaId must be an Int, or the casts below throw.
                val arguments = argument as? String
                val arguMap = HashMap<String, Any?>()
                arguMap.putAll(JsonUtil.jsonToMap(arguments))
                val title = arguMap["name"] as String
                val id = arguMap["formulaId"] as Int
                val linkUrl = arguMap["linkUrl"] as String
                context.startActivity(Intent(context, BaseH5Activity::class.java).also {
                    BaseH5Activity.startH5(it, title, linkUrl)
                    // Starting an activity from a context that is not an Activity needs
                    // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
                    if (context !is Activity) it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
                val helper = DBhelper.getHelper().get<ScanHistory, Long>(ScanHistory::class.java)
                // After the launch, the visit is recorded in scan history under the formula id and
                // link, using the ScanHistory DAO from DBhelper.
                ScanHistoryHelper.sendScanHistoryEvent(helper, title, 7, id.toLong(), 6, linkUrl)
                result.success(null)
                return
            }

            "finishActivity" -> {
                if (context is Activity) {
                    context.finish()
                }
                return
            }

            "jumpToMiNiProgram" -> //跳转小程序
            {
                if (context !is BaseActivity) {
                    LogUtils.log("MethodCallHandlerJumpPage，context不是BaseActivity的子类")
                    return
                }
                var miniProgramParam: MiniProgramParam? = null
                // An empty or non-String argument, or JSON that fails to parse, leaves
                // miniProgramParam null and ends in the missing-parameters toast below.
                if (!(argument as? String).isNullOrEmpty()) {
                    try {
                        miniProgramParam = JsonUtil.gson.fromJson(argument as String?, MiniProgramParam::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (miniProgramParam == null) {
                    LogUtils.log("MethodCallHandlerJumpPage，小程序参数为空")
                    ToastHelper.show(context, R.string.lack_of_necessary_parameters)
                    return
                }
                ActivityLaunchUtil.jumpMiniProgram(
                    context,
                    miniProgramParam.originalId,
                    miniProgramParam.path
                )
                return
            }

            "bindWx" -> {
                // Only an IBaseView context is handed to BindWx; with any other context this call
                // does nothing.
                if (context is IBaseView) {
                    var bindWxParam: BindWxParam? = null
                    if (!(argument as? String).isNullOrEmpty()) {
                        try {
                            bindWxParam =
                                JsonUtil.gson.fromJson(argument as String?, BindWxParam::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    val bindWx = BindWx(context)
                    bindWx.bindWx(bindWxParam!!.bindScene)
                }
                return
            }

            "server_router_jump_page" -> {
                // Router jumps need a Map argument, and a missing or non-Boolean needLogin counts
                // as false, e.g. {routerUrl, needLogin: true} goes through the session check while
                // {routerUrl} alone jumps at once.
                val params = argument as? Map<*, *> ?: return
                val needsLogin = params["needLogin"] as? Boolean ?: false
                if (needsLogin) {
                    //需要登录态
                    jumpAfterSessionCheck(params, context)
                } else {
                    //直接跳转，无需登录态
                    jumpToRouterUrl(params)
                }
            }

            "flutter_router_jump_page" -> {
                // Handled exactly like server_router_jump_page, and neither branch replies on
                // result.
                val params = argument as? Map<*, *> ?: return
                val needsLogin = params["needLogin"] as? Boolean ?: false
                if (needsLogin) {
                    //需要登录态
                    jumpAfterSessionCheck(params, context)
                } else {
                    //直接跳转，无需登录态
                    jumpToRouterUrl(params)
                }
            }

            "interest_area_click_jump_page" -> {
                //flutter兴趣领域选择模块点击跳转
                if (context is Activity) {
                    // A non-Activity context skips the return to MainActivity but still gets a
                    // success reply.
                    returnToMainActivity(context)
                }
                result.success(null)
                return
            }

            else -> {
                LogUtils.log("MethodCallHandlerJumpPage_不支持的方法：$method")
                // notImplemented lets the Dart caller tell an unknown method apart from a handled
                // one.
                result.notImplemented()
                return
            }
        }
    }

    /**
     * Returns true, letting the call go ahead, unless the argument is a Map holding an Int
     * operateFlag; then UserOperateConstants.checkOperate decides. A JSON String argument
     * therefore always passes.
     */
    private fun checkOperateFlag(arguments: Any?): Boolean {
        val argumentsMap = arguments as? Map<*, *> ?: return true
        val operateFlag = argumentsMap["operateFlag"] as? Int ?: return true
        return UserOperateConstants.checkOperate(null, operateFlag)
    }

    /**
     * 先判断是否登录，未登录需要先去登录
     */
    private fun jumpAfterSessionCheck(argumentMap: Map<*, *>?, context: Context) {
        // The context is passed as the view only when it implements IBaseView. In the lambda,
        // jumpRestriction defaults to 0, and only the value 2 for a user whose auth has not
        // succeeded blocks the jump: /app/userAuthResult opens while auth is in progress,
        // CertificationDialog otherwise. Any other value, e.g. 0 or 1, goes straight to
        // jumpToRouterUrl.
        CheckUtils.checkSession(
            if (context is IBaseView) context else null,
            {
                //判断跳转权限
                var jumpRestriction = (argumentMap?.get("jumpRestriction") as? Int) ?: 0
                if (jumpRestriction == 2 && !UserUtils.isAuthSuccess()) {
                    //根据跳转权限拦截（已认证用户允许跳，未认证用户不允许跳）。且当前是未认证用户
                    if (UserUtils.isAuthing()) {
                        ArouterHelper.start("/app/userAuthResult")
                    } else {
                        CertificationDialog(context).showDialog()
                    }
                    return@checkSession
                }
                jumpToRouterUrl(argumentMap)
            },
            9
        )
    }

    /**
     * 路由跳转
     */
    private fun jumpToRouterUrl(argumentMap: Map<*, *>?) {
        if (argumentMap == null) {
            return
        }
        // A missing or non-String routerUrl ends the jump silently; otherwise the URL is passed to
        // RouterJump.routerJump.
        val routerUrl = argumentMap["routerUrl"] as? String ?: return
        RouterJump.routerJump(routerUrl)
    }

    /**
     * 兴趣领域点击跳转后，返回首页
     */
    private fun returnToMainActivity(activity: Activity) {
        val intent = Intent(activity, MainActivity::class.java)
        activity.startActivity(intent)
        // setResult has to come before finish for RESULT_OK to reach the activity that started
        // this one.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
