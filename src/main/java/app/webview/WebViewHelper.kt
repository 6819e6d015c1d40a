/*
 * Gathers WebView setup, content loading, resource caching and link checking in one object whose
 * only state is the user-agent string. setupWebView configures scroll bars and settings, records
 * the original user agent and appends USER_AGENT_SUFFIX; destroyWebView tears a view down. Article
 * HTML goes through rewriteImageTags, which moves each image URL into alt and shows a bundled
 * placeholder, and replaceImagesWithAlt later puts the real URLs back. loadCachedResource serves
 * .js and .css requests from MD5-named files, or starts a download for the next request.
 * checkUrlWhitelist runs its callback directly, after a server lookup, or after a confirm dialog.
 */
package app.webview

import android.content.Context
import android.net.Uri
import android.util.Base64
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.device.ApiResponse2
import app.dialog2.DialogHelper
import api.ApiClient
import app.network.body.UrlBody
import app.presenter.ApiCallback
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.download.CachePaths
import cn.org.dalrifen.solterex.download.DownloadHelper
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.Md5Utils
import cn.org.dalrifen.solterex.utils.webview.WhiteDomainBean
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import android.content.DialogInterface
import java.io.File
import java.io.FileInputStream
import org.jsoup.Jsoup

/**
 * WebView几乎所有重复的、可以统一的设置、共用方法都统一放在这里，避免在各个activity中重复。
 */
object WebViewHelper {
    /**
     * Appended after a space to the WebView's default user agent in setupWebView.
     */
    const val USER_AGENT_SUFFIX = "ysz-8.8.4"
    /**
     * Base URL for loadArticleHtml, so the placeholder image and relative references in article
     * HTML resolve inside the app's bundled assets.
     */
    const val ARTICLE_BASE_URL = "file:///android_asset/article"
    const val PLACEHOLDER_IMAGE_URL = "$ARTICLE_BASE_URL/shape_article_detail_placeholder.png"
    const val EMPTY_PAGE_URL = "$ARTICLE_BASE_URL/empty.html"
    /**
     * Keeps the user agent as it was before the suffix was added; stays null until setupWebView
     * first runs.
     */
    private var userAgent: String? = null

    fun getUserAgent(): String? = userAgent

    /**
     * 首次设置 userAgent 值生效。
     */
    private fun setUserAgent(value: String?) {
        // Only a null or empty stored value can be replaced. Example: the first call stores the
        // default agent, and later calls with any value are ignored.
        if (!userAgent.isNullOrEmpty()) return
        userAgent = value
    }

    @JvmStatic
    fun getPlaceholderImageUrl(): String = PLACEHOLDER_IMAGE_URL

    @JvmStatic
    fun destroyWebView(webView: WebView?) {
        try {
            webView ?: return
            webView.webViewClient = WebViewClient() // 释放WebViewClient
            webView.webChromeClient = null // 释放WebChromeClient
            // The cast throws if the parent is not a ViewGroup; the catch logs it and skips the
            // remaining teardown steps.
            webView.parent?.let {
                (it as ViewGroup).removeView(webView)
            }
            webView.stopLoading()
            webView.settings.javaScriptEnabled = false
            webView.clearView()
            webView.removeAllViews() // 这里再次removeAll一下
            // destroy comes last, after the clients are detached, the view is removed from its
            // parent and loading has stopped.
            webView.destroy()
        } catch (e: Exception) {
            LogUtils.error(e)
        }
    }

    /**
     * Example: "<p>a</p>" becomes "<div style="overflow:hidden"><p>a</p></div>". Any text
     * containing "<html" or "<body" is returned unchanged.
     */
    private fun wrapHtmlFragment(html: String): String =
        if (html.contains("<html") || html.contains("<body")) {
            html
        } else {
            """<div style="overflow:hidden">$html</div>"""
        }

    /**
     * Returns "" for null or empty input. Otherwise the result is Jsoup's whole document,
     * including its <html> element.
     */
    fun rewriteImageTags(html: String?): String {
        if (html.isNullOrEmpty()) {
            return ""
        }
        val doc = Jsoup.parse(html)
        for (element in doc.getElementsByTag("img")) {
            element.attr("maxWidth", "100%").attr("height", "auto")
            // alt now holds the real image URL, which replaceImagesWithAlt copies back into src
            // once the page has loaded.
            element.attr("alt", element.attr("src"))
            element.attr("src", PLACEHOLDER_IMAGE_URL)
        }
        return doc.toString()
    }

    fun applyViewportMode(view: WebView?, enableViewport: Boolean = false) {
        view?.settings?.apply {
            useWideViewPort = enableViewport
            loadWithOverviewMode = enableViewport
        }
    }

    @JvmStatic
    fun loadCachedResource(
        context: Context?,
        url: String?,
        cacheType: Int,
    ): WebResourceResponse? {
        context ?: return null
        // Accepts only strings starting with "http", which covers both http and https. Anything
        // else returns null so the WebView loads it normally.
        if (url?.startsWith("http") != true) {
            return null
        }
        try {
            val path = Uri.parse(url).path
            // The path excludes the query. Example: a URL with path /lib/app.js and query ?v=2
            // counts as JavaScript.
            if (path == null || (!path.endsWith(".js") && !path.endsWith(".css"))) {
                return null
            }
            val isJs = path.endsWith(".js")
            // The whole URL, query included, is hashed, so each version of a file gets its own
            // cache entry.
            val fileName = Md5Utils.getStringMd5(url)
            // cacheType 0 picks the article JS or CSS folder, 1 picks the tumor folder for the
            // type, and any other value gives no interception.
            val directory = when (cacheType) {
                0 -> if (isJs) CachePaths.getArticleJsDir(context) else CachePaths.getArticleCssDir(context)
                1 -> CachePaths.getTumorDir(context, isJs)
                else -> return null
            }
            val cachedFile = File(directory, fileName).takeIf(File::exists)
            if (cachedFile != null) {
                val mimeType = if (isJs) "application/x-javascript" else "text/css"
                return WebResourceResponse(mimeType, "utf-8", FileInputStream(cachedFile))
            }
            // On a miss the file is downloaded to the same path and null is returned, so this
            // request goes to the network and later ones can hit the cache.
            DownloadHelper.startDownload(context, url, directory + File.separator + fileName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Example: "alert(1)" becomes "javascript:(function() { alert(1)})();".
     */
    fun wrapJavascript(script: String): String = "javascript:(function() { $script})();"

    @JvmStatic
    fun createWebView(
        context: Context,
    ): WebView = WebView(context).apply {
        setupWebView(this)
    }

    /**
     * settings的常规设置
     */
    @JvmStatic
    fun setupWebView(
        webView: WebView,
    ) {
        /**
         * 隐藏滚动条
         */
        webView.isHorizontalScrollBarEnabled = false
        webView.isVerticalScrollBarEnabled = false

        /**
         * WebSettings 设置
         */
        webView.settings.apply {
            // 拓展ua
            setUserAgent(userAgentString)
            // The unmodified agent is stored first, so getUserAgent returns the value without the
            // suffix.
            setUserAgentString("$userAgentString $USER_AGENT_SUFFIX")
            javaScriptEnabled = true // 支持js
            // The applyViewportMode call below uses its default false, turning off wide viewport
            // and overview mode.
            domStorageEnabled = true
            // 不允许文件协议页面中的脚本访问其他文件
            allowFileAccessFromFileURLs = false
            // 允许文件协议访问文件
            allowFileAccess = true
            // 不允许文件协议页面中的脚本访问任意来源
            allowUniversalAccessFromFileURLs = false
            // 是否应将视图缩放到适合屏幕的宽度
            applyViewportMode(webView)
            // 控制网页中文字的大小
            textZoom = 100
            // 媒体播放无需用户手势
            mediaPlaybackRequiresUserGesture = false
            // 允许 https 页面加载 http 内容
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            // 第三方cookie设置
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
            setGeolocationEnabled(true)
        }
    }

    /**
     * 设置长按监听，长按事件被直接消费
     */
    fun setupLongClickListener(webView: WebView?) {
        // The listener returns true, so the long press counts as handled and the WebView's own
        // long-press behaviour does not follow.
        webView?.apply {
            isLongClickable = true
            setOnLongClickListener { true }
        }
    }

    @JvmStatic
    fun replaceImagesWithAlt(view: WebView?) {
        if (view != null) {
            // Only images whose src contains the placeholder URL get src set to alt; all other
            // images keep their src.
            val replaceImgUrlJs =
                """javascript:(function(){var objs = document.getElementsByTagName("img"); for(var i=0;i<objs.length;i++)  {     if(objs[i].src.indexOf("${getPlaceholderImageUrl()}")<0) {     } else {         objs[i].src = objs[i].alt;     }}})()"""
            JSHookAop.loadUrl(view, replaceImgUrlJs)
            view.loadUrl(replaceImgUrlJs)
        }
    }

    @JvmStatic
    fun loadHtmlBase64(webView: WebView, html: String) {
        val wrappedHtml = wrapHtmlFragment(html)
        // Base64 encoding means characters such as '#' and '%' in the markup need no URL escaping
        // for loadData.
        val encoded = Base64.encodeToString(wrappedHtml.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
        JSHookAop.loadData(webView, encoded, "text/html; charset=UTF-8", "base64")
        webView.loadData(encoded, "text/html; charset=UTF-8", "base64")
    }

    @JvmStatic
    fun loadArticleHtml(webView: WebView, html: String?) {
        // rewriteImageTags returns a full document, so the div wrapper is added only when the
        // input was null or empty.
        val wrappedHtml = wrapHtmlFragment(rewriteImageTags(html))
        JSHookAop.loadDataWithBaseURL(webView, ARTICLE_BASE_URL, wrappedHtml, "text/html;", "utf-8", null)
        webView.loadDataWithBaseURL(ARTICLE_BASE_URL, wrappedHtml, "text/html;", "utf-8", null)
    }

    /**
     * @param url 待检测的url
     * @param callBack 回调函数，当url不在跳转白名单中的时候，需要弹框确认才能继续后续的操作
     */
    fun checkUrlWhitelist(
        context: BaseActivity,
        url: String?,
        callBack: () -> Unit,
    ) {
        // With nothing to check, the callback runs at once.
        if (url.isNullOrEmpty()) {
            callBack()
            return
        }
        val uri: Uri = Uri.parse(url)
        // A URL without a host gives the string "null", which is not a trusted host, so it goes to
        // the server check.
        val host: String = uri.host.toString()
        LogUtils.info("host -->$host, url-->$url")
        if (DSApplication.trustedHosts.contains(host)) {
            callBack()
            return
        }

        // The server decides asynchronously, and the result arrives in WhitelistCheckCallback.
        context.autoCompose(ApiClient.getInstance().getContentService().checkUrlInWhitelist(UrlBody(url)))
            .subscribe(
                WhitelistCheckCallback(
                    context = context,
                    callback = callBack,
                ),
            )
    }

    /**
     * Maps the whitelist response to either running the callback or asking the user first.
     */
    private class WhitelistCheckCallback(
        private val context: BaseActivity,
        private val callback: () -> Unit,
    ) : ApiCallback<ApiResponse2<WhiteDomainBean>>(ApiCallback.FLAG_NONE, context) {
        /**
         * A failed lookup still proceeds to the callback after the base class has handled the
         * error.
         */
        override fun onFailure(
            errMsg: String,
            errCode: Int,
        ) {
            super.onFailure(errMsg, errCode)
            callback()
        }

        override fun onSuccess(response: ApiResponse2<WhiteDomainBean>) {
            try {
                // Only an explicit true counts as whitelisted; a null body or false shows the
                // confirm dialog.
                if (response.body?.inWhitelist == true) {
                    callback()
                } else {
                    showExitConfirm(context, callback)
                }
            } catch (e: Exception) {
                // If handling throws, the error is logged and the callback is not run.
                LogUtils.error(e)
            }
        }
    }

    private fun showExitConfirm(
        activity: BaseActivity,
        callback: () -> Unit,
    ) {
        DialogHelper.showColoredDialogWithMessage(activity,
            activity.resources.getString(R.string.tv_exit_website_tip),
            object : DialogHelper.DialogCallback() {
                // The left button closes the whole activity, while the right button continues with
                // the callback.
                override fun onLeftClick(di: DialogInterface?) {
                    super.onLeftClick(di)
                    activity.finish()
                }

                override fun onRightClick(di: DialogInterface?) {
                    super.onRightClick(di)
                    callback()
                }
            },
        )
    }
}
