/*
 * Wraps a DWebView as a ShareWebView: it registers a Zeus handler under the "base" JavaScript
 * namespace and keeps the latest interaction component passed to showInteraction. getActivity2
 * finds the hosting BaseActivity from either the constructor argument or the view's context.
 */
package app.webview

import android.app.Activity
import android.content.ContextWrapper
import app.callback.ShareWebView
import cn.org.dalrifen.solterex.home.bean.feed.InteractionComponentBean
import cn.org.dalrifen.solterex.module.web.call_handler.Zeus
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import wendu.dsbridge.DWebView

open class WebViewBridge(private val webView: DWebView, activity: Activity? = null) : ShareWebView {
    private var activity: BaseActivity? = null
    private var interactionData: InteractionComponentBean? = null

    init {
        webView.addJavascriptObject(Zeus(this), "base")
        // An activity that is not a BaseActivity is dropped, and getActivity2 then falls back to
        // the view's context.
        if (activity is BaseActivity) {
            this.activity = activity
        }
    }

    override fun getWebView(): DWebView = webView

    /**
     * Removes the "view", "user" and "app" objects, while the "base" object registered in init
     * stays attached.
     */
    open fun removeBridgeObjects() {
        webView.removeJavascriptObject("view")
        webView.removeJavascriptObject("user")
        webView.removeJavascriptObject("app")
    }

    override fun showMessage(url: String?) {}

    override fun showError(base64code: String) {}

    override fun showInteraction(data: InteractionComponentBean) {
        interactionData = data
    }

    fun getInteractionData(): InteractionComponentBean? {
        return interactionData
    }

    override fun getActivity2(): BaseActivity? {
        if (activity != null) {
            return activity
        }

        val context = webView.context
        if (context is BaseActivity) {
            return webView.context as BaseActivity
        }
        // Walks down the chain of wrapped contexts until it finds a BaseActivity or reaches a
        // context that is not a wrapper.
        if (context is ContextWrapper) {
            var baseContext = (webView.context as ContextWrapper).baseContext
            while (!(baseContext is BaseActivity) && baseContext is ContextWrapper) {
                baseContext = baseContext.baseContext
            }

            if (baseContext is BaseActivity) {
                return baseContext
            }
        }

        return null
    }
}
