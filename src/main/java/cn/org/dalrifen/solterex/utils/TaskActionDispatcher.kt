/*
 * Turns a task item into an action. handleTask first rejects finished tasks, and tasks that
 * require authentication when the user's authFlag is not 1. It then marks the calling activity's
 * result as OK and branches on jumpType to open a page, send an engine message, show a hint or do
 * nothing. The companion holds the constants those branches compare against, plus the two helpers
 * used by the login and account-binding branches. Any jumpType without its own branch falls
 * through to the upgrade page.
 */
package cn.org.dalrifen.solterex.utils

import android.app.Activity
import android.content.Intent
import android.os.Message
import app.base.BaseView
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager
import cn.org.dalrifen.solterex.drug.DrugHomeActivity
import cn.org.dalrifen.solterex.engine.AppEngine
import cn.org.dalrifen.solterex.engine.bean.YiMiTaskChildListBean
import cn.org.dalrifen.solterex.guide.bean.GuideHomeParams
import cn.org.dalrifen.solterex.view.activity.AllStudioListActivity
import cn.org.dalrifen.solterex.view.activity.ChangePhoneActivity
import cn.org.dalrifen.solterex.view.activity.ChargeCourseListActivity
import cn.org.dalrifen.solterex.view.activity.ClinicalGuideActivity
import cn.org.dalrifen.solterex.view.activity.ColumnReadingActivity
import cn.org.dalrifen.solterex.view.activity.InviteFriendActivity
import cn.org.dalrifen.solterex.view.activity.LoginActivityNew
import cn.org.dalrifen.solterex.view.activity.MedicalFormulaActivity
import cn.org.dalrifen.solterex.view.activity.MySurveyActivity
import cn.org.dalrifen.solterex.view.activity.PurchasedCourseListActivity
import cn.org.dalrifen.solterex.view.activity.RankActivityNew
import cn.org.dalrifen.solterex.view.activity.TodayLivingListActivity
import cn.org.dalrifen.solterex.view.activity.UserInfoActivity
import cn.org.dalrifen.solterex.view.activity.web.CollegeNewActivity
import com.google.gson.JsonParser
import app.dialog2.DialogHelper
import org.jetbrains.anko.internals.AnkoInternals
import app.route.Router

/**
 * 执行任务的类
 */
public class TaskActionDispatcher {

    /**
     * Every member lives in the companion, so callers use handleTask and the constants without
     * creating an instance.
     */
    companion object {
        /**
         *  任务跳转到首页对应页面
         */
        const val TASK_TYPE_1 = 1

        /**
         *  任务跳转到首页对应页面
         */
        const val TASK_TYPE_2 = 2

        /**
         *  任务跳转到首页对应页面
         */
        const val TASK_TYPE_3 = 3

        /**
         * 跳转到直播列表页
         */
        const val TASK_TYPE_4 = 4

        /**
         * 跳转到专栏页面
         */
        const val TASK_TYPE_5 = 5

        /**
         * 跳转到付费课程
         */
        const val TASK_TYPE_6 = 6

        /**
         * 跳转到学院页面
         */
        const val TASK_TYPE_7 = 7

        /**
         * 跳转到校内测评/校外测评
         */
        const val TASK_TYPE_8 = 8

        /**
         * 跳转到考试列表
         */
        const val TASK_TYPE_9 = 9

        /**
         * 仅提示
         */
        const val TASK_TYPE_10 = 10

        /**
         * 跳转到完善资料
         */
        const val TASK_TYPE_11 = 11

        /**
         * 完善认证信息
         */
        const val TASK_TYPE_12 = 12
        /**
         * 加入工作室
         */
        const val TASK_TYPE_13 = 13
        /**
         * 邀请好友
         */
        const val TASK_TYPE_14 = 14

        /**
         * 排行榜
         */
        const val TASK_TYPE_15 = 15

        /**
         * 跳转到已买课程
         */
        const val TASK_TYPE_16 = 16

        /**
         * 跳转到自定义 Webview
         */
        const val TASK_TYPE_17 = 17

        /**
         * 通知主界面并关闭当前页
         */
        const val TASK_TYPE_18 = 18

        /**
         * 登录
         */
        const val TASK_TYPE_19 = 19

        /**
         * 更换手机
         */
        const val TASK_TYPE_20 = 20

        /**
         *  医学工具
         */
        const val TASK_TYPE_21 = 21

        /**
         * No branch of handleTask matches 22, so a task with this jumpType reaches the else branch
         * and opens the upgrade page.
         */
        const val TASK_TYPE_22 = 22

        /**
         * 临床指南
         */
        const val TASK_TYPE_30 = 30


        /**
         * 药智百科
         */
        const val TASK_TYPE_31 = 31

        /**
         * 方剂百科
         */
        const val TASK_TYPE_32 = 32

        /**
         * router
         */
        const val TASK_TYPE_33 = 33

        /**
         * 账号绑定
         */
        const val TASK_TYPE_34 = 34

        const val TASK_ID_10 = 10

        const val TASK_ID_14 = 14

        const val TASK_ID_15 = 15

        const val TASK_ID_16 = 16

        const val TASK_ID_26 = 26

        const val TASK_ID_27 = 27

        /**
         * No branch of handleTask matches this value either, so a task carrying it as jumpType
         * would open the upgrade page.
         */
        const val TASK_TYPE_NONE = -1234

        /**
         * Called from the AccountBinder onResult lambda in the TASK_TYPE_34 branch, with the bound
         * account.
         */
        @Suppress("unused_parameter")
        private fun notifyBindSuccess(activity: Activity, account: String) {
            // Only activities implementing IBindWxSuccess are told about the binding. The
            // account value is ignored.
            if (activity is IBindWxSuccess) {
                activity.onBindSuccess()
            }
        }

        /**
         * Used by the TASK_TYPE_19 branch. The login page is started first, and then the current
         * activity is finished.
         */
        public fun openLoginAndFinish(activity: Activity) {
            LoginActivityNew.start(activity)
            activity.finish()
        }

        /**
         * Returns false with no other effect when the task is finished. Also returns false after a
         * toast or dialog when authentication is required and authFlag is not 1. Otherwise it
         * returns true. Example: requiredAuth true with authFlag 3 shows task_auth_err_hint and
         * returns false; the same task with authFlag 0 opens the activity dialog instead.
         */
        public fun handleTask(activity: Activity, data: YiMiTaskChildListBean): Boolean {
            if (data.finished) {
                return false
            }

            val authFlag = DSApplication.getUserInfo().authFlag
            if (data.requiredAuth && authFlag != 1) {
                when (authFlag) {
                    3 -> {
                        ToastHelper.show(activity, R.string.task_auth_err_hint)
                    }
                    else -> {
                        DialogHelper.showActivityDialog(activity)
                    }
                }
                return false
            }

            // Runs before every branch, and so before finish() in the branches that close the
            // activity, since Android only delivers a result set before finishing. The caller
            // therefore sees RESULT_OK for every task that passes the checks, including unknown
            // types.
            activity.setResult(Activity.RESULT_OK)

            val task_params = data.jumpParam
            val task_type = data.jumpType
            when (task_type) {
                // The three home-page types differ only in the number they hand to
                // DeepLinkHelper.sendEngineMessage, and each then closes the task screen.
                TASK_TYPE_1 -> {
                    DeepLinkHelper.sendEngineMessage(100)
                    activity.finish()
                }
                TASK_TYPE_2 -> {
                    DeepLinkHelper.sendEngineMessage(102)
                    activity.finish()
                }
                TASK_TYPE_3 -> {
                    DeepLinkHelper.sendEngineMessage(101)
                    activity.finish()
                }
                TASK_TYPE_6 -> {
                    ChargeCourseListActivity.launch(activity)
                }
                TASK_TYPE_7 -> {
                    // The safe call treats a null jumpParam as empty, so both null and an empty
                    // string show the failure toast instead of launching.
                    if (task_params?.isNotEmpty() == true) {
                        CollegeNewActivity.launch(activity, task_params)
                    } else {
                        ToastHelper.show(R.string.net_error_response_fail)
                    }
                }
                TASK_TYPE_4 -> {
                    activity.startActivity(Intent(activity, TodayLivingListActivity::class.java))
                }
                TASK_TYPE_5 -> {
                    ColumnReadingActivity.start()
                }
                TASK_TYPE_16 -> {
                    AnkoInternals.internalStartActivity(activity, PurchasedCourseListActivity::class.java, arrayOf())

                }
                TASK_TYPE_17 -> {
                    // jumpParam is parsed as a JSON object whose target and title fields feed the
                    // web page. A parse failure, a non-object value or an exception from the jump
                    // itself is caught and shown as the failure toast.
                    try {
                        val jsonObj = JsonParser().parse(task_params).asJsonObject
                        val url = JsonUtils.getStringOrEmpty(jsonObj, "target")
                        val title = JsonUtils.getStringOrEmpty(jsonObj, "title")
                        TempJumpH5Util.toNoShareWebActivity(activity, title, url)
                    } catch (e: Exception) {
                        ToastHelper.show(R.string.net_error_response_fail)
                    }
                }
                // Nothing is opened here, yet handleTask still returns true and the result stays
                // RESULT_OK.
                TASK_TYPE_10 -> {
                    // 仅提示
                }
                TASK_TYPE_8 -> {
                    MySurveyActivity.start(activity)
                }
                TASK_TYPE_9 -> {
                    // 考试列表
                    DeepLinkHelper.openExamWebPage(activity)

                }
                TASK_TYPE_11 -> {
                    activity.startActivity(Intent(activity, UserInfoActivity::class.java))
                }
                TASK_TYPE_12 -> {
                    // 完善认证信息
                    DeepLinkHelper.openAuthPage(activity)
                    AnalyticsManager.trackAuthClick(activity, "医米任务-完善认证信息")
                }
                TASK_TYPE_13 -> {
                    activity.startActivity(Intent(activity, AllStudioListActivity::class.java))
                }
                TASK_TYPE_14 -> {
                    activity.startActivity(Intent(activity, InviteFriendActivity::class.java))
                }
                TASK_TYPE_15 -> {
                    // Task id 26 opens the rank page with argument 2L, and every other id uses 1L.
                    RankActivityNew.start(activity, if (data.id == TASK_ID_26) 2L else 1L)
                }
                TASK_TYPE_18 -> {
                    // The engine handler can be null. In that case no message is sent, but the
                    // activity is still finished.
                    val handler = AppEngine.getInstance().getHandler()
                    if (handler != null) {
                        // Message.obtain takes a pooled Message bound to the handler, with what
                        // set to 100 and obj set to the string "info". sendToTarget then queues it
                        // on that handler.
                        val msg = Message.obtain(handler, 100, "info")
                        msg.sendToTarget()
                    }
                    activity.finish()
                }
                TASK_TYPE_19 -> {
                    openLoginAndFinish(activity)
                }
                TASK_TYPE_20 -> {
                    ChangePhoneActivity.start(activity)
                }
                TASK_TYPE_21 -> {
                    // jumpParam is passed straight through as the page URL, with a fixed title.
                    TempJumpH5Util.toNoShareWebActivity(activity, "医学工具", task_params)
                }
                TASK_TYPE_30 -> {
                    ClinicalGuideActivity.start(activity, GuideHomeParams(task_params, 0L))
                }
                TASK_TYPE_31 -> {
                    // 药智百科
                    DrugHomeActivity.navigate(activity)
                }
                TASK_TYPE_33 -> {
                    // router
                    Router.open(task_params)
                }
                TASK_TYPE_34 -> {
                    // 绑定账号
                    if (activity is BaseView) {
                        // The binder is only built when the activity is a BaseView. For any other
                        // activity this branch does nothing, yet handleTask still returns true.
                        val binder = AccountBinder(activity
                                , onResult = { account ->
                            notifyBindSuccess(activity, account)
                        })
                        binder.showWechatLogin(1)
                    }
                }
                TASK_TYPE_32 -> {
                    MedicalFormulaActivity.launch(activity, task_params)
                }
                else -> {
                    // 不支持的任务类型，引导升级
                    DeepLinkHelper.openUpgradePage(activity)
                }
            }
            // Every branch reaches this line, including those that showed a failure toast for a
            // bad jumpParam. So true means the task got past the checks, not that the jump
            // succeeded.
            return true
        }

    }

}
