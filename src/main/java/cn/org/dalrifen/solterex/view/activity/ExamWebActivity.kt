/*
 * Hosts an exam H5 page in a WebView that is created at runtime and added to the secondary slot of
 * a paired constraint layout. onCreate reads ExamWebParams from JSON route params or a Parcelable
 * extra, and finishes with an error toast when there is no link URL. It builds the WebView only
 * after WebViewHelper's whitelist check calls back. Every navigation is offered to PayManager
 * first, and the page can call the activity through the JavaScript bridge named JS_INTERFACE_NAME,
 * with the activity acting as IExam. The web cache is cleared at most once per 14-day window, and
 * onDestroy detaches the bridge before destroying the WebView.
 */
package cn.org.dalrifen.solterex.view.activity

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.constraintlayout.widget.ConstraintLayout

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.module.h5.ExamInterface
import cn.org.dalrifen.solterex.utils.DateUtil
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.view.params.ExamWebParams

import com.alibaba.android.arouter.facade.annotation.Route
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

import app.databinding.ConstraintPairBinding

import cn.org.dalrifen.solterex.engine.manager.PayManager

import cn.org.dalrifen.solterex.module.h5.IExam

import java.util.Date

import prefs.PreferenceUtils

import app.route.IntentExtras.putParcelableParams
import route.getJsonParams

import cn.org.dalrifen.solterex.utils.webview.ToOtherAppResult
import app.webview.WebViewHelper

/**
 * 考试H5
 */
@Route(path = "/app/jobExam")
class ExamWebActivity : BaseActivity(), IExam {
    /**
     * Null until the whitelist callback runs setupWebView, so every use goes through a safe call.
     */
    private var webView: WebView? = null
    /**
     * Set in onCreate from the launch params, checked to be non-empty there, and loaded in
     * setupWebView.
     */
    private var linkUrl: String? = null

    override fun isSwipeBackEnabled() = false

    private fun clearCacheIfStale() {
        val key = getString(R.string.key_last_clean_web_cache_time)
        // Epoch milliseconds of the last clean; the default of 0 is what makes the first call
        // always clean.
        val startTime = PreferenceUtils.getLong(key, 0L)
        val currentDate = Date()
        val lastCleanDate = Date(startTime)
        // A stored time of 0 means the cache was never cleaned, so it is cleaned the first time;
        // after that only once more than 14 days have passed.
        if (startTime != 0L && DateUtil.daysBetween(lastCleanDate, currentDate) <= 14) {
            return
        }
        // 记录本次触发时间，14天内不再触发
        val time = System.currentTimeMillis()
        // The new timestamp is saved before clearing. If daysBetween then reports 14 the next call
        // returns early, and 15 clears again.
        PreferenceUtils.putLong(key, time)
        webView?.clearCache(true)
    }

    private fun setupWebView(binding: ConstraintPairBinding) {
        val application = applicationContext
        val webView = WebViewHelper.createWebView(application)
        this.webView = webView

        binding.secondaryLayout.addView(
            webView, ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        )
        webView.webViewClient = object : WebViewClient() {
            // One ToOtherAppResult is shared by both overrides, so either URL path hands
            // PayManager the same state object.
            private val toggleState = ToOtherAppResult()

            override fun shouldOverrideUrlLoading(
                view: WebView, url: String
            ): Boolean {
                // When PayManager intercepts the URL, true stops the WebView loading it;
                // otherwise the default behaviour decides.
                return PayManager.interceptUrl(
                    view, url, this@ExamWebActivity, toggleState
                ) || super.shouldOverrideUrlLoading(view, url)
            }

            // Overload used on API 24 and above; it takes the URL string from the request and
            // applies the same PayManager check as the string overload.
            @TargetApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(
                view: WebView, request: WebResourceRequest
            ): Boolean {
                val url = request.url.toString()
                return PayManager.interceptUrl(
                    view, url, this@ExamWebActivity, toggleState
                ) || super.shouldOverrideUrlLoading(view, request)
            }
        }

        webView.addJavascriptInterface(
            ExamInterface(this@ExamWebActivity),
            JS_INTERFACE_NAME
        )

        // Only a non-null link is loaded; JSHookAop.loadUrl is given the same URL just before the
        // WebView's own load.
        linkUrl?.let {
            JSHookAop.loadUrl(webView, it)
            webView.loadUrl(it)
        }
        // Called here rather than in onCreate because webView is only assigned in this method;
        // before that, the clearCache call would act on null and do nothing.
        clearCacheIfStale()
    }

    /**
     * Back walks the WebView history first; the activity closes only when there is no earlier page
     * or no WebView was created.
     */
    override fun onBackPressed() {
        if (webView?.canGoBack() == true) {
            webView?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun getActivity(): Activity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        // 优先解析路由传入的json参数，否则读取Parcelable参数
        val json = getJsonParams(intent)
        val parsed = if (!json.isNullOrEmpty()) {
            try {
                JsonUtils.getGson().fromJson(json, ExamWebParams::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        @Suppress("DEPRECATION")
        val params = parsed
            ?: intent.getParcelableExtra<Parcelable>("params") as? ExamWebParams
        this.linkUrl = params?.linkUrl
        // A missing or unparseable param and an empty URL both end here, with the toast and finish
        // happening before any layout is inflated.
        if (this.linkUrl.isNullOrEmpty()) {
            showToast(R.string.err_data)
            finish()
            return
        }

        val binding = ConstraintPairBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The WebView is built only inside this callback, so until WebViewHelper invokes it the
        // webView field stays null and the layout slot stays empty.
        WebViewHelper.checkUrlWhitelist(this, linkUrl) { setupWebView(binding) }
    }

    override fun onDestroy() {
        // The bridge is removed first, while the WebView instance is still alive to accept the
        // call.
        webView?.removeJavascriptInterface(JS_INTERFACE_NAME)
        WebViewHelper.destroyWebView(webView)
        super.onDestroy()
    }

    companion object {
        const val JS_INTERFACE_NAME = "exam"

        @JvmStatic
        fun createIntent(context: Context, url: String): Intent {
            return Intent(context, ExamWebActivity::class.java)
                .putParcelableParams(ExamWebParams(url))
        }

        @JvmStatic
        fun start(context: Context?, url: String) {
            // A null context makes this a no-op.
            context?.startActivity(createIntent(context, url))
        }
    }
}
