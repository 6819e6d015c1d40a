/*
 * Routes the app's H5 (web) pages to one of two screen families, depending on whether the URL
 * carries the v0 version marker. Each entry point calls isV0Url first. URLs without the marker go
 * to BaseH5Activity or its newer siblings, which take data through their own helpers and a
 * ShareBean. Marked URLs go to the older web activities, which read plain "base_web_*" intent
 * extras. setAdWebClass and setSurveyIntent only fill an Intent for the caller to start, and
 * getCollegeFragment returns a Fragment. The object keeps no mutable state.
 */
package cn.org.dalrifen.solterex.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.DSUrl
import cn.org.dalrifen.solterex.engine.bean.ShareBean
import cn.org.dalrifen.solterex.user.operation.UserOperateConstants
import cn.org.dalrifen.solterex.utils.aes.AES
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity
import cn.org.dalrifen.solterex.view.activity.YiMiMallWebActivity
import cn.org.dalrifen.solterex.view.activity.web.CollegeAcitivity
import cn.org.dalrifen.solterex.view.activity.web.NormalWebActivity
import cn.org.dalrifen.solterex.view.activity.web.SurveyDetailNewWebActivity
import cn.org.dalrifen.solterex.view.activity.web.SurveyDetailWebActivity
import cn.org.dalrifen.solterex.view.activity.web.WebViewNewActivity
import cn.org.dalrifen.solterex.view.fragment.CollegeFragment
import cn.org.dalrifen.solterex.view.fragment.CollegeNewFragment

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.security.InvalidKeyException

import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException

/**
 * 跳转H5页面的统一入口，根据url中的版本参数选择新旧页面
 */
object TempJumpH5Util {

    private const val TEMP_JS_INTERACTION_FLAG = "tempJSInteractionFlag=v1"
    private const val YSZ_JS_VERSION_PARAM = "yszJsVersion=v0"

    /**
     * 判断url是否包含版本参数
     */
    fun isV0Url(url: String?): Boolean {
        // A null URL yields false, so callers treat it as a new-style page. The check is a plain
        // substring test anywhere in the URL, including after a "#".
        return url?.contains(YSZ_JS_VERSION_PARAM) ?: false
    }

    @JvmStatic
    @JvmOverloads
    fun getCollegeFragment(url: String, isV1: Boolean = false, isLogin: Boolean = false): Fragment {
        // Without the v0 marker this picks CollegeNewFragment, otherwise the old CollegeFragment.
        // The old factory's result is asserted non-null with !!, so a null from it throws here.
        return if (!isV0Url(url)) {
            return CollegeNewFragment.newInstance(url, isV1, isLogin)
        } else {
            return CollegeFragment.newInstance(url, isV1, isLogin)!!
        }
    }

    @JvmStatic
    fun setAdWebClass(
        container: Context?, title: String?, url: String?, shareTitle: String?, shareContent: String?,
        sharePic: String?, shareUrl: String?,
    ): Intent? {
        // Returns null instead of an Intent when there is no URL to load or no context to bind the
        // class to, so callers must null-check before starting it.
        if (url.isNullOrEmpty() || container == null) return null
        val intent = Intent()
        if (!isV0Url(url)) {
            intent.setClass(container, BaseH5Activity::class.java)
            // A null title becomes an empty string for the new page. The old branch below passes
            // the title and share fields through as they are, nulls included.
            BaseH5Activity.setIntentData(
                intent, if (title == null) "" else title, url,
                ShareBean(shareTitle, shareContent, sharePic, shareUrl)
            )
        } else {
            intent.setClass(container, NormalWebActivity::class.java)
            intent.putExtra("base_web_title", title)
            intent.putExtra("base_web_url", url)
            intent.putExtra("base_web_share_title", shareTitle)
            intent.putExtra("base_web_share_content", shareContent)
            intent.putExtra("base_web_share_pic", sharePic)
            intent.putExtra("base_web_share_url", shareUrl)
        }
        return intent
    }

    @JvmStatic
    @JvmOverloads
    @Throws(
        UnsupportedEncodingException::class,
        InvalidKeyException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class
    )
    /**
     * Fills the caller's Intent in place and starts nothing. The declared exceptions come from the
     * URL-encoding and AES steps, which run only on the old branch.
     */
    fun setSurveyIntent(
        url: String, intent: Intent, activity: Activity,
        title: String, shareContent: String? = null, sharePic: String? = null, shareUrl: String? = null,
        shareTitle: String,
    ) {
        if (!isV0Url(url)) {
            //新版本H5处理
            intent.setClass(activity, SurveyDetailNewWebActivity::class.java)
            BaseH5Activity.setIntentData(
                intent,
                title,
                url,
                ShareBean(
                    title,
                    shareContent ?: "",
                    sharePic ?: "",
                    if (StringUtil.isLegalUrl(shareUrl)) shareUrl else url
                ),
                isFullScreen = false
            )
        } else {
            intent.setClass(activity, SurveyDetailWebActivity::class.java)
            intent.putExtra("base_web_title", title)
            var tempShareTitle = title
            // An empty shareTitle falls back to the page title.
            if (shareTitle.isNotEmpty()) {
                tempShareTitle = shareTitle
            }
            intent.putExtra("base_web_share_title", tempShareTitle)
            var destUrl = url
            // 没有uid并且url中有#的情况下，拼接uid
            val hasUid = url.contains("uid=")
            val indexHashTag = url.indexOf("#")
            // When no "uid=" appears and the URL has a "#", a timestamp and the encrypted,
            // URL-encoded user id are spliced in just before the fragment. For example,
            // "page?id=1#/q" becomes "page?id=1&t=<millis>&uid=<enc>#/q". URLs without "#" pass
            // through unchanged.
            if (!hasUid && indexHashTag > -1) {
                val tempUid = URLEncoder.encode(
                    AES.encryptNew(DSApplication.userInfo.uid.toString()), "utf-8"
                )
                destUrl = (url.substring(0, indexHashTag) + "&t=" +
                    System.currentTimeMillis() + "&uid=" + tempUid + url.substring(
                    indexHashTag
                ))
            }
            intent.putExtra("base_web_url", destUrl)
            intent.putExtra("base_web_share_content", shareContent ?: "")
            // Unlike the new branch, a null shareUrl falls back to the original URL with no
            // legality check, and the fallback uses the URL from before the uid splice.
            intent.putExtra("base_web_share_url", shareUrl ?: url)
            intent.putExtra("base_web_share_pic", sharePic ?: "")
        }
    }


    @JvmStatic
    fun toCollegeActivity(
        context: Context?,
        url: String
    ) {
        if (context == null) return
        if (!isV0Url(url)){
            // New pages start through BaseH5Activity with only the URL. Old ones get
            // CollegeAcitivity with the URL as the single extra.
            BaseH5Activity.start(context, url = url)
        } else {
            val toCollege = Intent(context, CollegeAcitivity::class.java)
            toCollege.putExtra("base_web_url", url)
            context.startActivity(toCollege)
        }
    }

    @JvmStatic
    fun toDeleteAccountActivity(context: Context?) {
        // Returns before any context check when UserOperateConstants.checkOperate() reports false.
        // The timestamp query parameter makes the URL differ on each call, down to the
        // millisecond.
        if (!UserOperateConstants.checkOperate()) return
        context?.let {
            BaseH5Activity.startAct(
                it,
                it.getString(R.string.remove_account),
                DSUrl.DELETE_ACCOUNT_URL + "?timestamp=${System.currentTimeMillis()}"
            )
        }
    }

    @JvmStatic
    fun toLoginPolicyActivity(context: Context?) {
        context?.let {
            // The policy, privacy and term pages go to WebViewNewActivity with interception set to
            // true, whatever the v0 marker says.
            WebViewNewActivity.launch(
                it,
                context.getString(R.string.login_policy_title),
                DSUrl.LOGIN_POLICY_URL,
                true
            )
        }
    }

    @JvmStatic
    fun toNativeWebActivity(context: Context?, title: String?, url: String, isIntercept: Boolean = true) {
        context?.let {
            WebViewNewActivity.launch(it, title ?: "", url, isIntercept)
        }
    }

    @JvmStatic
    fun toNoShareWebActivity(context: Context?, title: String?, url: String?) {
        if (context == null) return
        // A missing URL shows a toast instead of opening a blank page.
        if (url.isNullOrEmpty()) {
            ToastHelper.show(context, R.string.lack_of_necessary_parameters)
            return
        }
        if (!isV0Url(url)) {
            BaseH5Activity.startAct(context, title, url)
        } else {
            NormalWebActivity.startWebActivityNoShare(context, url, title)
        }
    }

    @JvmStatic
    fun toNormalWebActivity(
        context: Context?,
        title: String?,
        url: String,
        shareTitle: String?,
        shareContent: String?,
        sharePic: String?,
        shareUrl: String?
    ) {
        if (context == null) return
        if (!isV0Url(url)) {
            // A null sharePic becomes "" and a null shareUrl falls back to the page URL.
            // shareTitle and shareContent pass through as null if given that way.
            BaseH5Activity.openH5PageWithShare(
                context, title ?: "", url,
                ShareBean(shareTitle, shareContent, sharePic ?: "", shareUrl ?: url)
            )
        } else {
            // The old activity takes the share fields in a different order from this method's
            // parameters: url, title, shareTitle, shareUrl, shareContent, sharePic, then false.
            NormalWebActivity.startShareWebActivity(context, url, title, shareTitle, shareUrl, shareContent, sharePic, false)
        }
    }

    @JvmStatic
    fun toPrivacyTermActivity(context: Context?) {
        context?.let {
            WebViewNewActivity.launch(
                it,
                context.getString(R.string.privacy_term),
                DSUrl.PRIVACY_URL,
                true
            )
        }
    }

    @JvmStatic
    fun toPushWebActivity(context: Context?, title: String?, des: String, url: String) {
        if (context == null) return
        if (!isV0Url(url)) {
            BaseH5Activity.openH5PageWithShare(
                context,
                title ?: "",
                url,
                ShareBean(title ?: "", des, url)
            )
        } else {
            val i = Intent(context, NormalWebActivity::class.java)
            i.putExtra("base_web_url", url)
            i.putExtra("base_web_title", title)
            i.putExtra("base_web_share_content", des)
            context.startActivity(i)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun toSurveyDetailWebActivity(
        context: Context?, title: String?, url: String, shareContent: String? = "", shareUrl: String? = "",
        sharePic: String? = "", shareTitle: String = ""
    ) {
        context?.let {
            // A null or empty title is replaced by the research_page string before either branch
            // runs.
            val tempTitle = if (title.isNullOrEmpty()) context.resources.getString(R.string.research_page) else title
            if (!isV0Url(url)) {
                SurveyDetailNewWebActivity.launch(
                    it, tempTitle ?: "", url, shareContent ?: "", shareUrl ?: url, sharePic, shareTitle
                )
            } else {
                it.startActivity(SurveyDetailWebActivity.buildSurveyIntent(
                    it, tempTitle, url, shareContent, shareUrl, sharePic, shareTitle
                ))
            }
        }
    }

    @JvmStatic
    fun toTermActivity(context: Context?) {
        context?.let {
            WebViewNewActivity.launch(
                it,
                context.getString(R.string.user_agreement),
                DSUrl.TERM_URL,
                true
            )
        }
    }

    @JvmStatic
    fun toYiMiMallWebActivity(activity: Activity?, title: String?, url: String) {
        activity?.let {
            val intent = Intent()
            if (!isV0Url(url)) {
                intent.setClass(activity, BaseH5Activity::class.java)
                // Both branches use request code 3, so the caller's onActivityResult sees the same
                // code whichever page was opened.
                BaseH5Activity.startActForResult(
                    activity,
                    title ?: "",
                    url,
                    requestCode = 3
                )
            } else {
                intent.setClass(it, YiMiMallWebActivity::class.java)
                intent.putExtra("base_web_title", title)
                intent.putExtra("base_web_url", url)
                activity.startActivityForResult(intent, 3)
            }
        }
    }

    fun toSearchFeedbackActivity(context: Context?, searchWord: String, appType: Int) {
        context?.let {
            BaseH5Activity.startAct(
                it,
                context.getString(R.string.search_feedback),
                DSUrl.SEARCH_FEEDBACK_URL + searchWord + "&domain=" + appType
            )
        }
    }

}
