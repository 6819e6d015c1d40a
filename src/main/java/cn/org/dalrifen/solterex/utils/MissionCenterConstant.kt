/*
 * Turns a task item from the mission list into a navigation action. toMissionDetail first drops
 * finished tasks, then applies the auth gate for tasks that require it, and then marks the calling
 * activity's result as RESULT_OK. After that it branches on jumpType to open a screen, a web page,
 * a route or the WeChat binding flow, or to post a message to the main handler. The two private
 * helpers serve only jumpTypes 19 and 34, and the task-id constants sit beside this logic.
 */
package cn.org.dalrifen.solterex.utils

import android.app.Activity
import android.content.Intent
import android.os.Message

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager
import cn.org.dalrifen.solterex.drug.DrugHomeActivity
import cn.org.dalrifen.solterex.engine.AppEngine
import cn.org.dalrifen.solterex.engine.bean.YiMiTaskChildListBean
import cn.org.dalrifen.solterex.engine.manager.DialogManager
import cn.org.dalrifen.solterex.engine.manager.ToastManager
import cn.org.dalrifen.solterex.engine.view.IBaseView
import cn.org.dalrifen.solterex.guide.bean.GuideHomeParams
import cn.org.dalrifen.solterex.route.RouterJump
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

import org.jetbrains.anko.startActivity

class MissionCenterConstant {
    companion object {
        const val REFRESH_MISSION_CENTER_PAGE = -1234
        /*
            首次关注直播间
         */
        const val TASK_ID_FIRST_ATTENTION_STUDIO: Int = 15
        /*
            首次完善个人信息
         */
        const val TASK_ID_FIRST_COMPLETE_PERSONERAL_INFO = 10
        /*
            首次报名直播
         */
        const val TASK_ID_FIRST_SIGN_UP_LIVE = 14
        /*
            首次观看
         */
        const val TASK_ID_FIRST_WATCH_COURSE = 16
        /*
            进阶点评系列
         */
        const val TASK_ID_ADVANCED_COMMENT_SERIES = 27




        /**
         * Starts the login screen first and then finishes the calling activity, so the caller is
         * closed once the login screen has been launched.
         */
        private fun startLoginAndFinish(activity: Activity) {
            LoginActivityNew.start(activity)
            activity.finish()

        }

        /**
         * Only an activity that implements IBindWxSuccess is told about the successful bind; any
         * other activity gets no notification.
         */
        private fun notifyBindWxSuccess(activity: Activity, openId: String) {
            if (activity is IBindWxSuccess) {
                activity.onBindSuccess()
            }
        }

        /**
         * Returns false when nothing was opened because the task is finished or blocked by auth;
         * the auth case shows a toast or dialog first. Returns true once any jumpType branch has
         * run, including type 10 and unknown types.
         */
        fun toMissionDetail(activity: Activity, data: YiMiTaskChildListBean): Boolean {

            // A finished task is ignored silently, with no toast and no result set.
            if (data.finished) {
                return false
            }

            // Only authFlag 1 passes the gate, and a task with requiredAuth false skips it
            // whatever the flag. For example, requiredAuth true with authFlag 3 shows a toast and
            // returns false, while authFlag 0 shows the auth dialog and returns false.
            val authFlag = DSApplication.userInfo.authFlag
            if (data.requiredAuth && authFlag != 1) {
                //未认证
                if (authFlag == 3) {
                    ToastHelper.show(activity, R.string.editor_authing_quickly_please_wait)
                    return false
                } else {
                    DialogManager.showTaskAuthDialog(activity)
                    return false
                }
            } else {
                //通知任务中心刷新
                activity.setResult(Activity.RESULT_OK)
                // Type 7 is the only branch that checks jumpParam for null or empty. Type 17
                // relies on its try block, and types 21, 30, 32 and 33 pass the value on
                // unchanged.
                val jumpParam = data.jumpParam

                // RESULT_OK is already set at this point, so the caller's result is OK even for
                // branches that launch nothing, such as type 10.
                when (data.jumpType) {
                    // Types 1 to 3 each call jumpHome with a different argument and then finish
                    // this activity.
                    1 -> {
                        ActivityLaunchUtil.jumpHome(100)
                        activity.finish()
                    }
                    2 -> {
                        ActivityLaunchUtil.jumpHome(102)
                        activity.finish()
                    }
                    3 -> {
                        ActivityLaunchUtil.jumpHome(101)
                        activity.finish()
                    }
                    4 -> {
                        // 专家直播
                        val intent = Intent(activity, TodayLivingListActivity::class.java)
                        activity.startActivity(intent)
                    }
                    5 -> {
                        ColumnReadingActivity.start()

                    }
                    6 -> {
                        //收费课程列表
                        ChargeCourseListActivity.launch(activity)


                    }
                    7 -> {
                        // A missing link shows the open-failure toast instead of launching the web
                        // page.
                        if (jumpParam.isNullOrEmpty()) {
                            ToastManager.getInstance().showToast(R.string.open_url_fail)
                        } else {
                            CollegeNewActivity.launch(activity, jumpParam)
                        }
                    }
                    8 -> {
                        //问卷参与MySurveyActivity
                        MySurveyActivity.start(activity)
                    }
                    9 -> {
                        //考试参与
                        ActivityLaunchUtil.jump2ExamWebActivity(activity)
                    }
                    10 -> {
                        //完善个人信息
                        //doNothing

                    }

                    11 -> {
                        //修改个人信息
                        val intent = Intent(activity, UserInfoActivity::class.java)
                        activity.startActivity(intent)
                    }
                    12 -> {
                        //完善认证信息
                        ActivityLaunchUtil.jumpAuth(activity)
                        AnalyticsManager.trackAuthClick(activity, "医米任务-完善认证信息")
                    }
                    13 -> {
                        //关注工作室
                        val intent = Intent(activity, AllStudioListActivity::class.java)
                        activity.startActivity(intent)
                    }
                    14 -> {
                        //邀请好友
                        val intent = Intent(activity, InviteFriendActivity::class.java)
                        activity.startActivity(intent)

                    }
                    15 -> {
                        //贡献榜
                        val rankType: Long = if (data.id == 26) {
                            2
                        } else {
                            1
                        }
                        RankActivityNew.start(activity, rankType)
                    }
                    16 -> {
                        //已购课程
                        activity.startActivity<PurchasedCourseListActivity>()
                    }
                    17 -> {
                        //活动跳转连接，跳转到指定h5页面

                        try {
                            // jumpParam must hold a JSON object with title and target. Malformed
                            // JSON, a value that is not an object, or an exception from the
                            // helpers all land in the catch and show the open-failure toast.
                            val jsonObject = JsonParser().parse(jumpParam).asJsonObject
                            val title = JsonUtil.getStringParameter(jsonObject, "title")
                            val target = JsonUtil.getStringParameter(jsonObject, "target")
                            TempJumpH5Util.toNoShareWebActivity(activity, title, target)

                        } catch (exception: Exception) {
                            ToastManager.getInstance().showToast(R.string.open_url_fail)
                        }

                    }
                    18 -> {
                        // Posts what = 100 with obj "info" only when a main-activity handler is
                        // registered. Without one no message is sent, but this activity still
                        // finishes.
                        AppEngine.getInstance().mainActivityHandler?.let {
                            Message.obtain(it, 100, "info").sendToTarget()
                        }
                        activity.finish()
                    }
                    19 -> {
                        //跳转登录页并关闭当前页
                        startLoginAndFinish(activity)
                    }
                    20 -> {
                        //修改电话
                        ChangePhoneActivity.start(activity)
                    }
                    21 -> {
                        //医学工具
                        TempJumpH5Util.toNoShareWebActivity(activity, "医学工具", jumpParam)
                    }
                    30 -> {
                        //临床指南
                        ClinicalGuideActivity.start(activity, GuideHomeParams(jumpParam, 0))
                    }
                    31 -> {
                        // 医学用药
                        DrugHomeActivity.navigate(activity)
                    }
                    32 -> {
                        MedicalFormulaActivity.launch(activity, jumpParam)
                    }
                    33 -> {
                        RouterJump.parseMissionRoute(jumpParam)
                    }
                    34 -> {
                        //绑定微信
                        if (activity is IBaseView) {
                            BindWx(activity) {
                                // The callback's String is passed on as the openId argument.
                                notifyBindWxSuccess(activity, it)
                            }.bindWx(1)
                        }
                    }

                    else -> {
                        //默认跳转到更新页面
                        ActivityLaunchUtil.jumpUpdateActivity(activity)
                    }
                }

            }
            // Every path past the finished check and the auth gate ends here, including unknown
            // jumpTypes that open the update screen.
            return true
        }



    }
}
