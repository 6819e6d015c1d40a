/*
 * Turns a JSON jump request sent from an H5 page into a native screen launch. start parses the
 * request and gives priority to a routerUrl. Otherwise it fills an Intent from extras and passes
 * className to dispatchJump, which either fills the Intent or acts directly. For a filled Intent,
 * start builds a queue of precheck codes and runs it on the UI thread in processJumpQueue. The
 * Intent is started only after the queue empties. Every step re-reads the weak page reference, so
 * a page that has been collected or detached simply ends the jump.
 */
package cn.org.dalrifen.solterex.module.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.analytics.sensor.From4
import cn.org.dalrifen.solterex.article.detail.ArticleDetailActivity
import cn.org.dalrifen.solterex.article.detail.ArticleDetailParams
import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager
import cn.org.dalrifen.solterex.course.bean.CourseDetailArg
import cn.org.dalrifen.solterex.course.detail.CourseDetailActivity
import cn.org.dalrifen.solterex.drug.DrugDetailParams
import cn.org.dalrifen.solterex.drug.DrugHomeActivity
import cn.org.dalrifen.solterex.drug.newDrug.NewDrugDetailActivity
import cn.org.dalrifen.solterex.drug.newDrug.NewDrugDetailParams
import cn.org.dalrifen.solterex.drug.upload.UploadDrugInstructionActivity
import cn.org.dalrifen.solterex.drug.upload.UploadDrugInstructionParams
import cn.org.dalrifen.solterex.engine.bean.SubjectDetailParams
import cn.org.dalrifen.solterex.engine.bean.VideoTopicParam
import cn.org.dalrifen.solterex.engine.constant.StudioConstants
import cn.org.dalrifen.solterex.engine.manager.DialogManager
import cn.org.dalrifen.solterex.guide.GuideLoadHelper
import cn.org.dalrifen.solterex.guide.bean.GuideData
import cn.org.dalrifen.solterex.guide.bean.GuideDetailParams
import cn.org.dalrifen.solterex.guide.bean.GuideHomeParams
import cn.org.dalrifen.solterex.module.web.call_handler.invokeError
import cn.org.dalrifen.solterex.module.web.call_handler.JsHelper
import cn.org.dalrifen.solterex.route.ArouterHelper
import cn.org.dalrifen.solterex.route.RouterJump
import cn.org.dalrifen.solterex.search.MainSearchHelper
import cn.org.dalrifen.solterex.search.bean.SearchParams
import cn.org.dalrifen.solterex.ugc.chunwan.ActivityRankActivity
import cn.org.dalrifen.solterex.ugc.mine.UgcUserCenterActivity
import cn.org.dalrifen.solterex.ugc.mine.UgcUserCenterParams
import cn.org.dalrifen.solterex.ugc.video.detail.UgcVideoSubjectListParam
import cn.org.dalrifen.solterex.utils.ActivityLaunchUtil
import cn.org.dalrifen.solterex.utils.JsonUtil
import cn.org.dalrifen.solterex.utils.JumpSubjectHelper
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.StringUtil
import cn.org.dalrifen.solterex.utils.SystemUtil
import cn.org.dalrifen.solterex.utils.TempJumpH5Util
import cn.org.dalrifen.solterex.view.activity.AuthStep1Activity
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity
import cn.org.dalrifen.solterex.view.activity.ChangePhoneActivity
import cn.org.dalrifen.solterex.view.activity.ChargeCourseListActivity
import cn.org.dalrifen.solterex.view.activity.ClinicalGuideActivity
import cn.org.dalrifen.solterex.view.activity.CouponActivity
import cn.org.dalrifen.solterex.view.activity.CourseFilterActivity
import cn.org.dalrifen.solterex.view.activity.DrugInstructionActivity
import cn.org.dalrifen.solterex.view.activity.ExamWebActivity
import cn.org.dalrifen.solterex.view.activity.FeedBackActivity
import cn.org.dalrifen.solterex.view.activity.GlobalSearchActivityNew
import cn.org.dalrifen.solterex.view.activity.GuideDetailActivity
import cn.org.dalrifen.solterex.view.activity.MedicineMeetingDetailActivity
import cn.org.dalrifen.solterex.view.activity.MySurveyActivity
import cn.org.dalrifen.solterex.view.activity.StudioHomeActivity
import cn.org.dalrifen.solterex.view.activity.UpgradeActivity
import cn.org.dalrifen.solterex.view.activity.UserInfoActivity
import cn.org.dalrifen.solterex.view.activity.VideoTopicActivity

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.LinkedList

/**
 * H5 JS 页面跳转处理器，处理 JS 侧请求 App 内部页面跳转的逻辑。
 *
 * 支持的操作：
 * - 原生类名页面跳转（支持绑定手机、考试、指南等跳转前校验）
 * - 课程搜索、课程过滤、详情
 * - 各类页面跳转（文章、药品、会议、直播等）
 * - Router 模块路由跳转
 *
 * 持有 H5Interface 的弱引用 h5PageReference。
 */
class JsJumpHelper(private val h5PageReference: WeakReference<H5Interface>) {

    /**
     * JSON keys read from the JS request, plus the check codes and result codes that link start,
     * dispatchJump and processJumpQueue.
     */
    companion object {
        private const val SYSTEM_SETTINGS_PAGE_NAME = "DSSystemSettingsPage"
        private const val KEY_CLASS_NAME = "className"
        private const val KEY_TITLE = "title"
        private const val KEY_REQUEST_CODE = "requestCode"
        private const val KEY_EXTRAS = "extras"
        private const val KEY_ROUTER_URL = "routerUrl"
        private const val GIFT_PARAM_NAME = "gift"
        private const val GUIDE_DETAIL_CLASS_NAME = "GuideDetail"
        /**
         * This is public, unlike the other keys. getFrom4 reads it from extras, and the
         * newDrugDetail branch reads it directly.
         */
        const val JSON_KEY_FROM_FROM4 = "from4"

        // 跳转前校验常量
        private const val CHECK_BIND_PHONE = 1
        /**
         * Only the check codes 1, 2 and 6 exist. processJumpQueue shows the failure toast for any
         * other code it dequeues.
         */
        private const val CHECK_EXAM_WEB = 2
        private const val CHECK_GUIDE_DETAIL = 6

        // 跳转结果
        private const val RESULT_HANDLED = 0 // Intent 已准备好，执行跳转
        /**
         * RESULT_UNSUPPORTED makes start post the failure toast instead of launching anything.
         */
        private const val RESULT_UNSUPPORTED = 1 // 无法跳转，提示失败
        private const val RESULT_NOTIFICATION_SETTINGS = 2 // 通知设置页
        /**
         * With RESULT_SUBJECT_JUMPED, dispatchJump has already navigated by itself. start then
         * skips the precheck queue and the Intent entirely.
         */
        private const val RESULT_SUBJECT_JUMPED = 3 // 直播已跳转

        /**
         * 从 JS JSON 中解析 extras 参数。
         */
        fun parseExtras(json: JsonObject, intent: Intent): Map<String, Any?> {
            // With no extras key, an empty HashMap is returned, so every later lookup in params
            // finds no keys.
            return if (json.has(KEY_EXTRAS)) {
                val extrasString = json.get(KEY_EXTRAS)
                // Gson turns the extras element into an untyped Map. JSON numbers in such a map
                // come back as Double, not Long.
                val extras = Gson().fromJson(extrasString, Map::class.java)
                // The same Intent that dispatchJump later fills is passed here as well. That is
                // why start must call parseExtras before dispatchJump.
                JsHelper.params2Map(extras as Map<String, Any>, intent)
            } else {
                HashMap()
            }
        }
    }

    // ==================== 权限校验（跳转前） ====================

    /**
     * 根据类名添加跳转前校验。
     */
    private fun addPrecheckCode(checkCodes: LinkedList<Int>, className: String) {
        // The early return keeps at most one check code per queue. buildJumpChecks always passes a
        // fresh empty list, so this guard only matters if the method is reused.
        if (!checkCodes.isEmpty()) return
        // Only the class names listed here get a precheck; every other className produces an empty
        // queue and launches at once. UserInfoActivity and AuthStep1Activity share the bind-phone
        // check.
        when (className) {
            UserInfoActivity::class.java.simpleName, AuthStep1Activity::class.java.simpleName -> {
                checkCodes.add(CHECK_BIND_PHONE)
            }
            ExamWebActivity::class.java.simpleName -> {
                checkCodes.add(CHECK_EXAM_WEB)
            }
            GUIDE_DETAIL_CLASS_NAME -> {
                checkCodes.add(CHECK_GUIDE_DETAIL)
            }
        }
    }

    /**
     * 读取 JS 参数中的 from4，缺省为 -100。
     */
    private fun getFrom4(params: Map<String, Any?>): Int {
        // The value -100 is the default when from4 is absent. Other branches compare their own
        // reads against the same -100 to detect a missing value.
        return JsHelper.getNumber(params, JSON_KEY_FROM_FROM4, -100L).toInt()
    }

    // ==================== 核心跳转逻辑 ====================

    /**
     * 构建指定类名需要通过的权限校验队列。
     */
    private fun buildJumpChecks(json: JsonObject, clsName: String): LinkedList<Int> {
        // The json argument is not read; the queue depends only on the class name.
        val checks = LinkedList<Int>()
        addPrecheckCode(checks, clsName)
        return checks
    }

    /**
     * 在 UI 线程上逐个执行权限校验，通过后启动目标页面。
     */
    private fun startJumpOnUi(intent: Intent, checks: LinkedList<Int>, methodName: String, requestCode: Int?) {
        // If the page has been collected or has no attached activity, the jump is dropped without
        // a toast or an error callback.
        val ref = h5PageReference.get() ?: return
        val act = ref.attachAct ?: return
        // Each pass through the queue is posted to the UI thread. A check that passes re-enters
        // through startJumpOnUi, so the next check runs in a later UI message.
        act.runOnUiThread {
            processJumpQueue(checks, requestCode, act, intent, this, methodName)
        }
    }

    /**
     * 处理跳转队列：逐个执行权限校验，通过后启动 Activity。
     */
    private fun processJumpQueue(
        checks: LinkedList<Int>,
        requestCode: Int?,
        act: BaseActivity,
        intent: Intent,
        helper: JsJumpHelper,
        methodName: String
    ) {
        try {
            // An empty queue means every check has passed, or that none were needed.
            if (checks.isEmpty()) {
                // 所有校验通过，执行跳转
                if (requestCode == null) {
                    // Without a requestCode, the plain activity start is used and no result
                    // returns to the page.
                    act.startActivity(intent)
                } else {
                    // With a requestCode, the launch goes through the page's attached fragment so
                    // the result reaches it. If that fragment is null, nothing starts and no error
                    // is reported.
                    val ref = helper.h5PageReference.get()
                    val frag = ref?.attachFragment
                    frag?.startActivityForResult(intent, requestCode)
                }
                return
            }
            // Each check is removed before it runs, so re-entering with the same list moves
            // forward and never repeats a check.
            val checkCode = checks.removeFirst()
            when (checkCode) {
                CHECK_BIND_PHONE -> {
                    val user = DSApplication.userInfo
                    // A user with a non-empty phone number passes. A null user or an empty phone
                    // gets the bind-phone dialog, and the jump ends there.
                    if (user != null && !user.phone.isNullOrEmpty()) {
                        helper.startJumpOnUi(intent, checks, methodName, requestCode)
                    } else {
                        // The queue is dropped at this point; the original Intent is only started
                        // if the JS side asks again.
                        DialogManager.showBindPhoneDialog(
                            act,
                            R.string.bind_phone_use_more_features,
                            R.string.confirm,
                            R.string.cancel
                        )
                    }
                }
                CHECK_EXAM_WEB -> {
                    // This check does not continue the queue. It opens the exam web page itself,
                    // and the requested Intent is never started.
                    ActivityLaunchUtil.jump2ExamWebActivity(act)
                }
                CHECK_GUIDE_DETAIL -> {
                    // 指南需外部打开时弹出指南对话框，否则继续校验队列
                    val guideDetailParams = with(ArouterHelper) { intent.getRouterExtraJson() }?.takeIf { it.isNotEmpty() }?.let {
                        try {
                            JsonUtil.gson.fromJson(it, GuideDetailParams::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } ?: (intent.getParcelableExtra<Parcelable>("params") as? GuideDetailParams)

                    // The is check also covers the case where neither source produced
                    // GuideDetailParams. In that case the guide rule is skipped and the queue
                    // continues.
                    if (guideDetailParams is GuideDetailParams) {
                        val guideData = guideDetailParams.model
                        // An external guide needs a model, a linkUrl that passes isLegalUrl, and
                        // jumpOut == 1. For example, jumpOut 1 with a legal URL shows the dialog,
                        // while jumpOut 0 goes on to launch the detail page.
                        if (guideData != null && StringUtil.isLegalUrl(guideData.linkUrl) && guideData.jumpOut == 1) {
                            val ref = helper.h5PageReference.get()
                            val currentAct = ref?.attachAct
                            if (currentAct != null) {
                                GuideLoadHelper.showGuideDialog(currentAct, guideData)
                            }
                            // Returning here abandons the launch even when no activity was
                            // attached to show the dialog on.
                            return
                        }
                    }
                    // A guide that is not external continues with the remaining queue. That queue
                    // is normally empty, so the next pass starts the Intent.
                    helper.startJumpOnUi(intent, checks, methodName, requestCode)
                }
                else -> {
                    // An unknown check code ends the jump with only the failure toast.
                    act.showToast(R.string.js_jump_activity_fail_prompt)
                }
            }
        } catch (e: Exception) {
            // Any exception while checking or launching shows the toast, logs the error, and
            // reports failure to the page through invokeError with the JS method name.
            act.showToast(R.string.js_jump_activity_fail_prompt)
            LogUtils.e(e)
            val ref = helper.h5PageReference.get()
            val webView = ref?.webView
            if (webView != null) {
                webView.invokeError(methodName)
            }
        }
    }

    // ==================== 页面跳转分发 ====================

    /**
     * 分发各类页面跳转。返回处理结果常量。
     */
    private fun dispatchJump(intent: Intent, className: String, params: Map<String, Any?>, act: BaseActivity): Int {
        // Each branch either fills the shared Intent and returns RESULT_HANDLED, or returns
        // another result code. An exception thrown here, such as an unknown class, reaches the
        // catch in start.
        when (className) {
            GUIDE_DETAIL_CLASS_NAME -> {
                val source = JsHelper.getString(params, "dataJson")
                val guideData = Gson().fromJson(source, GuideData::class.java)
                // A guideId of -100 means the key was absent, and it is passed on as null.
                val guideId: Long = JsHelper.getNumber(params, "guideId", -100L)
                // Only guides whose source is 0 open the detail page. Any other source reuses the
                // Intent for the upgrade page.
                if (guideData.source == 0) {
                    val from4 = getFrom4(params)
                    GuideDetailActivity.buildIntent(
                        act,
                        intent,
                        GuideDetailParams(guideData, from4, if (guideId != -100L) guideId else null)
                    )
                } else {
                    // 其他来源的指南打开升级页，与指南列表一致
                    intent.setClass(act, UpgradeActivity::class.java)
                }
                return RESULT_HANDLED
            }
            "SurveyDetail" -> {
                val surveyUrl = JsHelper.getString(params, "url")
                val shareUrl = JsHelper.getString(params, "shareUrl")
                val shareImageUrl = JsHelper.getString(params, "shareImg")
                val shareBrief = JsHelper.getString(params, "shareBrief")
                val title = JsHelper.getString(params, KEY_TITLE)
                // The survey branch fills the Intent with the survey URL, share fields and title,
                // and uses the join_survey string resource.
                TempJumpH5Util.setSurveyIntent(surveyUrl, intent, act, act.getString(R.string.join_survey), shareBrief, shareImageUrl, shareUrl, title)
                return RESULT_HANDLED
            }
            "DrugInstructionActivity" -> {
                val drugId: Long = JsHelper.getNumber(params, "drugId")
                val from4 = getFrom4(params)
                val fieldId = JsHelper.getString(params, "fieldId")
                DrugInstructionActivity.createIntent(act, DrugDetailParams(drugId, from4, fieldId), intent)
                return RESULT_HANDLED
            }
            "DrugActivity" -> {
                DrugHomeActivity.setClassIntent(act, intent)
                return RESULT_HANDLED
            }
            "FeedBackActivity_" -> {
                intent.setClass(act, FeedBackActivity::class.java)
                return RESULT_HANDLED
            }
            "ArticleDetailActivity_" -> {
                val arg = ArticleDetailParams()
                arg.typeId = JsHelper.getNumber(params, "articleID")
                arg.title = JsHelper.getString(params, "articleTitle")
                arg.from4 = getFrom4(params)
                ArticleDetailActivity.createIntent(act, arg, intent)
                return RESULT_HANDLED
            }
            "VideoTopicActivity_" -> {
                val topicName = JsHelper.getString(params, "title")
                val topicId: Long = JsHelper.getNumber(params, "id")

                VideoTopicActivity.createIntent(act, VideoTopicParam(topicName, topicId), intent)
                return RESULT_HANDLED
            }
            "SubjectDetail" -> {
                val subjectType = JsHelper.getNumber(params, "subjectType").toInt()
                // A Tencent live subject is opened by JumpSubjectHelper right away, on the thread
                // that called start. That bypasses the precheck queue and requestCode.
                if (StudioConstants.isTencentLive(subjectType)) {
                    val subjectId = JsHelper.getNumber(params, "mSubjectId")
                    val from4 = getFrom4(params)
                    val arg = SubjectDetailParams(subjectId, from4)
                    arg.gift = (JsHelper.getParam(params, GIFT_PARAM_NAME, 0L)).toInt()
                    JumpSubjectHelper.jumpSubject(act, subjectType, arg)
                    return RESULT_SUBJECT_JUMPED
                }
                // An Agora live subject opens in the generic H5 activity. Its linkUrl has from4
                // applied through From4.liveFrom4Url.
                if (StudioConstants.isAgoraLive(subjectType)) {
                    intent.setClass(act, BaseH5Activity::class.java)
                    BaseH5Activity.setIntentData(intent, "", From4.liveFrom4Url(JsHelper.getString(params, "linkUrl"), getFrom4(params)))
                    return RESULT_HANDLED
                }
                // A subject type that is neither Tencent nor Agora live is reported as
                // unsupported.
                return RESULT_UNSUPPORTED
            }
            "CourseFilterActivity" -> {
                val courseType = JsHelper.getNumber(params, "course_type").toInt()
                CourseFilterActivity.createIntent(act, courseType, intent)
                return RESULT_HANDLED
            }
            "GlobalSearchActivityNew" -> {
                // GlobalSearchActivityNew search intent
                var searchType = JsHelper.getNumber(params, "searchType").toInt()
                // When searchType is absent, it is derived from the "domain" string instead.
                if (searchType == -100) {
                    searchType = MainSearchHelper.domain2Type(JsHelper.getString(params, "domain"))
                }
                val searchSource = JsHelper.getNumber(params, "searchSource").toInt()
                val searchExpression = JsHelper.getString(params, "searchWord")
                GlobalSearchActivityNew.createIntent(act, SearchParams(searchType, searchSource, searchExpression), intent)
                return RESULT_HANDLED
            }
            SYSTEM_SETTINGS_PAGE_NAME -> {
                // Here the Intent is left empty. start opens the notification settings page
                // directly.
                return RESULT_NOTIFICATION_SETTINGS
            }
            "CourseDetailActivity" -> {
                val type = JsHelper.getNumber(params, "type").toInt()
                val typeId: Long = JsHelper.getNumber(params, "typeId")
                val from4 = getFrom4(params)
                val arg = CourseDetailArg(type, typeId, from4)
                val gift = JsHelper.getNumber(params, GIFT_PARAM_NAME)
                // An absent gift becomes 0. For example, extras without "gift" give arg.gift = 0,
                // and "gift": 2 gives 2.
                arg.gift = if (gift != -100L) gift.toInt() else 0
                CourseDetailActivity.setIntent(act, arg, intent)
                return RESULT_HANDLED
            }
            "DSActivityTagListViewController" -> {
                val typeId: Long = JsHelper.getNumber(params, "typeId")
                ActivityRankActivity.setIntent(act, intent, UgcVideoSubjectListParam(typeId))
                return RESULT_HANDLED
            }
            "SaveClassDetailActivityNewer" -> {
                val videoId: Long = JsHelper.getNumber(params, "videoID")
                // The course type values 1 and 13 are passed unchanged to the shared course-detail
                // helper.
                jumpToCourseDetail(act, intent, 1, videoId, params)
                return RESULT_HANDLED
            }
            "SeriesActivity_" -> {
                val mSeriesId: Long = JsHelper.getNumber(params, "mSeriesId")
                jumpToCourseDetail(act, intent, 13, mSeriesId, params)
                return RESULT_HANDLED
            }
            "MedicineMeetingDetailActivity" -> {
                val meetingId: Long = JsHelper.getNumber(params, "id")
                // is2Anchor defaults to false when absent.
                val is2Anchor = JsHelper.getParam(params, "is2Anchor", false)
                MedicineMeetingDetailActivity.createIntent(act, meetingId, is2Anchor, intent)
                return RESULT_HANDLED
            }
            "UserInfoActivity_" -> {
                intent.setClass(act, UserInfoActivity::class.java)
                return RESULT_HANDLED
            }
            "ChangePhoneActivity_" -> {
                intent.setClass(act, ChangePhoneActivity::class.java)
                return RESULT_HANDLED
            }
            "StudioHomeActivity_" -> {
                val studioId = JsHelper.getNumber(params, "studioId")
                StudioHomeActivity.createIntent(act, studioId, intent)
                return RESULT_HANDLED
            }
            "MySurveyActivity_" -> {
                intent.setClass(act, MySurveyActivity::class.java)
                return RESULT_HANDLED
            }
            "GuideActivity" -> {
                val collectUrl = JsHelper.getString(params, "collectUrl")
                val type = JsHelper.getNumber(params, "type", 0L)
                ClinicalGuideActivity.setupIntent(act, intent, GuideHomeParams(collectUrl, type))
                return RESULT_HANDLED
            }
            "newDrugDetail" -> {
                val drugId = JsHelper.getNumber(params, "typeId")
                val from4 = JsHelper.getNumber(params, "from4")
                NewDrugDetailActivity.fillIntent(act, intent, NewDrugDetailParams(drugId, from4))
                return RESULT_HANDLED
            }
            "ChargeCourseListActivity_" -> {
                intent.setClass(act, ChargeCourseListActivity::class.java)
                return RESULT_HANDLED
            }
            "CouponActivity_" -> {
                intent.setClass(act, CouponActivity::class.java)
                return RESULT_HANDLED
            }
            "UploadInstruction2" -> {
                // This branch reads params directly instead of going through JsHelper. A missing
                // or non-Long drugId throws, and start's catch turns that into the failure toast
                // and error callback.
                val drugId = params["drugId"] as Long
                UploadDrugInstructionActivity.setIntent(act, intent, UploadDrugInstructionParams(drugId))
                return RESULT_HANDLED
            }
            "UgcUserCenterActivity" -> {
                val uid = JsHelper.getNumber(params, "uid")
                UgcUserCenterActivity.createIntent(act, UgcUserCenterParams(uid), intent)
                return RESULT_HANDLED
            }
            else -> {
                // 通用跳转（利用反射到 view.activity 包）
                intent.setClass(act, Class.forName("cn.org.dalrifen.solterex.view.activity.$className"))
                // The fallback resolves className inside the view.activity package.
                // AuthStep1Activity is the only class that is also tracked, as an in-article auth
                // click.
                if (className == "AuthStep1Activity") {
                    AnalyticsManager.trackAuthClick(act, "文章内容-站内跳转")
                }
                return RESULT_HANDLED
            }
        }
    }

    /**
     * 跳转到课程详情的通用方法。
     */
    private fun jumpToCourseDetail(act: BaseActivity, intent: Intent, type: Int, typeId: Long, params: Map<String, Any?>) {
        // The shared course-detail Intent builder. Unlike the CourseDetailActivity branch, gift is
        // read through getParam with a default of 0.
        val arg = CourseDetailArg(type, typeId, getFrom4(params))
        arg.gift = (JsHelper.getParam(params, GIFT_PARAM_NAME, 0L)).toInt()
        CourseDetailActivity.setIntent(act, arg, intent)
    }

    // ==================== Router 跳转 ====================

    /**
     * 尝试处理 Router 格式的跳转请求。
     *
     * @return true 表示已处理（不再执行后续逻辑）
     */
    private fun tryRouterJump(act: Context, json: JsonObject): Boolean {
        // A routerUrl takes priority over everything else. className, extras and requestCode are
        // then ignored, and no prechecks run.
        if (json.has(KEY_ROUTER_URL)) {
            val uri = Uri.parse(json.get(KEY_ROUTER_URL).asString)
            RouterJump.checkRouteOuter(act, uri)
            // Returning true tells start the request is finished, whatever checkRouteOuter did
            // with the URI.
            return true
        }
        // Returning false means the request carries no routerUrl. start then handles it as a
        // className jump.
        return false
    }

    // ==================== 错误处理 ====================

    private fun showJumpFailPrompt(act: BaseActivity) {
        act.showToast(R.string.js_jump_activity_fail_prompt)
    }

    /**
     * Like showJumpFailPrompt, this shows the toast directly, so callers post it with
     * runOnUiThread.
     */
    private fun showJumpFailPromptAsync(act: BaseActivity) {
        act.showToast(R.string.js_jump_activity_fail_prompt)
    }

    // ==================== 系统设置 ====================

    private fun openNotificationSettings(className: String, params: Map<String, Any?>) {
        // The class name is checked again here. The settings page opens only for the system
        // settings name, on the activity attached at call time.
        if (className == SYSTEM_SETTINGS_PAGE_NAME) {
            val ref = h5PageReference.get()
            val act = ref?.attachAct
            if (act != null) {
                // position defaults to 0 and is passed on to the notification settings helper.
                val position = JsHelper.getParam(params, "position", 0L).toInt()
                SystemUtil.toNotificationSettingV8(act, position)
            }
        }
    }

    // ==================== 主入口 ====================

    /**
     * JS 侧请求跳转入口。
     *
     * 解析 JS 传过来的 Activity 信息，构建并启动目标 Activity。
     * 支持权限校验（绑定手机、考试资格等）和系统设置页面跳转。
     *
     * @param rawParam JS 传入的 JSON 字符串，包含 className、extras、requestCode 等字段
     * @param methodName JS 侧方法名，用于出错时回调
     */
    fun start(rawParam: Any?, methodName: String) {
        // The activity is resolved once here for dispatch. Later stages still re-read the weak
        // reference themselves.
        val ref = h5PageReference.get()
        val act = ref?.attachAct ?: return
        // Only a String payload is handled; any other type is ignored without an error callback.
        if (rawParam !is String) return
        try {
            // Input that is not a JSON object, or that cannot be parsed at all, throws here. The
            // catch below handles it.
            val json: JsonObject = JsonParser.parseString(rawParam).getAsJsonObject() ?: return
            // Router 跳转（优先处理）
            if (tryRouterJump(act, json)) return
            // 解析意图与参数
            val intent = Intent()
            // Extras must be parsed before dispatch, because both the parsed params and the Intent
            // they may have populated are passed into dispatchJump.
            val params = parseExtras(json, intent)
            // A missing className throws here, because get returns null. That lands in the catch
            // as a failure.
            val className = json.get(KEY_CLASS_NAME).asString
            // 分发跳转
            val result = dispatchJump(intent, className, params, act)
            // Only RESULT_HANDLED goes on to requestCode parsing and prechecks. The other results
            // have already acted, or only need a toast or the settings page.
            when (result) {
                // For an unsupported request, the toast is posted to the UI thread because start
                // may be running elsewhere.
                RESULT_UNSUPPORTED -> {
                    // 无法跳转，提示失败
                    act.runOnUiThread { showJumpFailPrompt(act) }
                }
                RESULT_NOTIFICATION_SETTINGS -> {
                    // The settings page is opened on the calling thread, not posted.
                    openNotificationSettings(className, params)
                }
                // This needs no further action, because the live subject was already opened inside
                // dispatchJump.
                RESULT_SUBJECT_JUMPED -> {
                    // 直播已跳转，无需额外操作
                }
                RESULT_HANDLED -> {
                    // requestCode is present only when the page wants a result. A non-integer
                    // value throws and is handled by the catch below.
                    val requestCode = if (json.has(KEY_REQUEST_CODE)) json.get(KEY_REQUEST_CODE).asInt else null
                    // The precheck queue is built from the class name, so a bind-phone, exam or
                    // guide check gates the launch.
                    val checks = buildJumpChecks(json, className)
                    // The launch runs on the UI thread; all later steps, including error
                    // reporting, happen inside processJumpQueue.
                    startJumpOnUi(intent, checks, methodName, requestCode)
                }
            }
        } catch (e: Exception) {
            // Failures before the queue runs, such as bad JSON, a missing className or an unknown
            // class, show the toast on the UI thread.
            act.runOnUiThread { showJumpFailPromptAsync(act) }
            // The failure is also reported back to the page through JsHelper.error, with the weak
            // page reference and the JS method name.
            JsHelper.error(h5PageReference, methodName, e)
        }
    }
}
