/*
 * Connects a DWebView to the app's H5Interface. Construction registers a Zeus bridge under the
 * name base, backed by a private BridgePage that forwards the page's calls back into this helper.
 * The host activity is found lazily through attachAct, which prefers one passed in and otherwise
 * unwraps the web view's context. Interaction data pushed by the page is kept in interactionData
 * for callers to read.
 */
package cn.org.dalrifen.solterex.utils.webview

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import cn.org.dalrifen.solterex.home.bean.feed.InteractionComponentBean
import cn.org.dalrifen.solterex.module.web.H5Interface
import cn.org.dalrifen.solterex.module.web.call_handler.Zeus
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import wendu.dsbridge.DWebView
import app.callback.ShareWebView

/**
 * [H5Interface]的默认实现
 */
open class DefaultAllTypeJumpHelper (
        override val webView: DWebView,
        activity: Activity? = null
): H5Interface {

    /**
     * Example: a web view built with a ContextThemeWrapper around a BaseActivity fails the first
     * check and is found after one unwrap. The loop stops at the first BaseActivity or at a
     * context that is not a wrapper, and in the latter case the getter returns null.
     */
    override val attachAct: BaseActivity?
        get() {
            attachActivity?.let { return it }
            val context = webView.context
            if (context is BaseActivity) {
                return context
            }
            if (context is ContextWrapper) {
                // 逐层向内查找BaseActivity
                var baseContext: Context? = context.baseContext
                while (baseContext !is BaseActivity && baseContext is ContextWrapper) {
                    baseContext = (baseContext as ContextWrapper).baseContext
                }
                if (baseContext is BaseActivity) {
                    return baseContext
                }
            }
            return null
        }

    override val attachFragment: Fragment?
        get() = super.attachFragment

    /**
     * Set only in init, and only when the constructor's activity is a BaseActivity; for any other
     * activity attachAct falls back to the web view's context.
     */
    private var attachActivity : BaseActivity? = null

    init {
        // Registering the bridge before attachActivity is assigned is harmless, since BridgePage
        // reads attachAct only when the page calls it.
        webView.addJavascriptObject(Zeus(BridgePage(this)), "base")

        if (activity is BaseActivity) {
            attachActivity = activity
        }
    }

    /**
     * Holds the last data the page sent through showInteraction; only syncInteractionData writes
     * it.
     */
    var interactionData: InteractionComponentBean? = null
        private set

    override fun syncInteractionData(data: InteractionComponentBean) {
        interactionData = data
    }

    override fun saveImage(base64code: String) {
    }

    override fun saveImageByUrl(url: String) {
    }

    /**
     * The page the "base" bridge ([Zeus]) talks to: it reaches this helper's web view and activity,
     * hands interaction data to [syncInteractionData], shows messages as toasts, and closes through
     * [closeAct] (which the dialogs of DialogManager override to dismiss themselves).
     */
    private class BridgePage(private val helper: DefaultAllTypeJumpHelper) : ShareWebView {
        override fun getWebView(): DWebView = helper.webView

        override fun getActivity2(): BaseActivity? = helper.attachAct

        override fun getFragment(): Fragment? = helper.attachFragment

        override fun showInteraction(data: InteractionComponentBean) {
            helper.syncInteractionData(data)
        }

        override fun showMessage(message: String?) {
            showToastMessage(message)
        }

        override fun showError(message: String) {
            showToastMessage(message)
        }

        override fun goBack2() {
            helper.closeAct()
        }
    }

    /**
     * Open so subclasses can detach more objects; this version removes the JS objects named view,
     * user and app.
     */
    open fun clear() {
        webView.removeJavascriptObject("view")
        webView.removeJavascriptObject("user")
        webView.removeJavascriptObject("app")
    }

}
