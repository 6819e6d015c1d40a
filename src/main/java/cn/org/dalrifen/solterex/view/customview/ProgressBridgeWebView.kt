/*
 * Extends the JS bridge web view with a thin horizontal progress bar drawn over its content. Each
 * constructor inflates the bar, adds it as a child and installs ProgressChromeClient, whose
 * progress callbacks go to updateProgress. onScrollChanged moves the bar along with the scroll
 * offset, so it stays at the top of the visible area.
 */
package cn.org.dalrifen.solterex.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.AbsoluteLayout
import android.widget.ProgressBar
import cn.org.dalrifen.solterex.R
import com.github.lzyzsd.jsbridge.BridgeWebView

class ProgressBridgeWebView : BridgeWebView {
    val progressbar: ProgressBar

    /**
     * Each of the three constructors repeats the same setup, because progressbar is a val that
     * every constructor body must assign.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        progressbar =
            LayoutInflater.from(getContext())
                .inflate(R.layout.progressbar_horizontal, null) as ProgressBar
        // The bar fills the width, is 6 px high and starts at 0,0. These must be AbsoluteLayout
        // params because onScrollChanged casts to that type and rewrites x and y.
        progressbar.layoutParams = AbsoluteLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            6,
            0,
            0
        )
        addView(progressbar)
        setWebChromeClient(ProgressChromeClient())
    }

    inner class ProgressChromeClient : WebChromeClient() {
        public override fun onProgressChanged(view: WebView, newProgress: Int) {
            updateProgress(view, newProgress)
        }
    }

    /**
     * At 100 the bar is hidden and its value left as it was. Any lower value shows the bar again
     * if it was hidden, so a new page load brings it back; for example 30, 100, 10 gives visible,
     * gone, visible at 10.
     */
    fun updateProgress(view: WebView, newProgress: Int) {
        if (newProgress == 100) {
            //加载完毕就移除进度条
            progressbar.visibility = GONE
            return
        } else if (progressbar.visibility == GONE) {
            progressbar.visibility = VISIBLE
        }
        progressbar.progress = newProgress
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        val layoutParams =
            progressbar.layoutParams as AbsoluteLayout.LayoutParams
        // Copying the scroll offset keeps the bar pinned: after scrolling to t = 800 the bar is
        // laid out at y = 800.
        layoutParams.x = l
        layoutParams.y = t
        progressbar.layoutParams = layoutParams
        super.onScrollChanged(l, t, oldl, oldt)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        progressbar =
            LayoutInflater.from(getContext())
                .inflate(R.layout.progressbar_horizontal, null) as ProgressBar
        progressbar.layoutParams = AbsoluteLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            6,
            0,
            0
        )
        addView(progressbar)
        setWebChromeClient(ProgressChromeClient())
    }

    constructor(context: Context) : super(context) {
        progressbar =
            LayoutInflater.from(getContext())
                .inflate(R.layout.progressbar_horizontal, null) as ProgressBar
        progressbar.layoutParams = AbsoluteLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            6,
            0,
            0
        )
        addView(progressbar)
        setWebChromeClient(ProgressChromeClient())
    }
}
