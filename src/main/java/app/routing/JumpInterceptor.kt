/*
 * Acts as an ARouter interceptor that checks each navigation by its path and, for certain paths,
 * takes its own action, such as opening another screen, showing a dialog or simply blocking, in
 * place of the route. process asks shouldIntercept for a decision and only calls onContinue when
 * the answer is false. Web view routes are decoded from the JSON route parameter into H5Params,
 * and the URL's version query, host or path then picks the target. Every helper reads the current
 * top activity from ActivityStack when it runs.
 */
package app.routing

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import app.agreement.LoginChecker
import app.config.UrlConfig
import app.dialog2.DialogHelper
import app.route.RouteHelper
import thread.ThreadUtils
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.H5Params
import cn.org.dalrifen.solterex.ugc.video.ShowAlbumVideoActivity
import cn.org.dalrifen.solterex.ugc.video.publish.UgcVideoSubjectLabel
import cn.org.dalrifen.solterex.utils.ActivityStack
import cn.org.dalrifen.solterex.utils.DeepLinkHelper
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity
import cn.org.dalrifen.solterex.view.activity.ChangePhoneActivity
import cn.org.dalrifen.solterex.view.activity.ExamWebActivity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor

@Interceptor(priority = 1, name = "interceptorJump")
class JumpInterceptor : IInterceptor {

    override fun init(context: Context?) {}

    /**
     * When a route is intercepted, neither onContinue nor onInterrupt is called on the callback;
     * the log line is the only trace here.
     */
    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        if (shouldIntercept(postcard)) {
            LogUtils.logInfo("触发路由拦截器[RouteInterceptorJump]的拦截")
            return
        }
        callback.onContinue(postcard)
    }

    private fun shouldIntercept(postcard: Postcard): Boolean {
        // Unlisted paths return false and continue unchanged; the AI home, job exam and
        // investigation paths are blocked only for a logged-out user, with no other action taken.
        return when (postcard.path) {
            "/app/yimiTask" -> handleYimiTask()
            "/app/webView" -> handleWebView(postcard)
            "/app/aiHome", "/app/jobExam", "/app/myInvestigation" -> isLoggedOut()
            "/app/selectPublishUgcVideo" -> handleSelectVideo(postcard)
            "/app/ebookCategoryList",
            "/app/ebookTag",
            "/app/ebookManageList",
            "/app/ebookReadHistory",
            "/app/ebookDetailHome",
            "/app/ebookReadDetail" -> openEbookPage()
            else -> false
        }
    }

    /**
     * Returns true exactly when the dialog is offered, so a user without a valid phone is stopped
     * from entering and asked to change it instead.
     */
    private fun handleYimiTask(): Boolean {
        val hasValidPhone = UserSessionHelper.hasValidPhone()
        if (!hasValidPhone) {
            // With no top activity the route is still blocked, since the return value depends only
            // on the phone check, but no dialog appears.
            ActivityStack.getInstance().topActivity?.let { activity ->
                activity.runOnUiThread { showChangePhoneDialog(activity) }
            }
        }
        return !hasValidPhone
    }

    private fun isLoggedOut(): Boolean =
        !LoginChecker.isLoggedIn()

    private fun openEbookPage(): Boolean {
        // Every ebook path is blocked and replaced by the ebook notice page, which opens
        // asynchronously after true has already been returned.
        ThreadUtils.runAsync { openH5Home() }
        return true
    }

    /**
     * The result is decided before returning, so it always reflects the branches below.
     */
    private fun handleWebView(postcard: Postcard): Boolean {
        // A missing parameter, a failed parse or a null urlStr leaves this false, so the original
        // web view route goes on.
        var result = false
        run {
            val paramJson = postcard.getRouteParam() ?: return@run
            val h5Params = JsonUtils.fromJsonWithType<H5Params>(paramJson, H5Params::class.java)
            val urlStr = h5Params?.urlStr ?: return@run
            val uri = Uri.parse(urlStr)
            val version = getQueryParam(uri, VERSION_PARAM)
            // Checks run in order, so a URL carrying yszJsVersion=v0 goes to /app/webViewOld even
            // when its host would also match a later branch.
            when {
                VERSION_V0 == version -> {
                    RouteHelper.openRouteChecked("/app/webViewOld", paramJson, true)
                    result = true
                }
                KSBAO_HOST == uri.host -> {
                    ExamWebActivity.start(ActivityStack.getInstance().topActivity, urlStr)
                    result = true
                }
                urlStr.contains("ai-h5/index.html") -> {
                    // A missing or non-integer from4 such as "abc" becomes -100.
                    val from4 = getQueryParam(uri, "from4")?.toIntOrNull() ?: -100
                    DeepLinkHelper.openAiHome(ActivityStack.getInstance().topActivity, from4)
                    result = true
                }
                isWhitelistedHost(uri.host, urlStr) -> {
                    // For whitelisted URLs the phone check decides: with a valid phone this is
                    // false and the route proceeds; without one the change-phone dialog is offered
                    // and the route is blocked.
                    result = handleYimiTask()
                }
                urlStr.contains("ai-h5/index.html") -> {
                    val topActivity = ActivityStack.getInstance().topActivity
                    val from4 = uri.getQueryParameter("from4")?.toIntOrNull() ?: -100
                    DeepLinkHelper.openAiHome(topActivity, from4)
                    result = true
                }
            }
        }
        return result
    }

    private fun isWhitelistedHost(host: String?, urlStr: String): Boolean {
        // The hosts are matched as substrings of the host, while the third test looks at the whole
        // URL string, so the path matters only there.
        return host?.contains("dut.medsite.example") == true ||
                host?.contains("shop-mall.medsite.example") == true ||
                urlStr.contains("web.medsite.example/member/")
    }

    /**
     * Always intercepts; the label stays null when there is no parameter or it fails to parse, and
     * the album screen opens anyway.
     */
    private fun handleSelectVideo(postcard: Postcard): Boolean {
        var label: UgcVideoSubjectLabel? = null
        run {
            postcard.getRouteParam()?.let {
                label = JsonUtils.fromJsonWithType(it, UgcVideoSubjectLabel::class.java)
            }
        }
        ShowAlbumVideoActivity.launch(
            ActivityStack.getInstance().topActivity,
            label
        )
        return true
    }

    companion object {
        private fun showChangePhoneDialog(activity: Activity) {
            // Only the right button has an action, which opens ChangePhoneActivity from the same
            // activity that showed the dialog.
            DialogHelper.createDoubleButtonDialog(
                activity,
                R.string.dialog_title_tips,
                R.string.dialog_change_phone,
                R.string.button_confirm,
                object : DialogHelper.DialogCallback() {
                    override fun onRightClick(dialog: DialogInterface) {
                        ChangePhoneActivity.start(activity)
                    }
                }
            )
        }

        private fun openH5Home() {
            // Runs on the async thread and reads the top activity at that moment, which may be
            // null, passing it on unchanged.
            val topActivity = ActivityStack.getInstance().topActivity
            BaseH5Activity.openWithDefaults(topActivity, null, UrlConfig.ebookNoticeUrl)
        }

    }

}
