/*
 * Keeps one process-wide WebView and preloads it with a page that links every file found in the
 * cached article CSS and JS directories. Each link uses assetUrlPrefix plus the file name plus a
 * "/local.css" or "/local.js" suffix. The WebView's client sends every request through
 * loadLocalResource, which turns those URLs back into files on disk. Callers run createWebView,
 * then preloadHtml, then takeWebView to borrow the view, and finally releaseWebView to reset it. A
 * view tag marks the WebView as in use while it is borrowed.
 */
package app.webview

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.config.HostConfig
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.download.CachePaths
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.view.customview.core.view.NestedScrollingWebView
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import java.io.File
import java.io.FileInputStream

/**
 * 离线WebView预加载器
 * 使用单例模式管理共享的WebView实例，预加载引用本地JS和CSS资源的HTML页面，
 * 并拦截对这些资源的请求，从本地目录返回对应文件
 */
class OfflineWebPreloader {
    /**
     * Starts true and is cleared by both takeWebView and preloadHtml, so the page is built at most
     * once, and never after the view has been taken.
     */
    var pendingLoad: Boolean = true

    /**
     * Creates the WebView if needed, then returns null while its in-use tag is true, so only one
     * caller holds it at a time.
     */
    fun takeWebView(): NestedScrollingWebView? {
        pendingLoad = false
        createWebView()

        if (sharedWebView?.getTag(R.id.id_webview_hasregistedjs) == true) {
            return null
        }

        setInUse(sharedWebView, true)
        return sharedWebView
    }

    /**
     * Returns null for any URL that is not one of ours, so the WebView falls back to a normal
     * network load. Any exception also gives null.
     */
    fun loadLocalResource(url: String?): WebResourceResponse? {
        try {
            url?.let {
                if (!it.startsWith(assetUrlPrefix)) {
                    return null
                }

                var file: File? = null
                var type: String?
                val fileKey = it.substring(assetUrlPrefix.length)
                if (fileKey.endsWith(localJsName)) {
                    val jsPath = CachePaths.getArticleJsDir(DSApplication.mCtx)
                    // For example, prefix + "app.js/local.js" gives fileKey "app.js/local.js" and
                    // fileName "app.js", which is then looked up in the JS directory.
                    val fileName = fileKey.substring(0, fileKey.length - localJsName.length)
                    file = File(jsPath, fileName)
                    type = "application/x-javascript"
                } else if (fileKey.endsWith(localCssName)) {
                    val cssPath = CachePaths.getArticleCssDir(DSApplication.mCtx)
                    val fileName = fileKey.substring(0, fileKey.length - localCssName.length)
                    file = File(cssPath, fileName)
                    type = "text/css"
                } else {
                    return null
                }
                // A matching URL whose file has since been deleted also returns null.
                if (file != null && file.exists()) {
                    return WebResourceResponse(type, "utf-8", FileInputStream(file))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun createWebView() {
        if (sharedWebView == null) {
            // The second null check inside the lock stops two threads from both building a view.
            // The lock is the single instance returned by getSharedInstance.
            synchronized(this) {

                if (sharedWebView == null) {
                    sharedWebView = NestedScrollingWebView(DSApplication.mCtx)
                    sharedWebView?.let { webView ->
                        webView.isVerticalScrollBarEnabled = false

                        webView.webViewClient = object : WebViewClient() {
                            override fun shouldInterceptRequest(
                                view: WebView?,
                                request: WebResourceRequest?
                            ): WebResourceResponse? {
                                // Every request the view makes, including script and stylesheet
                                // loads from the preloaded page, goes through this method.
                                return loadLocalResource(request?.url?.toString())
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing until createWebView has run, and in that case pendingLoad stays true, so a
     * later call can still load the page.
     */
    fun preloadHtml() {
        val webView = sharedWebView
        // 如果WebView为空或无需加载，则不进行加载
        if (webView == null || !pendingLoad) {
            return
        }

        // 标记为无需加载状态，防止重复加载
        pendingLoad = false
        // 构建要加载的HTML页面内容
        val html = buildHtmlPage()
        // 如果构建的HTML页面内容不为空，则加载HTML
        if (!html.isNullOrEmpty()) {
            // The page is empty when neither directory has files, and then nothing is loaded.
            WebViewHelper.loadHtmlBase64(webView, html)
        }
    }

    /**
     * Resets the view and marks it not in use, so takeWebView can lend it out again. If any step
     * throws, the shared reference is dropped, and the next createWebView builds a new view.
     */
    fun releaseWebView() {
        sharedWebView?.let {
            try {
                // The replacement client has no shouldInterceptRequest override.
                it.webViewClient = WebViewClient()
                it.webChromeClient = null
                it.stopLoading()
                (it.parent as ViewGroup?)?.removeView(it)
                JSHookAop.loadUrl(it, "file:///android_asset/article/empty.html")
                it.loadUrl("file:///android_asset/article/empty.html")
                it.clearCache(true)
                it.clearHistory()
                setInUse(it, false)
            } catch (e: Exception) {
                sharedWebView = null
                LogUtils.d(e)
            }
        }
    }

    /**
     * A Boolean tag on the view records whether it is lent out, and takeWebView reads it.
     */
    fun setInUse(webview: WebView?, inUse: Boolean) {
        webview?.setTag(R.id.id_webview_hasregistedjs, inUse)
    }

    /**
     * 追加HTML片段到StringBuilder
     * 辅助函数，用于统一处理HTML片段的追加操作
     *
     * @param stringBuilder StringBuilder实例，用于构建HTML内容
     * @param html 要追加的HTML片段
     */
    fun appendHtml(stringBuilder: StringBuilder, html: String) {
        stringBuilder.append(html)
    }

    /**
     * 构建HTML页面内容
     *
     * 从本地CSS和JS目录构建完整的HTML页面，包括CSS和JS引用
     *
     * @return 构建好的完整HTML页面内容
     */
    fun buildHtmlPage(): String {
        // For example, CSS file "a.css" and JS file "b.js" produce: header, link to
        // prefix+"a.css/local.css", head close, body, script for prefix+"b.js/local.js", footer.
        val stringBuilder = StringBuilder()
        // 计算资源基础路径
        val jsPath: String = CachePaths.getArticleJsDir(DSApplication.mCtx)
        val cssPath: String = CachePaths.getArticleCssDir(DSApplication.mCtx)
        // 创建资源目录对象
        val jsDir = File(jsPath)
        val cssDir = File(cssPath)

        // 如果样式目录存在，处理CSS文件引用
        if (cssDir.exists() && cssDir.listFiles().size != 0) {
            // 如果StringBuilder为空，追加基础HTML结构和head开始标签
            if (stringBuilder.isEmpty()) {
                appendHtml(stringBuilder, htmlHeader)
            }

            // 遍历样式目录下的所有文件，生成CSS引用标签
            for (cssFile in cssDir.listFiles()) {
                appendHtml(stringBuilder, cssLinkPrefix)
                // cssLinkPrefix leaves the href quote open, and this line closes it before
                // tagClose.
                appendHtml(stringBuilder, "$assetUrlPrefix" + "${cssFile.name}$localCssName\"" + tagClose)
            }
        }

        // 如果StringBuilder已有内容，追加head结束标签和body内容
        if (stringBuilder.isNotEmpty()) {
            appendHtml(stringBuilder, htmlHeadClose)
            appendHtml(stringBuilder, bodyMarkup)
        }

        // 如果脚本目录存在，处理JS文件引用
        if (jsDir.exists() && jsDir.listFiles().size != 0) {
            // 如果StringBuilder为空，追加基础HTML结构、head和body开始标签
            if (stringBuilder.isEmpty()) {
                appendHtml(stringBuilder, htmlHeader)
                appendHtml(stringBuilder, htmlHeadClose)
                appendHtml(stringBuilder, bodyMarkup)
            }
            // 遍历脚本目录下的所有文件，生成JS引用标签
            for (jsFile in jsDir.listFiles()) {
                appendHtml(stringBuilder, scriptTagPrefix)
                appendHtml(stringBuilder, "$assetUrlPrefix${jsFile.name}$localJsName$scriptTagSuffix")
            }
        }

        // 如果StringBuilder有内容，追加HTML结尾标签
        if (stringBuilder.isNotEmpty()) {
            appendHtml(stringBuilder, htmlFooter)
        }

        // 返回完整的HTML页面内容
        return stringBuilder.toString()
    }

    companion object {
        // Asset URL prefix
        @JvmField
        val assetUrlPrefix = HostConfig.getCssHostUrl()

        const val htmlHeader =
            "<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"utf-8\">\n<meta name=\"viewport\" content=\"initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\">\n"
        const val htmlHeadClose = "</head>\n"
        const val cssLinkPrefix = "\n<link rel=\"stylesheet\" type=\"text/css\" href=\""
        const val bodyMarkup =
            "\n<body class=\"font_m\"><header></header><article></article><footer></footer>\n"
        const val scriptTagPrefix = "\n<script type=\"text/javascript\" src=\""
        const val scriptTagSuffix = "\"></script>\n"
        const val htmlFooter = "</body>\n</html>\n"
        const val tagClose = ">\n"

        /**
         * These suffixes say which cache directory the file comes from, and they are removed to
         * get the file name.
         */
        const val localJsName = "/local.js"
        const val localCssName = "/local.css"

        @SuppressLint("StaticFieldLeak")
        private var instance = OfflineWebPreloader()

        @JvmField
        @SuppressLint("StaticFieldLeak")
        var sharedWebView: NestedScrollingWebView? = null

        @JvmStatic
        fun getSharedInstance(): OfflineWebPreloader {
            return instance
        }
    }


}
