/*
 * Keeps one NestedScrollingWebView that all callers share, created once, handed out once and
 * returned to the pool by release. The view's client intercepts requests whose URL starts with a
 * pseudo host and answers them from the cached js and css directories. preLoadLocalRes loads a
 * page that references every cached file, which warms those files ahead of time. Call init before
 * preLoadLocalRes, which does nothing without a view. Calling getWebView first turns the preload
 * off for good, and release makes the same view available to getWebView again.
 */
package cn.org.dalrifen.solterex.utils.webview

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.download.Constants
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.view.customview.core.view.NestedScrollingWebView
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import java.io.File
import java.io.FileInputStream

@SuppressLint("StaticFieldLeak")
class ArticleDetailWebViewManager private constructor() {

    /**
     * Cleared by the first getWebView or preLoadLocalRes call, so the preload page loads at most
     * once and never into a view that has already been handed out.
     */
    private var needsPreload = true

    companion object {

        /**
         * Static, so every caller of the manager sees the same view until release fails and sets
         * it to null.
         */
        @SuppressLint("StaticFieldLeak")
        private var webView: NestedScrollingWebView? = null

        private const val htmlHead =
                "<!DOCTYPE html>\n" +
                        "<html>\n" +
                        "<head>\n" +
                        "<meta charset=\"utf-8\">\n" +
                        "<meta name=\"viewport\" content=\"initial-scale=1.0, minimum-scale=1.0, " +
                        "maximum-scale=1.0, user-scalable=no\">\n"

        private const val headClose = "</head>\n"

        private const val cssLinkOpen = "\n<link rel=\"stylesheet\" type=\"text/css\" href=\""

        private const val bodyOpen =
                "\n<body class=\"font_m\"><header></header><article></article><footer></footer>\n"

        private const val scriptLinkOpen = "\n<script type=\"text/javascript\" src=\""

        private const val scriptClose = "\"></script>\n"

        private const val bodyClose = "</body>\n</html>\n"

        private const val tagEnd = ">\n"

        private val instance = ArticleDetailWebViewManager()

        @JvmStatic
        fun getInstance() = instance

        /**
         * URLs with this prefix and one of the suffixes below are answered from the cache
         * directories by loadLocalResource when the file exists; the suffix picks the js or the
         * css directory.
         */
        private const val localResPrefix = "http://yszjscss/"
        private const val localJsSuffix = "/local.js"
        private const val localCssSuffix = "/local.css"
    }

    private fun StringBuilder.appendTo(s: String) {
        append(s)
    }

    private fun buildPreloadHtml(): String {
        val html = StringBuilder()

        val jsDir = File(Constants.getArticleCacheJsDir(DSApplication.mCtx))
        val cssDir = File(Constants.getArticleCacheCssDir(DSApplication.mCtx))

        if (cssDir.exists() && cssDir.listFiles().isNotEmpty()) {
            // 存在css文件才拼起来html head，即必要字段
            if (html.isEmpty()) html.appendTo(htmlHead)
            val cssFiles = cssDir.listFiles()
            for (file in cssFiles) {
                html.appendTo(cssLinkOpen)
                html.appendTo(localResPrefix + file.name + "/local.css\"" + tagEnd)
            }
        }
        if (html.isNotEmpty()) {
            html.appendTo(headClose)
            html.appendTo(bodyOpen)
        }
        // The body is opened here only when the css branch did not already open it, so head and
        // body appear exactly once whichever directories hold files.
        if (jsDir.exists() && jsDir.listFiles().isNotEmpty()) {
            if (html.isEmpty()) {
                // html空的话，兜底使用htmlHead
                html.appendTo(htmlHead)
                html.appendTo(headClose)
                html.appendTo(bodyOpen)
            }
            val jsFiles = jsDir.listFiles()
            for (file in jsFiles) {
                html.appendTo(scriptLinkOpen)
                html.appendTo(localResPrefix + file.name + localJsSuffix)
                html.appendTo(scriptClose)
            }
        }
        if (html.isNotEmpty()) {
            html.appendTo(bodyClose)
        }

        return html.toString()
    }

    /**
     * 加载本地资源
     */
    private fun loadLocalResource(url: String?): WebResourceResponse? {
        try {
            var resPath: File? = null
            var mimeType: String? = null
            if (url != null && url.startsWith(localResPrefix)) {
                val pureUrl = url.substring(localResPrefix.length)
                if (pureUrl.endsWith(localJsSuffix)) {
                    resPath = fileInDir(Constants.getArticleCacheJsDir(DSApplication.mCtx),
                            pureUrl.substring(0, pureUrl.length - localJsSuffix.length)
                    )
                    mimeType = "application/x-javascript"
                } else if (pureUrl.endsWith(localCssSuffix)) {
                    resPath = fileInDir(Constants.getArticleCacheCssDir(DSApplication.mCtx),
                            pureUrl.substring(0, pureUrl.length - localCssSuffix.length)
                    )
                    mimeType = "text/css"
                }
            }
            if (resPath != null && resPath.exists()) {
                return WebResourceResponse(
                        mimeType,
                        "utf-8",
                        FileInputStream(resPath)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Canonicalizes both paths and accepts the file only if it lies strictly inside dir. A name
     * such as ../x gives null, and so does an empty name, because it resolves to dir itself.
     */
    private fun fileInDir(dir: String, name: String): File? {
        val base = File(dir).canonicalFile
        val file = File(base, name).canonicalFile
        return if (file.path.startsWith(base.path + File.separator)) file else null
    }

    /**
     * The tag under R.id.isUsed marks whether the shared view is currently handed out.
     */
    private fun setViewUsed(view: WebView?, isUsed: Boolean) {
        view?.setTag(R.id.isUsed, isUsed)
    }

    /**
     * 获取实例
     * 如果已存在实例且已用过，返回null
     */
    fun getWebView(): NestedScrollingWebView? {
        // Turning the preload off before handing out the view keeps preLoadLocalRes from replacing
        // the caller's content later.
        needsPreload = false
        init()
        // The tag starts unset, so the first call hands the view out; later calls get null until
        // release clears the tag.
        return if (webView?.getTag(R.id.isUsed) == true) {
            null
        } else {
            setViewUsed(webView, true)
            webView
        }
    }

    /**
     * Creates the view with double-checked locking on the manager. Both shouldInterceptRequest
     * overloads, the one taking a URL string and the one taking a WebResourceRequest, route to
     * loadLocalResource, so local files are served on either callback.
     */
    fun init() {
        if (webView == null) {
            synchronized(this) {
                if (webView == null) {
                    webView = NestedScrollingWebView(DSApplication.mCtx).apply {
                        this.isVerticalScrollBarEnabled = false
                        this.webViewClient = object: WebViewClient() {
                            override fun shouldInterceptRequest(
                                    view: WebView?,
                                    url: String?
                            ): WebResourceResponse? {
                                return this@ArticleDetailWebViewManager.loadLocalResource(url)
                            }

                            override fun shouldInterceptRequest(
                                    view: WebView?,
                                    request: WebResourceRequest?
                            ): WebResourceResponse? {
                                return this@ArticleDetailWebViewManager.loadLocalResource(request?.url?.toString())
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns at once if init has not created the view, if getWebView has already run, or if the
     * preload has already happened.
     */
    fun preLoadLocalRes() {
        val view = webView ?: return
        if (!needsPreload) return
        needsPreload = false
        val html = buildPreloadHtml()
        if (html.isNotEmpty()) {
            WebViewHelper.loadContent(view, html)
        }
    }

    /**
     * Swaps in a plain WebViewClient, drops the chrome client and detaches the view from its
     * parent. It then loads the empty asset page, clears cache and history, and resets the used
     * tag so getWebView can hand the view out again.
     */
    fun release() {
        try {
            webView?.run {
                this.webViewClient = WebViewClient()
                this.webChromeClient = null
                this.stopLoading()
                this.parent?.run {
                    (this as ViewGroup).removeView(webView)
                }
                JSHookAop.loadUrl(this, "file:///android_asset/article/empty.html")
                this.loadUrl("file:///android_asset/article/empty.html")
                this.clearCache(true)
                this.clearHistory()
                setViewUsed(this, false)
            }
        } catch (e: Exception) {
            // If any step throws, the view is dropped so the next init builds a fresh one.
            webView = null
            LogUtils.e(e)
        }
    }
}
