/*
 * Drives in-page search in a WebView by calling script functions that the loaded page must define.
 * It can highlight all matches, step to the next or previous one, or clear the highlights, and
 * results reach the given callbacks.
 */
package cn.org.dalrifen.solterex.utils

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView

class WebViewSearchHelper(val webView: WebView) {

    val host = "yszdrugfind"
    val scriptName = "search.js"

    fun isSearchUrl(url: String?): Boolean {
        if (url != null) {
            // Needs an exact host match; a null URL, or one without a host, gives false.
            return Uri.parse(url).host == host
        }
        return false
    }

    fun clearHighlights() {
        webView.evaluateJavascript("javascript:MyApp_RemoveAllHighlights()", null)
    }

    fun highlightAll(keyword: String, callback: ValueCallback<String>) {
        // 转义关键字，避免其中的引号或反斜杠破坏脚本
        val escaped = keyword.replace("\\", "\\\\").replace("'", "\\'")
        val js = "javascript:MyApp_HighlightAllOccurencesOfString('$escaped')"
        webView.evaluateJavascript(js, callback)
    }

    fun moveToNextMatch(callback: ValueCallback<String>) {
        webView.evaluateJavascript("javascript:MyApp_SwitchToDown()", callback)
    }

    fun moveToPreviousMatch(callback: ValueCallback<String>) {
        webView.evaluateJavascript("javascript:MyApp_SwitchToUp()", callback)
    }

}
