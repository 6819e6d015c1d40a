/*
 * Drives in-page text search in a WebView by calling JavaScript functions that the loaded page
 * must already define: find highlights every match of the input, up and next move between matches,
 * and clear removes the highlights, with results passed to the given ValueCallback.
 */
package cn.org.dalrifen.solterex.utils

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView

class FindJsHelper(val webView: WebView) {
    val findJsHost = "yszdrugfind"
    val findJsPath = "search.js"

    fun find(input: String, valueCallback: ValueCallback<String>) {
        // escape the input so it stays inside the single-quoted JS string literal
        val escaped = input.replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
        webView.evaluateJavascript(
            "javascript:MyApp_HighlightAllOccurencesOfString('" + escaped + "')",
            valueCallback
        )
    }

    fun up(valueCallback: ValueCallback<String>) {
        webView.evaluateJavascript("javascript:MyApp_SwitchToUp()", valueCallback)
    }

    fun next(valueCallback: ValueCallback<String>) {
        webView.evaluateJavascript("javascript:MyApp_SwitchToDown()", valueCallback)
    }

    fun clear() {
        webView.evaluateJavascript("javascript:MyApp_RemoveAllHighlights()", null)
    }

    /**
     * A null url, or one whose parsed host is missing or differs from findJsHost, gives false.
     */
    fun isFindJsHost(url: String?): Boolean {
        return url?.let {
            Uri.parse(it).host == findJsHost
        } ?: false
    }
}
