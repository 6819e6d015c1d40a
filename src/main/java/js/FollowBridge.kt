/*
 * Bridges one native event into the page: notifyFollowState turns the Boolean into 1 or 0 and
 * passes it with the id as the handler's two arguments, in that order.
 */
package js

import cn.org.dalrifen.solterex.article.detail.ArticleJsConstants
import wendu.dsbridge.DWebView
import webview.bridge.runHandlerIfPresent

/**
 * Tells an article page that the follow state of its author (or column) changed, so the follow
 * button drawn by the page matches the native one.
 */
object FollowBridge {

    /**
     * Calls the page's UPDATE_THEME_FOCUS_ACTION handler with the new state (1 followed, 0 not)
     * and the author id. A null view, or a page without the handler, is left alone.
     */
    @JvmStatic
    fun notifyFollowState(webView: DWebView?, followed: Boolean, authorId: Long) {
        // Kept in a local val so the lambda sees a non-null view.
        val view = webView ?: return
        val action = ArticleJsConstants.UPDATE_THEME_FOCUS_ACTION
        view.runHandlerIfPresent(action, {
            view.callHandler(action, arrayOf<Any>(if (followed) 1 else 0, authorId))
        })
    }
}
