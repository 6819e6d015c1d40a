/*
 * Turns a JSON request from a web page's script bridge into an Android screen launch. handleJsCall
 * parses the payload and first lets a "routerUrl" go straight to Router; otherwise it copies
 * "extras" into a parameter map and the intent, and routeToActivity maps "className" to a prepared
 * Intent and a result code. For a handled result, buildSteps chooses at most one gate check, and
 * runStepsOnUiThread runs it on the UI thread before it starts the intent, optionally for a result
 * through the page's fragment. The host page is reached only through a weak reference, so each
 * stage re-reads it and stops quietly once it is gone.
 */
package app.callback

import analytics.EventTracker
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import app.constants2.CodeTables
import app.dialog2.DialogHelper
import app.guide.GuideNavigator
import app.route.IntentExtras
import app.route.RouteHelper
import app.route.Router
import app.search.adapter.SearchResultBinder
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.article.detail.ArticleDetailActivity
import cn.org.dalrifen.solterex.article.detail.ArticleDetailParams
import cn.org.dalrifen.solterex.course.bean.CourseDetailArg
import cn.org.dalrifen.solterex.course.detail.CourseDetailActivity
import cn.org.dalrifen.solterex.drug.DrugDetailParams
import cn.org.dalrifen.solterex.drug.DrugHomeActivity
import cn.org.dalrifen.solterex.drug.newDrug.NewDrugDetailActivity
import cn.org.dalrifen.solterex.drug.newDrug.NewDrugDetailParams
import cn.org.dalrifen.solterex.drug.upload.UploadDrugInstructionActivity
import cn.org.dalrifen.solterex.drug.upload.UploadDrugInstructionParams
import cn.org.dalrifen.solterex.engine.bean.SubjectDetailParams
import cn.org.dalrifen.solterex.engine.constant.StudioConstants
import cn.org.dalrifen.solterex.engine.bean.VideoTopicParam
import cn.org.dalrifen.solterex.guide.bean.GuideData
import cn.org.dalrifen.solterex.guide.bean.GuideDetailParams
import cn.org.dalrifen.solterex.guide.bean.GuideHomeParams
import cn.org.dalrifen.solterex.search.bean.SearchParams
import cn.org.dalrifen.solterex.ugc.chunwan.ActivityRankActivity
import cn.org.dalrifen.solterex.ugc.mine.UgcUserCenterActivity
import cn.org.dalrifen.solterex.ugc.mine.UgcUserCenterParams
import cn.org.dalrifen.solterex.ugc.video.detail.UgcVideoSubjectListParam
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.DeepLinkHelper
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.SubjectDetailLoader
import cn.org.dalrifen.solterex.utils.SystemUtils
import cn.org.dalrifen.solterex.utils.WebNavigator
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
import java.util.LinkedList
import webview.bridge.JsBridgeHelper
import webview.bridge.onError

/**
 * Holds the hosting page weakly, so a pending bridge call does not keep the page reachable; every
 * method that needs the activity, fragment or web view fetches it again and stops if it is null.
 */
class H5JsRouter(val h5PageReference: WeakReference<app.callback.ShareWebView>) {
    /**
     * Entry point for one bridge call. methodName is the bridge action name and is used only for
     * error reporting. Payloads that are not a String are ignored, and no error is raised for
     * them.
     */
    fun handleJsCall(data: Any?, methodName: String) {
        val page = h5PageReference.get() ?: return
        val activity = page.getActivity2() ?: return
        try {
            if (data is String) {
                // Gson throws if the text is not valid JSON or is not an object; the catch below
                // turns that into a toast and an error report.
                val json = JsonParser.parseString(data).getAsJsonObject()
                if (json == null) {
                    return
                }
                // A "routerUrl" key takes precedence: when it is present, className and extras are
                // never read.
                if (!tryOpenRouterUrl(activity, json)) {
                    val intent = Intent()
                    val extras = parseExtras(json, intent)
                    // A missing "className" makes get return null, so this line throws and lands
                    // in the catch block, not in the unhandled-toast path.
                    val className = json.get("className").getAsString()
                    val result = routeToActivity(intent, className, extras, activity)
                    if (result == RESULT_HANDLED) {
                        // The optional "requestCode" decides between a plain launch and a launch
                        // for a result; when it is absent, null selects a plain startActivity.
                        this.runStepsOnUiThread(intent, this.buildSteps(json, className), methodName, if (json.has("requestCode")) json.get("requestCode").getAsInt() else null)
                    } else {
                        // The settings page has no intent to start; openSystemSettings opens the
                        // notification settings using the same extras map.
                        if (result == RESULT_SETTINGS) {
                            this.openSystemSettings(className, extras)
                            return
                        }
                        // The subject branch has already opened its screen itself, so nothing more
                        // is done and no toast is shown.
                        if (result == RESULT_SUBJECT) {
                            return
                        }
                        // Reached only for RESULT_UNHANDLED, for example a SubjectDetail whose
                        // subjectType is neither of the two live kinds.
                        activity.runOnUiThread { showPageError(activity) }
                    }
                } else {
                    return
                }
            } else {
                return
            }
        } catch (exception: Exception) {
            // Any exception from parsing, a missing key, a failed cast or an unknown class ends
            // here. The user gets a toast and the bridge gets an error for methodName.
            activity.runOnUiThread { showPageErrorLater(activity) }
            JsBridgeHelper.reportError(h5PageReference, methodName, exception)
        }
    }

    //根据 className 分发到对应页面，额外参数通过 extras 传入
    private fun routeToActivity(
        intent: Intent,
        className: String,
        params: MutableMap<String, Any?>,
        activity: BaseActivity
    ): Int {
        // Every branch except SubjectDetail, DSSystemSettingsPage and the else branch fills the
        // shared intent through a helper on the target screen and returns RESULT_HANDLED. The
        // caller then starts that intent, so none of these branches launches anything itself.
        when (className) {
            "GuideDetail" -> {
                // The guide is sent as a JSON string under "dataJson" inside extras, not as
                // separate fields.
                val guideData = Gson().fromJson<GuideData>(
                    JsBridgeHelper.getStringOrEmpty(params, "dataJson"),
                    GuideData::class.java
                )
                val source = guideData.source
                if (source == 0) {
                    // A guideId of -100, the value used when the key is missing, becomes null. So
                    // {"guideId": 42} passes 42, and no guideId passes null.
                    GuideDetailActivity.buildIntent(
                        activity,
                        intent,
                        GuideDetailParams(
                            guideData,
                            this.getFrom4(params),
                            (if (JsBridgeHelper.getLong(params, "guideId", -100L) != -100L) JsBridgeHelper.getLong(params, "guideId", -100L) else null)
                        )
                    )
                } else {
                    // 其他来源的指南打开升级页，与指南列表一致
                    intent.setClass(activity, UpgradeActivity::class.java)
                }
                return RESULT_HANDLED
            }

            "CourseDetailActivity" -> {
                // type and typeId come straight from extras; gift is read separately below because
                // it has its own default.
                CourseDetailActivity.createIntent(
                    activity,
                    CourseDetailArg(
                        JsBridgeHelper.getLong(params, "type").toInt(),
                        JsBridgeHelper.getLong(params, "typeId"),
                        this.getFrom4(params)
                    ).apply {
                        // A gift value equal to -100 is mapped to 0, and any other value is
                        // truncated to Int.
                        this.gift = if (JsBridgeHelper.getLong(params, "gift") != -100L) JsBridgeHelper.getLong(
                            params,
                            "gift"
                        ).toInt() else 0
                    },
                    intent
                )
                return RESULT_HANDLED
            }

            "SaveClassDetailActivityNewer" -> {
                // Reuses the course-detail screen with type 1 and takes the id from "videoID"; the
                // series case further down does the same with type 13 and "mSeriesId".
                this.startCourseDetail(activity, intent, 1, JsBridgeHelper.getLong(params, "videoID"), params)
                return RESULT_HANDLED
            }

            "SubjectDetail" -> {
                // subjectType picks one of three paths: open the subject directly, open an H5
                // page, or report the request as unhandled.
                val subjectType = JsBridgeHelper.getLong(params, "subjectType").toInt()
                if (StudioConstants.isTencentLive(subjectType)) {
                    val detailParams = SubjectDetailParams(
                        JsBridgeHelper.getLong(params, "mSubjectId"),
                        this.getFrom4(params)
                    )
                    detailParams.gift = JsBridgeHelper.getLongOrDefault(params, "gift", 0L).toInt()
                    // The loader opens the screen on its own and the shared intent is left unused,
                    // which is why RESULT_SUBJECT makes handleJsCall return without running any
                    // steps.
                    SubjectDetailLoader.openSubjectDetail(activity, subjectType, detailParams)
                    return RESULT_SUBJECT
                }
                if (StudioConstants.isAgoraLive(subjectType)) {
                    intent.setClass(activity, BaseH5Activity::class.java)
                    // The page URL is linkUrl with the from4 tag appended by
                    // CodeTables.appendFromTag, and the first argument is passed as an empty
                    // string.
                    BaseH5Activity.startWithDefaults(
                        intent,
                        "",
                        CodeTables.appendFromTag(
                            JsBridgeHelper.getStringOrEmpty(params, "linkUrl"),
                            this.getFrom4(params)
                        )
                    )
                    return RESULT_HANDLED
                }
                return RESULT_UNHANDLED
            }

            "ChargeCourseListActivity_" -> {
                intent.setClass(activity, ChargeCourseListActivity::class.java)
                return RESULT_HANDLED
            }

            "FeedBackActivity_" -> {
                intent.setClass(activity, FeedBackActivity::class.java)
                return RESULT_HANDLED
            }

            "ChangePhoneActivity_" -> {
                intent.setClass(activity, ChangePhoneActivity::class.java)
                return RESULT_HANDLED
            }

            "UploadInstruction2" -> {
                // drugId is read by a direct cast, not through JsBridgeHelper. If the value is
                // missing or is not a Long, the cast throws and the outer catch shows the error
                // toast.
                val drugId = params.get("drugId") as Long
                UploadDrugInstructionActivity.setIntent(
                    activity,
                    intent,
                    UploadDrugInstructionParams(drugId)
                )
                return RESULT_HANDLED
            }

            "DSSystemSettingsPage" -> return RESULT_SETTINGS
            "SurveyDetail" -> {
                // The screen title comes from the survey string resource, and the share fields and
                // title are passed as they are read from extras.
                WebNavigator.setupSurveyIntent(
                    JsBridgeHelper.getStringOrEmpty(params, "url"),
                    intent,
                    activity,
                    activity.getString(R.string.JU_Survey),
                    JsBridgeHelper.getStringOrEmpty(params, "shareBrief"),
                    JsBridgeHelper.getStringOrEmpty(params, "shareImg"),
                    JsBridgeHelper.getStringOrEmpty(params, "shareUrl"),
                    JsBridgeHelper.getStringOrEmpty(params, "title")
                )
                return RESULT_HANDLED
            }

            "DrugActivity" -> {
                DrugHomeActivity.setClassIntent(activity, intent)
                return RESULT_HANDLED
            }
            "DrugInstructionActivity" -> {
                DrugInstructionActivity.createIntent(
                    activity,
                    DrugDetailParams(
                        JsBridgeHelper.getLong(params, "drugId"),
                        this.getFrom4(params),
                        JsBridgeHelper.getStringOrEmpty(params, "fieldId")
                    ), intent
                )
                return RESULT_HANDLED
            }

            "SeriesActivity_" -> {
                this.startCourseDetail(activity, intent, 13, JsBridgeHelper.getLong(params, "mSeriesId"), params)
                return RESULT_HANDLED
            }

            "GlobalSearchActivityNew" -> {
                GlobalSearchActivityNew.createIntent(
                    activity,
                    SearchParams(
                            if (JsBridgeHelper.getLong(params, "searchType").toInt() != -100) JsBridgeHelper.getLong(params, "searchType").toInt() else SearchResultBinder.domainTypeToCode(JsBridgeHelper.getStringOrEmpty(params, "domain")),
                        JsBridgeHelper.getLong(params, "searchSource").toInt(),
                        JsBridgeHelper.getStringOrEmpty(params, "searchWord")
                    ), intent
                )
                return RESULT_HANDLED
            }

            "ArticleDetailActivity_" -> {
                ArticleDetailActivity.createIntent(
                    activity,
                    ArticleDetailParams().apply {
                        // The article screen takes its id and title from "articleID" and
                        // "articleTitle", not from the generic typeId and title keys.
                        typeId = JsBridgeHelper.getLong(params, "articleID")
                        title = JsBridgeHelper.getStringOrEmpty(params, "articleTitle")
                        from4 = this@H5JsRouter.getFrom4(params)
                    }, intent
                )
                return RESULT_HANDLED
            }

            "MySurveyActivity_" -> {
                intent.setClass(activity, MySurveyActivity::class.java)
                return RESULT_HANDLED
            }

            "UserInfoActivity_" -> {
                intent.setClass(activity, UserInfoActivity::class.java)
                return RESULT_HANDLED
            }

            "CouponActivity_" -> {
                intent.setClass(activity, CouponActivity::class.java)
                return RESULT_HANDLED
            }
            "DSActivityTagListViewController" -> {
                ActivityRankActivity.launch(
                    activity,
                    intent,
                    UgcVideoSubjectListParam(JsBridgeHelper.getLong(params, "typeId"))
                )
                return RESULT_HANDLED
            }
            "StudioHomeActivity_" -> {
                StudioHomeActivity.createIntent(
                    activity,
                    JsBridgeHelper.getLong(params, "studioId"),intent
                )
                return RESULT_HANDLED
            }
            "VideoTopicActivity_" -> {
                VideoTopicActivity.createIntent(
                    activity,
                    VideoTopicParam(JsBridgeHelper.getStringOrEmpty(params, "title"),
                        JsBridgeHelper.getLong(params, "id")), intent)
                return RESULT_HANDLED
            }
            "MedicineMeetingDetailActivity" -> {
                MedicineMeetingDetailActivity.createIntent(
                    activity,
                    JsBridgeHelper.getLong(params, "id"),
                    JsBridgeHelper.getBoolean(params, "is2Anchor", false),
                    intent)
                return RESULT_HANDLED
            }
            "GuideActivity" -> {
                ClinicalGuideActivity.setupIntent(
                    activity,
                    intent,
                    GuideHomeParams(
                        JsBridgeHelper.getStringOrEmpty(params, "collectUrl"),
                        JsBridgeHelper.getLong(params, "type", 0L)
                    )
                )
                return RESULT_HANDLED
            }

            "newDrugDetail" -> {
                NewDrugDetailActivity.fillIntent(
                    activity, intent, NewDrugDetailParams(
                        JsBridgeHelper.getLong(params, "typeId"),
                        JsBridgeHelper.getLong(params, "from4")
                    )
                )
                return RESULT_HANDLED
            }

            "CourseFilterActivity" -> {
                CourseFilterActivity.createIntent(
                    activity,
                    JsBridgeHelper.getLong(params, "course_type").toInt(),
                    intent
                )
                return RESULT_HANDLED
            }

            "UgcUserCenterActivity" -> {
                UgcUserCenterActivity.createIntent(
                    activity,
                    UgcUserCenterParams(JsBridgeHelper.getLong(params, "uid")), intent)
                return RESULT_HANDLED
            }

            else -> {
                // Any other name is resolved by reflection as a class in the view.activity
                // package, so for example "FooActivity" becomes
                // cn.org.dalrifen.solterex.view.activity.FooActivity. An unknown name throws
                // ClassNotFoundException, which handleJsCall catches.
                intent.setClass(
                    activity,
                    Class.forName("cn.org.dalrifen.solterex.view.activity.$className")
                )
                if (className == "AuthStep1Activity") {
                    // Records an auth analytics event for this target before any step runs, so it
                    // is logged even if the login check later blocks the launch.
                    EventTracker.trackAuth(activity, "文章内容-站内跳转")
                }
                return RESULT_HANDLED
            }
        }
    }

    /**
     * Shared by the video and series cases. gift defaults to 0 when it is missing, so the -100
     * mapping used in the CourseDetailActivity branch is not needed here.
     */
    private fun startCourseDetail(
        activity: BaseActivity,
        intent: Intent,
        type: Int,
        typeId: Long,
        params: MutableMap<String, Any?>
    ) {
        CourseDetailActivity.createIntent(
            activity,
            CourseDetailArg(
                type,
                typeId,
                this.getFrom4(params)
            ).apply {
                this.gift = JsBridgeHelper.getLongOrDefault(params, "gift", 0L).toInt()
            },
            intent
        )
    }

    private fun getFrom4(params: MutableMap<String, Any?>): Int {
        // from4 defaults to -100 when missing and is truncated to Int; every screen that takes
        // getFrom4 receives -100 in that case.
        return JsBridgeHelper.getLong(params, "from4", -100L).toInt()
    }

    /**
     * Used from the exception path in handleJsCall and shows the same toast as showPageError.
     */
    private fun showPageErrorLater(activity: BaseActivity) {
        activity.showToast(R.string.JU_Tip_deal_exception)
    }

    private fun showPageError(activity: BaseActivity) {
        activity.showToast(R.string.JU_Tip_deal_exception)
    }

    /**
     * Runs the gate steps one at a time, and each call posts a new Runnable to the UI thread.
     * navStep is the same mutable list in every recursive call, so each call removes one step. A
     * step either passes and recurses, or stops the chain with a dialog, page or toast, and the
     * intent is then never started. intent, action and requestCode travel unchanged through the
     * recursion.
     */
    private fun runStepsOnUiThread(
        intent: Intent,
        navStep: LinkedList<Int?>,
        action: String,
        requestCode: Int? = null
    ) {
        // The page can disappear between posts, so it is looked up again on every pass.
        val page = h5PageReference.get() ?: return
        val activity = page.getActivity2() ?: return
        activity.runOnUiThread(Runnable {
            try { // 1. 如果步骤列表空了，说明所有拦截都过了，要执行跳转
                if (navStep.isEmpty()) { // 如果没有指定 requestCode，直接普通跳转
                    if (requestCode == null) {
                        activity.startActivity(intent)

                        return@Runnable
                    }
                    // 带回调的跳转
                    val page = h5PageReference.get() ?: return@Runnable
                    // A launch for a result goes through the page's fragment, so the result is
                    // delivered to that fragment; without a fragment nothing is launched.
                    val fragment = page.getFragment() ?: return@Runnable
                    fragment.startActivityForResult(intent, requestCode)
                    return@Runnable
                }
                // 2. 步骤列表还有任务没做完，取出第一步
                val step = navStep.removeAt(0)
                // 3. 根据步骤类型，执行对应的权限/逻辑检查，然后递归调用
                if (step == STEP_LOGIN_CHECK) { // 检查手机号
                    val userInfo = DSApplication.userInfo
                    // Passes only if user info exists and the phone number is non-null and
                    // non-empty. Otherwise the change-phone dialog is shown and the chain ends.
                    if (userInfo == null || userInfo.phone == null || userInfo.phone!!.isEmpty()) { // 没通过，弹窗，结束递归
                        DialogHelper.showChangePhoneDialog(
                            activity,
                            R.string.JU_CHANGE_PHONE,
                            R.string.JU_CHANGE_PHONE_TIP,
                            R.string.JU_CANCEL_ACTION
                        )
                    } else runStepsOnUiThread(
                        intent,
                        navStep,
                        action,
                        requestCode
                    ) // 通过了，继续下一步
                } else if (step == STEP_EXAM_CHECK) { // 检查考试权限
                    // The exam check does not recurse. Once the exam web page is opened the chain
                    // ends here, and the prepared intent is not started.
                    DeepLinkHelper.openExamWebPage(activity)
                } else if (step == STEP_GUIDE_CHECK) { // 检查 GuideDetail 是否为外链
                    // 从 intent 中获取 GuideDetailParams
                    val wrapperJson = RouteHelper.getRouteExtra(intent)
                    var guideDetailParams: GuideDetailParams? =
                        null
                    // Parameters are first read from the route extra JSON; a parse failure is only
                    // printed so that the parcelable fallback below can still run.
                    if (wrapperJson != null && wrapperJson.length != 0) {
                        try {
                            guideDetailParams = JsonUtils.gson
                                .fromJson<GuideDetailParams?>(
                                    wrapperJson,
                                    GuideDetailParams::class.java
                                )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    if (guideDetailParams == null) {
                        // Fallback for intents that carry the parameters as a Parcelable under
                        // "params"; a value of any other type gives null through the safe cast.
                        guideDetailParams = intent.getParcelableExtra<Parcelable>("params") as? GuideDetailParams
                    }
                    // 如果有 GuideDetailParams 且为外链，弹窗处理
                    if (guideDetailParams != null) {
                        val linkData =
                            guideDetailParams.model
                        // Diverts only when all three hold: link data exists, linkUrl is an http
                        // URL, and jumpOut is 1. For example, jumpOut 0 with a valid URL still
                        // continues to the normal guide screen.
                        if (linkData != null && AppTextUtils.isHttpUrl(linkData.linkUrl) && linkData.jumpOut == 1) { // 使用统一的外链跳转处理
                            val page = h5PageReference.get() ?: return@Runnable
                            val activity = page.getActivity2() ?: return@Runnable

                            GuideNavigator.showGuideDialog(activity, linkData)
                            return@Runnable
                        }
                    }
                    // 如果没有 GuideDetailParams 或者不是外链，继续下一步
                    runStepsOnUiThread(intent, navStep, action, requestCode)
                } else { // 	未知类型，防御性提示用户
                    // Step codes other than the three known ones stop the chain with the generic
                    // toast.
                    activity.showToast(R.string.JU_Tip_deal_exception)
                }
            } catch (e: Exception) {
                // An exception inside a step shows the toast, logs it, and notifies the web view
                // with the action name so the page can react.
                activity.showToast(R.string.JU_Tip_deal_exception)
                LogUtils.d(e)
                val page = h5PageReference.get() ?: return@Runnable
                val webView = page.getWebView() ?: return@Runnable

                webView.onError(action)
            }
        })
    }

    /**
     * 路由人口拦截链构建函数
     * 分析目标 Activity 类名，构建需要执行的拦截步骤列表
     */
    private fun buildSteps(json: JsonObject, className: String): LinkedList<Int?> {
        // A fresh list is created on each call, so the early return in addRequiredStep never fires
        // and the list ends with zero or one step.
        val steps = LinkedList<Int?>()
        addRequiredStep(steps, className) //按目标页面添加拦截步骤
        return steps
    }

    /**
     * 判断并尝试路由处理
     */
    private fun tryOpenRouterUrl(context: Context, json: JsonObject): Boolean {
        // Router receives the parsed routerUrl as a Uri; a routerUrl that is not a string makes
        // getAsString throw into handleJsCall's catch.
        if (json.has(ROUTER_URL_KEY)) {
            Router.openUri(
                context,
                Uri.parse(json.get(ROUTER_URL_KEY).getAsString())
            )
            return true
        }
        return false
    }

    private fun openSystemSettings(className: String?, params: MutableMap<String, Any?>) {
        // Checks the class name again, so the settings page opens only for "DSSystemSettingsPage".
        if (className != SYSTEM_SETTINGS_PAGE) {
            return
        }
        val page = h5PageReference.get() ?: return
        val activity = page.getActivity2() ?: return
        // The "position" extra defaults to 0 and is truncated to Int before it is passed on.
        SystemUtils.openNotificationSettings(
            activity,
            JsBridgeHelper.getLongOrDefault(
                params,
                "position",
                0L
            ).toInt()
        )
    }

    /**
     * Matches className against simple class names, so only the exact strings "UserInfoActivity"
     * or "AuthStep1Activity" get the phone check. "UserInfoActivity_", which has its own route
     * branch, gets no step.
     */
    private fun addRequiredStep(steps: LinkedList<Int?>, className: String?) {
        if (!steps.isEmpty()) {
            return
        }
        // 检查手机号
        if (UserInfoActivity::class.java.simpleName == className || AuthStep1Activity::class.java.simpleName == className) {
            // With exactly one check per target, the order of the branches only decides which
            // single step a name maps to.
            steps.add(STEP_LOGIN_CHECK)
        } else if (ExamWebActivity::class.java.simpleName == className) { // 检查考试权限
            steps.add(STEP_EXAM_CHECK)
        } else if ("GuideDetail" == className) { // 检查 GuideDetail 权限
            steps.add(STEP_GUIDE_CHECK)
        }
    }

    companion object {
        /**
         * Return codes of routeToActivity. handleJsCall compares against them, and
         * RESULT_UNHANDLED is the one that falls through to the error toast.
         */
        private const val RESULT_UNHANDLED: Int = 1
        private const val RESULT_HANDLED: Int = 0
        private const val RESULT_SUBJECT: Int = 3
        private const val RESULT_SETTINGS: Int = 2
        /**
         * Step codes stored in the list from buildSteps; runStepsOnUiThread treats any other value
         * as unknown.
         */
        const val STEP_LOGIN_CHECK: Int = 1
        const val STEP_EXAM_CHECK: Int = 2
        const val STEP_GUIDE_CHECK: Int = 6
        private const val SYSTEM_SETTINGS_PAGE = "DSSystemSettingsPage"
        private const val CLASS_NAME_KEY = "className"
        private const val TITLE_KEY = "title"
        private const val REQUEST_CODE_KEY = "requestCode"
        private const val EXTRAS_KEY = "extras"
        private const val ROUTER_URL_KEY = "routerUrl"
        private const val GIFT_KEY = "gift"
        private const val FROM4_KEY = "from4"
        const val GUIDE_DETAIL_CLASS: String = "GuideDetail"


        /**
         * Returns a new mutable map built from the "extras" object, after passing it and the
         * intent to JsBridgeHelper.copyWithExtras. Without "extras" it returns an empty map and
         * leaves the intent alone, so every later lookup falls back to its default, such as -100
         * or an empty string.
         */
        fun parseExtras(json: JsonObject, intent: Intent): MutableMap<String, Any?> {
            if (json.has(EXTRAS_KEY)) {
                val objectMap =
                    Gson().fromJson<MutableMap<*, *>?>(json.get(EXTRAS_KEY), MutableMap::class.java)
                return HashMap<String, Any?>(JsBridgeHelper.copyWithExtras(
                    (objectMap ?: HashMap<String, Any?>()) as Map<String, Any?>,
                    intent
                ))
            }

            return HashMap<String, Any?>()
        }
    }
}
