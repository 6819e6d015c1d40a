/*
 * Decides, for each ARouter navigation, whether to let it through or to stop it and start
 * something else instead. process asks shouldInterceptRoute, which switches on the postcard path.
 * Some paths are blocked on a permission or phone-binding check, some always launch a replacement
 * screen, and the generic web view path inspects the URL inside its route parameter. That
 * parameter is the JSON string read from the rk extra by getRouteParam. Replacement screens start
 * from the top activity of ActivityStack, and a true result makes process interrupt the original
 * route.
 */
package cn.org.dalrifen.solterex.route.interceptor

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.net.Uri

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.common.CommonHelper
import cn.org.dalrifen.solterex.engine.DSUrl
import cn.org.dalrifen.solterex.engine.bean.H5Params
import cn.org.dalrifen.solterex.engine.manager.DialogManager
import cn.org.dalrifen.solterex.route.ArouterHelper
import cn.org.dalrifen.solterex.ugc.video.ShowAlbumVideoActivity
import cn.org.dalrifen.solterex.ugc.video.publish.UgcVideoSubjectLabel
import cn.org.dalrifen.solterex.user.operation.UserOperateConstants
import cn.org.dalrifen.solterex.utils.ActivityStack
import cn.org.dalrifen.solterex.utils.JsonUtil
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.UserUtils
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity
import cn.org.dalrifen.solterex.view.activity.ChangePhoneActivity
import cn.org.dalrifen.solterex.view.activity.ExamWebActivity

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor

/**
 * ARouter interceptor: an intercepted path is interrupted, so it never opens its original target.
 */
@Interceptor(name = "interceptorJump", priority = 1)
class RouteInterceptorJump : IInterceptor
{
    // Returns true whenever a phone must be bound, even if there is no top activity and so no
    // dialog appears. runOnUiThread moves the dialog onto the activity's UI thread whatever thread
    // process runs on.
    private fun checkBindPhone(): Boolean
    {
        return if (UserUtils.shouldBindPhone())
        {
            ActivityStack.getInstance().topActivity?.let { activity ->
                activity.runOnUiThread {
                    showBindPhoneDialog(activity)
                }
            }
            true
        } else
        {
            false
        }
    }

    // Only onConfirm is overridden, and it opens ChangePhoneActivity from the same activity.
    private fun showBindPhoneDialog(activity: Activity)
    {
        DialogManager.showPromptDialogWithConfirmCallback(activity,
                R.string.bind_phone_use_more_features,
                R.string.confirm,
                R.string.cancel,
                object : DialogManager.ConfirmCancelCallback()
                {
                    override fun onConfirm(di: DialogInterface)
                    {
                        ChangePhoneActivity.start(activity)
                    }

                })
    }

    private fun isOperateDenied(): Boolean
    {
        return !UserOperateConstants.checkOperate()
    }

    // Every ebook path is sent to the full-screen H5 page at DSUrl.ebookOfflineUrl. The result is
    // true once catchRun returns, so the original ebook screen never opens.
    private fun openOfflineEbook(): Boolean
    {
        CommonHelper.catchRun({
            BaseH5Activity.openH5PageFull(
                    ActivityStack.getInstance().topActivity,
                    null,
                    DSUrl.ebookOfflineUrl,
                    null,
                    false)
        })
        return true
    }

    private fun shouldInterceptRoute(
            postcard: Postcard): Boolean
    {
        return when (postcard.path)
        {
            "/app/jobExam",
            "/app/myInvestigation"
            -> isOperateDenied()

            "/app/selectPublishUgcVideo"
            -> {
                // Stays null when the route has no rk extra or parsing yields nothing, and the
                // album screen then launches without a subject label.
                var subjectLabel: UgcVideoSubjectLabel? = null
                CommonHelper.catchRun({
                    postcard.getRouteParam()?.let {
                        subjectLabel = JsonUtil.json2Object(it,
                                UgcVideoSubjectLabel::class.java)
                    }
                })
                ShowAlbumVideoActivity.launch(
                        ActivityStack.getInstance().topActivity, subjectLabel)
                true
            }

            "/app/ebookReadDetail",
            "/app/ebookManageList",
            "/app/ebookDetailHome",
            "/app/ebookReadHistory",
            "/app/ebookCategoryList",
            "/app/ebookTag" ->
            {
                openOfflineEbook()
            }
            "/app/webView"  ->
            {
                // 旧版JS协议的页面走旧版webview，考试域名走考试页面
                var isIntercepted = false
                CommonHelper.catchRun({
                    // Without a route parameter the block exits early and isIntercepted stays
                    // false, so the normal web view opens.
                    val routeParam = postcard.getRouteParam() ?: return@catchRun
                    val params = JsonUtil.json2Object<H5Params>(routeParam, H5Params::class.java)
                    params?.let {
                        val url = it.urlStr
                        url?.run {
                            val uri = Uri.parse(this)
                            val jsVersion: String? = uri.getQueryParameter(jsVersionKey)
                            // Order matters: the JS version is checked first, so a URL with
                            // yszJsVersion=v0 goes to /app/webViewOld even on the exam host. A URL
                            // on the exam host without that parameter reaches the second branch
                            // and opens ExamWebActivity.
                            when {
                                oldJsVersion == jsVersion ->
                                {
                                    // The unchanged rk JSON is passed on to the old web view
                                    // route.
                                    ArouterHelper.start("/app/webViewOld",
                                            routeParam,
                                            true)
                                    isIntercepted = true
                                }
                                examHost == uri.host ->
                                {
                                    ExamWebActivity.start(
                                            ActivityStack.getInstance().topActivity,
                                            this)
                                    isIntercepted = true
                                }
                                // For these domains the route is stopped only while a phone must
                                // be bound; otherwise it continues to the normal web view.
                                isYxjDomain(uri.host, this) ->
                                {
                                    isIntercepted = checkBindPhone()
                                }
                                else                       ->
                                {
                                }
                            }
                        }
                    }
                })
                // A URL that matches no branch, or a null urlStr or params, leaves this false and
                // the route proceeds.
                isIntercepted
            }

            "/app/yimiTask" ->
            {
                // Blocked only while phone binding is required, and the bind prompt is shown
                // instead.
                checkBindPhone()
            }
            else            -> false
        }
    }

    // These are substring checks, not exact host equality: any host containing either name
    // matches, and the member path is matched anywhere in the full URL, which also covers a null
    // host.
    private fun isYxjDomain(host: String?, url: String) =
            (host?.contains("dut.dalrifen.org.cn") == true ||
                    host?.contains("yxj-mall.dalrifen.org.cn") == true ||
                    url.contains("web.dalrifen.org.cn/member/"))

    override fun init(context: Context?)
    {
    }

    override fun process(
            postcard: Postcard, callback: InterceptorCallback)
    {
        // An intercepted route ends here: ARouter's chain waits for onContinue or onInterrupt.
        if (shouldInterceptRoute(postcard))
        {
            LogUtils.e("触发路由拦截器[RouteInterceptorJump]的拦截")
            callback.onInterrupt(null)
        } else
        {
            callback.onContinue(postcard)
        }
    }

}

const val OLD_JS = "yszJsVersion=v0"

private const val jsVersionKey = "yszJsVersion"

private const val oldJsVersion = "v0"

/**
 * Compared with uri.host by exact equality, unlike the substring checks in isYxjDomain.
 */
private const val examHost = "doctor.ksbao.com"

/**
 * Null when the postcard has no extras or no rk string in them.
 */
fun Postcard.getRouteParam():String? = extras?.getString("rk")
