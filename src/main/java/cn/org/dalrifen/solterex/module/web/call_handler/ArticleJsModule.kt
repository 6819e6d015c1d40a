/*
 * Bridges article actions from H5 to native code. Follow toggles update the page's interaction UI.
 * Publish and delete become event-bus events for other screens. attention reads its JSONObject
 * argument itself and posts to the activity's UI thread; the other two go through
 * JsBridgeHelper.invokeOnUiThread with companion callbacks.
 */
package cn.org.dalrifen.solterex.module.web.call_handler

import android.webkit.JavascriptInterface
import app.callback.ShareWebView
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.LogUtils
import java.lang.ref.WeakReference
import org.json.JSONObject
import app.ugc.event.ArticleDeletedEvent
import cn.org.dalrifen.solterex.net.event.FocusEvent
import webview.bridge.JsBridgeHelper

/**
 * 文章相关桥接方法
 *
 */
class ArticleJsModule(h5Page: ShareWebView) {

    val h5PageRef = WeakReference(h5Page)

    /**
     * 关注
     */
    @JavascriptInterface
    fun attention(arg: Any) {
        try {
            // Acts only when the argument already arrives as a JSONObject; string arguments are
            // ignored. A missing flag reads as false.
            if (arg is JSONObject) {
                val isAttention = arg.optBoolean(isAttentionKey)
                h5PageRef.get()?.let { h5Page ->
                    h5Page.getActivity2()?.runOnUiThread {
                        setAttention(h5Page, isAttention)
                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.d(e)
        }
    }

    /**
     * 发布文章
     */
    @JavascriptInterface
    fun publishUgcArticle(arg: Any) {
        JsBridgeHelper.invokeOnUiThread(h5PageRef, "publishUgcArticle", arg, ::dispatchPublishArticle)
    }

    /**
     * 删除文章
     */
    @JavascriptInterface
    fun deleteUgcArticle(arg: Any) {
        JsBridgeHelper.invokeOnUiThread(h5PageRef, "deleteUgcArticle", arg, ::dispatchDeleteArticle)
    }

    private companion object {
        private fun setAttention(h5PageRef: ShareWebView, isAttention: Boolean) {
            h5PageRef.onInteractionVisible(isAttention)
        }

        private fun dispatchPublishArticle(
            h5PageRef: ShareWebView,
            mapData: Map<String, Any?>?
        ) {
            // Posts a fixed FocusEvent(0) without reading the payload.
            EventBusHelper.post(FocusEvent(0))
        }

        private fun dispatchDeleteArticle(
            h5PageRef: ShareWebView,
            mapData: Map<String, Any?>?
        ) {
            if (mapData == null) {
                return
            }
            // A missing or non-positive "typeId" defaults to 0 and posts nothing; for example,
            // typeId 42 posts ArticleDeletedEvent(3, 42).
            val collectId = JsBridgeHelper.getLongOrDefault(mapData, "typeId", 0L)
            if (collectId > 0) {
                // 3 is the article type, as the user-centre list stores it.
                EventBusHelper.post(ArticleDeletedEvent(3, collectId))
            }
        }

        private const val isAttentionKey = "isAttention"
    }

}
