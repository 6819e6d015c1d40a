/*
 * Opens web pages and builds web intents and fragments, choosing the target by whether the URL
 * contains YSZ_JS_VERSION_MARKER. Marked URLs go to the app's own web activities or fragment, with
 * title, URL and share data passed as "base_web_*" extras. All other URLs go through
 * BaseH5Activity helpers, with share fields bundled in a ShareBean. Most entry points return
 * silently on a null context or activity, and openNormalWebUrl shows a toast on an empty URL
 * instead.
 */
package cn.org.dalrifen.solterex.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import cn.org.dalrifen.solterex.utils.ApiUrlConstants
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.ShareBean
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity
import cn.org.dalrifen.solterex.view.activity.YiMiMallWebActivity
import cn.org.dalrifen.solterex.view.activity.web.CollegeAcitivity
import cn.org.dalrifen.solterex.view.activity.web.NormalWebActivity
import cn.org.dalrifen.solterex.view.activity.web.SurveyDetailNewWebActivity
import cn.org.dalrifen.solterex.view.activity.web.SurveyDetailWebActivity
import cn.org.dalrifen.solterex.view.activity.web.WebViewNewActivity
import cn.org.dalrifen.solterex.view.fragment.WebSearchFragment
import cn.org.dalrifen.solterex.view.fragment.WebViewFragment
import crypto.CryptoUtils

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.security.InvalidKeyException

import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException

object WebNavigator {
    const val YSZ_JS_VERSION_MARKER = "yszJsVersion=v0"
    const val TEMP_INTERACTION_FLAG = "tempJSInteractionFlag=v1"

    @JvmStatic
    fun openWebPage(activity: Activity?, title: String?, url: String) {
        activity ?: return
        val intent = Intent()
        // Both branches start for result with request code 3, so the caller's result handling sees
        // the same code whichever activity opens.
        if (!isYszUrl(url)) {
            intent.setClass(activity, BaseH5Activity::class.java)
            BaseH5Activity.startForResultWithDefaults(
                activity,
                title.orEmpty(),
                url,
                null,
                false,
                3
            )
            return
        }

        intent.setClass(activity, YiMiMallWebActivity::class.java)
        intent.putExtra("base_web_title", title)
        intent.putExtra("base_web_url", url)
        activity.startActivityForResult(intent, 3)
    }

    @JvmStatic
    fun openTermsPage(mContext: Context?) {
        // The terms, login policy and privacy pages all open in WebViewNewActivity with flag true;
        // a null URL constant becomes an empty string.
        mContext?.let {
            WebViewNewActivity.launch(
                it,
                it.getString(R.string.service_agreement), ApiUrlConstants.TERM_URL.orEmpty(), true
            )
        }
    }

    @JvmStatic
    @JvmOverloads
    fun getWebFragment(url: String, flag: Boolean = false, extraFlag: Boolean = false): Fragment {
        return if (isYszUrl(url)) {
            // The !! throws a NullPointerException if newInstance returns null.
            WebViewFragment.newInstance(url, flag, extraFlag)!!
        } else {
            WebSearchFragment.newInstance(url, flag, extraFlag)
        }
    }

    @JvmStatic
    fun buildWebIntent(
        context: Context?, title: String?, url: String?,
        shareTitle: String?, shareContent: String?, sharePic: String?, shareUrl: String?
    ): Intent? {
        // Returns the intent without starting it; null tells the caller there is nothing to open.
        if (url.isNullOrEmpty() || context == null) {
            return null
        }
        val intent = Intent()
        if (!isYszUrl(url)) {
            intent.setClass(context, BaseH5Activity::class.java)
            BaseH5Activity.fillIntent(
                intent, title.orEmpty(), url,
                ShareBean(shareTitle, shareContent, sharePic, shareUrl)
            )
            return intent
        }
        // The marked branch writes every share field as its own extra, null values included.
        intent.setClass(context, NormalWebActivity::class.java)
        intent.putExtra("base_web_title", title)
        intent.putExtra("base_web_url", url)
        intent.putExtra("base_web_share_title", shareTitle)
        intent.putExtra("base_web_share_content", shareContent)
        intent.putExtra("base_web_share_pic", sharePic)
        intent.putExtra("base_web_share_url", shareUrl)
        return intent
    }

    /**
     * 只填充传入的 intent，不负责启动页面
     */
    @JvmStatic
    @JvmOverloads
    @Throws(
        UnsupportedEncodingException::class,
        InvalidKeyException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class
    )
    fun setupSurveyIntent(
        url: String, intent: Intent, activity: Activity, title: String,
        share: String? = null, sharePic: String? = null, shareUrl: String? = null,
        shareTitle: String
    ) {
        // Outside marked URLs the share link is shareUrl only when it passes isHttpUrl; otherwise
        // it is the page URL.
        if (!isYszUrl(url)) {
            intent.setClass(activity, SurveyDetailNewWebActivity::class.java)
            BaseH5Activity.startH5WithShareAndAllFlags(
                intent, title, url,
                ShareBean(
                    title, share.orEmpty(), sharePic.orEmpty(),
                    if (AppTextUtils.isHttpUrl(shareUrl)) shareUrl else url
                ),
                false, false, false
            )
            return
        }
        intent.setClass(activity, SurveyDetailWebActivity::class.java)
        intent.putExtra("base_web_title", title)
        // An empty shareTitle falls back to the page title.
        intent.putExtra("base_web_share_title", if (shareTitle.isEmpty()) title else shareTitle)
        var webUrl = url
        val idx = webUrl.indexOf("#")
        // Inserts a timestamp and the encrypted, URL-encoded uid just before the fragment, and
        // only when the URL has a '#' and no "uid=" yet. For example, "h/p?yszJsVersion=v0#/s"
        // becomes "h/p?yszJsVersion=v0&t=<millis>&uid=<enc>#/s". Encryption or encoding failures
        // propagate as the declared exceptions.
        if (!url.contains("uid=") && idx > -1) {
            val uid =
                URLEncoder.encode(
                    CryptoUtils.encrypt(DSApplication.userInfo.uid.toString()),
                    "utf-8"
                )
            webUrl = (webUrl.substring(0, idx) + "&t=" + System.currentTimeMillis()
                    + "&uid=" + uid + webUrl.substring(idx))
        }
        intent.putExtra("base_web_url", webUrl)
        intent.putExtra("base_web_share_content", share.orEmpty())
        // Unlike the other branch, shareUrl here is not checked with isHttpUrl; only null falls
        // back to url.
        intent.putExtra("base_web_share_url", shareUrl ?: url)
        intent.putExtra("base_web_share_pic", sharePic.orEmpty())
    }

    @JvmStatic
    fun openMultipleLinksStage(mContext: Context?, url: String) {
        if (mContext == null) {
            return
        }
        if (!isYszUrl(url)) {
            BaseH5Activity.startWithDefaults(mContext, null, url)
        } else {
            // Marked URLs open CollegeAcitivity with only the URL and no title.
            val intent = Intent(mContext, CollegeAcitivity::class.java)
            intent.putExtra("base_web_url", url)
            mContext.startActivity(intent)
        }
    }

    @JvmStatic
    fun openLoginPolicy(mContext: Context?) {
        mContext?.let {
            WebViewNewActivity.launch(
                it, it.getString(R.string.login_policy_title),
                ApiUrlConstants.LOGIN_POLICY_URL.orEmpty(), true
            )
        }
    }

    @JvmStatic
    fun openWebActivity(context: Context?, title: String?, url: String, flag: Boolean = true) {
        if (context == null) {
            return
        }
        WebViewNewActivity.launch(context, title.orEmpty(), url, flag)
    }

    @JvmStatic
    fun openNormalWebUrl(
        mContext: Context?,
        title: String?,
        url: String?
    ) {
        if (mContext == null) {
            return
        }
        // An empty URL opens nothing and only shows a toast.
        if (url.isNullOrEmpty()) {
            ToastUtils.show(mContext, R.string.not_start_normal_web_activity)
        } else if (!isYszUrl(url)) {
            BaseH5Activity.startWithDefaults(mContext, title, url)
        } else {
            NormalWebActivity.startWebActivityNoShare(mContext, url, title)
        }
    }

    @JvmStatic
    fun openUrlWithShare(
        mContext: Context?, title: String?, url: String,
        shareTitle: String?, content: String?, sharePic: String?, shareUrl: String?
    ) {
        if (mContext == null) {
            return
        }
        if (!isYszUrl(url)) {
            BaseH5Activity.startWithDefaults(
                mContext, title.orEmpty(), url,
                ShareBean(shareTitle, content, sharePic.orEmpty(), shareUrl ?: url)
            )
        } else {
            NormalWebActivity.startShareWebActivity(
                mContext, url, title,
                shareTitle, shareUrl, content, sharePic, false
            )
        }
    }

    @JvmStatic
    fun openPrivacyPolicy(mContext: Context?) {
        mContext?.let {
            WebViewNewActivity.launch(
                it, it.getString(R.string.privacy_policy),
                ApiUrlConstants.PRIVACY_URL.orEmpty(), true
            )
        }
    }

    @JvmStatic
    fun openWebWithDescription(context: Context?, title: String?, des: String, url: String) {
        if (context == null) {
            return
        }
        if (!isYszUrl(url)) {
            val pageTitle = title.orEmpty()
            BaseH5Activity.startWithDefaults(context, pageTitle, url, ShareBean(pageTitle, des, url))
            return
        }
        // Marked URLs get only the description as share content; no share title, picture or link
        // extra is set.
        val intent = Intent(context, NormalWebActivity::class.java)
        intent.putExtra("base_web_url", url)
        intent.putExtra("base_web_title", title)
        intent.putExtra("base_web_share_content", des)
        context.startActivity(intent)
    }

    @JvmStatic
    @JvmOverloads
    fun openWebSurvey(
        context: Context?, title: String?, url: String,
        subtitle: String? = "", shareUrl: String? = "", sharePic: String? = "",
        shareTitle: String = ""
    ) {
        if (context == null) {
            return
        }
        // A null or empty title becomes the research_page string for both targets.
        val pageTitle = if (title.isNullOrEmpty()) context.resources.getString(R.string.research_page) else title
        if (!isYszUrl(url)) {
            // The defaults are empty strings, not null, so shareUrl ?: url keeps an omitted
            // shareUrl empty rather than using url.
            SurveyDetailNewWebActivity.launch(
                context, pageTitle, url, subtitle.orEmpty(), shareUrl ?: url, sharePic, shareTitle
            )
            return
        }
        // In this branch subtitle and sharePic are passed on as they are, possibly null.
        SurveyDetailWebActivity.startVipSurvey(
            context, pageTitle, url, subtitle, shareUrl, sharePic, shareTitle
        )
    }

    fun isYszUrl(url: String?): Boolean {
        // Matches the marker anywhere in the string; null counts as unmarked.
        return url?.contains(YSZ_JS_VERSION_MARKER) ?: false
    }

    fun openSearch(context: Context?, searchWord: String, domain: Int) {
        if (context == null) {
            return
        }
        BaseH5Activity.startWithDefaults(
            context, context.getString(R.string.search_feedback),
            ApiUrlConstants.SEARCH_URL + searchWord + "&domain=" + domain
        )
    }
}
