/*
 * Shows a WebView's custom full-screen view in place of the page and later restores the page.
 * onShowCustomView hides rootView, adds the view at full size to the activity's decor view and
 * stores the callback. onHideCustomView notifies that callback and reverses the swap. isFullScreen
 * reports only whether customView is set, so each show must be matched by a hide.
 */
package cn.org.dalrifen.solterex.utils.webview

import android.app.Activity
import android.view.View
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import cn.org.dalrifen.solterex.utils.VideoUtil

class WebViewVideoFullScreen(val activity: Activity?, val rootView: View) {
    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    fun isFullScreen(): Boolean {
        return customView != null
    }

    fun onHideCustomView() {
        // The callback is notified and cleared even when there is no activity. In that case the
        // view stays attached and customView stays set.
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
        activity?.window?.decorView?.let {
            (it as FrameLayout).removeView(customView)
            rootView.visibility = View.VISIBLE
            customView = null
            VideoUtil.setFullScreen(activity, false)
        }
    }

    fun onShowCustomView(
        view: View?,
        callback: WebChromeClient.CustomViewCallback?
    ) {
        // A null view is ignored and leaves all state untouched.
        if (view == null)
            return
        customView = view
        customViewCallback = callback
        view.visibility = View.VISIBLE
        rootView.visibility = View.GONE
        activity?.window?.decorView?.let {
            (it as FrameLayout).addView(
                view,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            VideoUtil.setFullScreen(activity, true)
        }
    }
}
