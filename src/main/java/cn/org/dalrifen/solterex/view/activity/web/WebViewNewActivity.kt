/*
 * Plain WebView page driven by three intent extras: title, URL and whether the title bar shows.
 * initView inflates the binding and applies the web settings. initData then checks the URL against
 * the whitelist, and only in its callback are the title bar, page and chrome clients wired up and
 * the URL loaded. Because binding is lateinit, every lifecycle override here depends on initView
 * having run first. Back presses go first to the fullscreen video helper, then to the page
 * history, then to the activity.
 */
package cn.org.dalrifen.solterex.view.activity.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.org.dalrifen.solterex.expansion.setGone
import app.webview.FullScreenVideoHelper
import app.webview.WebViewHelper
import cn.org.dalrifen.solterex.databinding.ActWebviewNewBinding
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

/**
 * [Intent.putExtras] 参数为 [EXTRA_TITLE]、[EXTRA_URL]、[EXTRA_HAS_TITLE]
 */
open class WebViewNewActivity : BaseActivity() {

    private lateinit var binding: ActWebviewNewBinding
    /**
     * Created lazily the first time the page shows or hides a custom view; while it is null,
     * onBackPressed skips it.
     */
    private var fullscreenHelper: FullScreenVideoHelper? = null

    private var pageTitle: String = ""
    private var initialUrl: String? = null

    /**
     * Called only from the whitelist callback; until it runs, the WebView has no clients and no
     * URL loaded.
     */
    private fun setupWebView(): Unit = binding.run {
        // The left button steps back through page history and finishes only when there is none;
        // the brief button always finishes.
        titleBar.setOnLeftClickListener {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
        }
        titleBar.setOnBriefClickListener { finish() }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // runCatching keeps a failure while hiding the bar from breaking the page
                // callback.
                runCatching {
                    binding.pbProgress.setGone()
                }
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onHideCustomView() {
                ensureFullscreenHelper().hideCustomView()
            }


            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                runCatching {
                    // At 100 the bar is hidden rather than filled; a value of 60, for example,
                    // sets progress to 60 and leaves the bar showing.
                    if (newProgress == 100) {
                        binding.pbProgress.setGone()
                    } else {
                        binding.pbProgress.progress = newProgress
                    }
                }
            }

            override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
                ensureFullscreenHelper().onShowCustomView(view, callback)
            }
        }
        // The title bar shows by default when the extra is absent; when it is hidden, pageTitle
        // stays empty.
        if (intent.getBooleanExtra(EXTRA_HAS_TITLE, true)) {
            pageTitle = intent.getStringExtra(EXTRA_TITLE) ?: ""
            titleBar.setTitle(pageTitle)
            titleBar.visibility = View.VISIBLE
        } else {
            titleBar.visibility = View.GONE
        }
        // The URL is passed to JSHookAop.loadUrl and then loaded into the WebView.
        initialUrl?.let { url ->
            JSHookAop.loadUrl(webView, url)
            webView.loadUrl(url)
        }
    }

    /**
     * Falls back to the base class title when no title came from the intent or the bar was hidden.
     */
    override fun getPageTitle(): String? = if (TextUtils.isEmpty(pageTitle)) super.getPageTitle() else pageTitle

    override fun initData() {
        // A missing URL is stored as an empty string and still goes through the whitelist check.
        val url = intent.getStringExtra(EXTRA_URL) ?: ""
        initialUrl = url
        WebViewHelper.checkUrlWhitelist(this, url) {
            setupWebView()
        }
    }

    override fun initView() {
        binding = ActWebviewNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initWebSettings()
    }


    @SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled")
    fun initWebSettings() {
        WebViewHelper.setupWebView(binding.webView)
        binding.webView.settings.run {
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            databaseEnabled = true // 数据库缓存
            // LOAD_NO_CACHE fetches from the network without using cached copies.
            cacheMode = WebSettings.LOAD_NO_CACHE // 是否使用缓存资源
            defaultTextEncodingName = "UTF-8"
        }
    }

    override fun onBackPressed() {
        if (fullscreenHelper?.handleBackPressed() == true) return
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        WebViewHelper.destroyWebView(binding.webView)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    /**
     * Keeps one helper per activity, so show and hide calls reach the same instance.
     */
    private fun ensureFullscreenHelper(): FullScreenVideoHelper {
        return fullscreenHelper ?: FullScreenVideoHelper(this).also {
            fullscreenHelper = it
        }
    }

    companion object {
        const val EXTRA_TITLE = "TITLE"
        const val EXTRA_URL = "URL"
        const val EXTRA_HAS_TITLE = "HAS_TITLE"

        /**
         * hasTitle defaults to true, matching the default read in setupWebView.
         */
        fun putExtras(intent: Intent, title: String, url: String, hasTitle: Boolean = true) {
            intent.apply {
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_HAS_TITLE, hasTitle)
            }
        }

        fun launch(
                ctx: Context,
                title: String = "",
                url: String,
                hasTitle: Boolean = true
        ) {
            ctx.startActivity(Intent(ctx, WebViewNewActivity::class.java).apply {
                putExtras(this, title, url, hasTitle)
            })
        }
    }
}
