/*
 * Configures Android WebViews and feeds them article HTML and web pages. commonSetup records the
 * first browser user agent and applies the shared settings; newNatvieWebViewInstance builds a view
 * through it. Article HTML always passes through wrapHtmlFragment. loadContentReplaceImg first
 * runs replaceImagesWithPlaceholder, which parks each real image URL in alt so that showRealImg
 * can swap it back later in the page. getLocalRes serves cached .js and .css files to request
 * interception and starts a download on a miss. urlIsWhiteDomain checks a URL's host locally, then
 * with the server, before running a callback, possibly after a dialog.
 */
package cn.org.dalrifen.solterex.utils.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.download.Constants
import cn.org.dalrifen.solterex.download.Download
import cn.org.dalrifen.solterex.engine.manager.DialogManager
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.body.WhiteDomainBody
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.MD5Encoder
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import java.io.File
import java.io.FileInputStream
import kotlin.jvm.JvmStatic
import kotlin.text.Charsets
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

object WebViewHelper {

    private const val USER_AGENT_SUFFIX = "ysz-8.6.6"
    private const val ARTICLE_BASE_URL = "file:///android_asset/article"
    private const val PLACEHOLDER_IMAGE_URL = "file:///android_asset/article/shape_article_detail_placeholder.png"
    const val LOCAL_ARTICLE_LOADING_HTML = "file:///android_asset/article/empty.html"
    /**
     * Holds the first non-empty user agent seen by commonSetup, taken before the suffix is
     * appended; it stays null until commonSetup runs.
     */
    private var userAgent: String? = null

    fun getUserAgent(): String? {
        return userAgent
    }

    private fun getPlaceholderImageUrl(): String {
        return PLACEHOLDER_IMAGE_URL
    }

    /**
     * Null or empty input yields "". Otherwise the HTML is parsed and serialized again, so the
     * output is a full document with html, head and body elements even when the input was a
     * fragment.
     */
    private fun replaceImagesWithPlaceholder(src: String?): String {
        if (src.isNullOrEmpty()) {
            return ""
        }
        val doc: Document = Jsoup.parse(src)
        for (element: Element in doc.getElementsByTag("img")) {
            element.attr("maxWidth", "100%")
                .attr("height", "auto")
            // The real URL must move into alt before src is overwritten, because showRealImg later
            // restores src from alt.
            element.attr("alt", element.attr("src"))
            element.attr("src", getPlaceholderImageUrl())
        }
        return doc.toString()
    }

    /**
     * 清除webview所有资源。
     */
    @JvmStatic
    fun clear(view: WebView?) {
        // A null view does nothing. The clients are replaced before loading stops, so late
        // callbacks reach an empty WebViewClient rather than the page's handlers. The view leaves
        // its parent before destroy().
        if (null != view) {
            try {
                view.webViewClient = WebViewClient()
                view.webChromeClient = null
                val parent = view.parent
                if (parent != null) {
                    (parent as ViewGroup).removeView(view)
                }
                view.stopLoading()
                view.settings.javaScriptEnabled = false
                view.clearView()
                view.removeAllViews()
                view.destroy()
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @JvmStatic
    fun commonSetup(webView: WebView) {
        webView.isHorizontalScrollBarEnabled = false
        webView.isVerticalScrollBarEnabled = false
        val settings = webView.settings
        // Saved before the suffix is added, so userAgent keeps the plain browser string.
        saveUserAgent(settings.userAgentString)
        // Every request from this view carries the suffix after a single space.
        settings.userAgentString = settings.userAgentString + " " + USER_AGENT_SUFFIX
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true // 调整为支持localStorage
        // File URLs may be loaded, but scripts on file pages may neither read other files nor
        // reach other origins.
        settings.allowFileAccessFromFileURLs = false
        settings.allowFileAccess = true
        settings.allowUniversalAccessFromFileURLs = false
        // Uses the default enable=false, so wide viewport and overview mode start off.
        setViewPortEnable(webView)
        // Fixed at 100, so the system font size setting does not scale page text.
        settings.textZoom = 100
        settings.mediaPlaybackRequiresUserGesture = false
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        settings.setGeolocationEnabled(true)
    }

    private fun saveUserAgent(browserUA: String?) {
        // Only the first non-empty value is kept. A null or empty argument leaves the field empty,
        // so a later call can still fill it.
        if (userAgent.isNullOrEmpty()) {
            userAgent = browserUA
        }
    }

    /**
     * Returning true marks the long press as handled, so the WebView does not act on it itself.
     */
    private fun consumeLongPress(view: View): Boolean {
        return true
    }

    /**
     * Cancel finishes the whole activity, and only confirm runs callBack, so a declined visit
     * never reaches it.
     */
    fun showContinueVisitDialog(activity: BaseActivity, callBack: () -> Unit) {
        DialogManager.showWhiteDomainTipsDialog(
            activity,
            activity.resources.getString(R.string.continue_visit_hint),
            object : DialogManager.ConfirmCancelCallback() {
                override fun onCancel(dialog: DialogInterface?) {
                    super.onCancel(dialog)
                    activity.finish()
                }

                override fun onConfirm(dialog: DialogInterface?) {
                    super.onConfirm(dialog)
                    callBack()
                }
            }
        )
    }

    /**
     * Input containing neither "<html" nor "<body" is wrapped; the check is case-sensitive.
     * Example: "<p>a</p>" becomes that paragraph inside a div styled overflow:hidden.
     */
    private fun wrapHtmlFragment(ranamicArticle: String): String {
        var res = ranamicArticle
        if (!res.contains("<html") && !res.contains("<body")) {
            res = "<div style=\"overflow:hidden\">" + res + "</div>"
        }
        return res
    }

    /**
     * 拦截js、css请求，本地缓存存在时返回本地资源，否则下载到缓存目录
     * @param loadType 0:文章缓存目录，1:TumorCache目录
     */
    @JvmStatic
    fun getLocalRes(context: Context?, url: String?, loadType: Int): WebResourceResponse? {
        // A null return lets the WebView fetch the resource itself. This happens for a null
        // context or url, a non-http URL, a path not ending in .js or .css, an unknown loadType, a
        // cache miss and any exception.
        if (context == null) return null
        return try {
            // The "http" prefix also admits https URLs.
            if (null != url && url.startsWith("http")) {
                val uri = Uri.parse(url)
                val path = uri.path
                // Only the path is tested, so "a.js?v=2" qualifies, while a ".js" that appears
                // only in the query does not.
                if (null != path && (path.endsWith(".js") || path.endsWith(".css"))) {
                    val isJs = path.endsWith(".js")
                    // The name is computed from the full URL, query included, so the same path
                    // with a different query gets its own cache file.
                    val fileName = MD5Encoder.encode(url)
                    val filePath: String
                    when (loadType) {
                        0 -> {
                            filePath = if (isJs) Constants.getArticleCacheJsDir(context) else Constants.getArticleCacheCssDir(context)
                        }
                        1 -> {
                            // For loadType 1 the directory depends only on isJs; loadType 0 picks
                            // between the article js and css directories.
                            filePath = Constants.getTumorCacheDir(context, isJs)
                        }
                        else -> {
                            // This returns from getLocalRes itself, not just from the when.
                            return null
                        }
                    }
                    val file = File(filePath, fileName)
                    if (file.exists()) {
                        WebResourceResponse(
                            if (isJs) "application/x-javascript" else "text/css",
                            "utf-8",
                            FileInputStream(file)
                        )
                    } else {
                        // On a miss the file is downloaded to the same path this method checks,
                        // and null sends this request to the network; a later load can then hit
                        // the cache.
                        Download.download(context, url, filePath + File.separator + fileName)
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun loadContent(webView: WebView, html: String) {
        var res = html
        res = wrapHtmlFragment(res)
        // The UTF-8 bytes are Base64-encoded so that characters like '#', '%' and non-ASCII text
        // survive loadData intact.
        val data = Base64.encodeToString(res.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
        // The hook call receives the same arguments just before the real load.
        JSHookAop.loadData(webView, data, "text/html; charset=UTF-8", "base64")
        webView.loadData(data, "text/html; charset=UTF-8", "base64")
    }

    @JvmStatic
    fun loadContentReplaceImg(webView: WebView, ranamicArticle: String?) {
        // Since the parser output contains "<html", wrapHtmlFragment leaves it as is. The
        // exception is null or empty input, where "" is wrapped in the div.
        val replaceImages: String = replaceImagesWithPlaceholder(ranamicArticle)
        val html = wrapHtmlFragment(replaceImages)
        JSHookAop.loadDataWithBaseURL(webView, ARTICLE_BASE_URL, html, "text/html;", "utf-8", null)
        webView.loadDataWithBaseURL(ARTICLE_BASE_URL, html, "text/html;", "utf-8", null)
    }

    @JvmStatic
    fun newNatvieWebViewInstance(context: Context): WebView {
        val webView = WebView(context)
        commonSetup(webView)
        return webView
    }

    @JvmStatic
    fun showRealImg(view: WebView?) {
        view?.run {
            // Every img whose src contains the placeholder URL gets its src back from alt, which
            // replaceImagesWithPlaceholder filled; all other images are left alone. A null view
            // does nothing.
            val js = "javascript:" +
                "(" +
                "function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  {     " +
                "if(objs[i].src.indexOf(\"${getPlaceholderImageUrl()}\")<0) {     " +
                "} else {         " +
                "objs[i].src = objs[i].alt;     " +
                "}" +
                "}" +
                "})" +
                "()"
            JSHookAop.loadUrl(this, js)
            this.loadUrl(js)
        }
    }

    /**
     * 是否对视图进行缩放
     */
    fun setViewPortEnable(view: WebView?, enable: Boolean = false) {
        // A null view does nothing. enable sets wide viewport and overview mode together, so with
        // true a wide page is zoomed out to fit the screen width.
        view?.settings?.let {
            it.loadWithOverviewMode = enable
            it.useWideViewPort = enable
        }
    }

    fun shieldLongPress(view: WebView?) {
        view?.run {
            isLongClickable = true
            // consumeLongPress always returns true, so every long press is consumed.
            setOnLongClickListener {
                consumeLongPress(it)
            }
        }
    }

    /**
     * callBack runs at once for a null or empty url, via the Elvis branch, or for a host already
     * in DSApplication.whiteDomainList. Otherwise the server decides, asynchronously, so callBack
     * may run after this method has returned.
     */
    fun urlIsWhiteDomain(context: BaseActivity, url: String?, callBack: () -> Unit) {
        url?.takeIf { it.isNotEmpty() }?.run {
            val host = Uri.parse(this).host
            LogUtils.log("host -->$host, url-->$this")
            if (DSApplication.whiteDomainList.contains(host)) {
                return callBack()
            }
            context.autoCompose(
                ApiManager.getInstance().ktServiceV2.urlIsWhiteDomain(
                    WhiteDomainBody(this)
                )
            )
                .subscribe(object : FlagCallbackWrapper<Result<WhiteDomainBean>>(0, context) {

                    // A failed request still runs callBack, so the visit goes ahead without the
                    // dialog.
                    override fun onError(msg: String, errorCode: Int) {
                        super.onError(msg, errorCode)
                        callBack()
                    }

                    override fun onSuccess(result: Result<WhiteDomainBean>) {
                        // Both null and false inWhitelist show the dialog; only an explicit true
                        // skips it. An exception thrown here is only logged.
                        try {
                            if (result.body.inWhitelist == true) {
                                callBack()
                            } else {
                                showContinueVisitDialog(context) {
                                    callBack()
                                }
                            }
                        } catch (e: Exception) {
                            LogUtils.e(e)
                        }
                    }
                })
        } ?: return callBack()
    }

    /**
     * Wraps the statements in an immediately invoked function behind the javascript: scheme.
     * Example: "a()" becomes "javascript:(function() { a()})();".
     */
    fun wrapJs(js: String): String {
        return "javascript:(function() { $js})();"
    }
}
