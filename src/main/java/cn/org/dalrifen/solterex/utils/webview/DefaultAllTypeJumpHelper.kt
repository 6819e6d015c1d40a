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

/**
 * [H5Interface]的默认实现
 */
open class DefaultAllTypeJumpHelper (
        private val webView: DWebView,
        activity: Activity? = null
): H5Interface {

    override fun getWebView(): DWebView = webView

    /**
     * Prefers the activity given at construction, then unwraps the view's context through
     * ContextWrapper layers until a BaseActivity is found; null if none.
     */
    override fun getAttachAct(): BaseActivity? {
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

    override fun getAttachFragment(): Fragment? =
            super.getAttachFragment()

    private var attachActivity : BaseActivity? = null

    /**
     * Registers the bridge object under the "base" namespace as soon as the helper exists.
     * Non-BaseActivity activities are ignored.
     */
    init {
        webView.addJavascriptObject(Zeus(this), "base")

        if (activity is BaseActivity) {
            attachActivity = activity
        }
    }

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
     * Removes only the "view", "user" and "app" namespaces; "base" stays registered.
     */
    open fun clear() {
        webView.removeJavascriptObject("view")
        webView.removeJavascriptObject("user")
        webView.removeJavascriptObject("app")
    }

}
