/*
 * After each page load, replaces images with their alt text, has the fragment rescan images for
 * preview, and sets the web view's progress to 100.
 */
package cn.org.dalrifen.solterex.course.detail.note

import android.webkit.WebView
import android.webkit.WebViewClient
import app.webview.WebViewHelper
import cn.org.dalrifen.solterex.view.customview.DSWebView

internal class NoteWebViewClient(
    private val webView: DSWebView,
    private val fragment: CourseNoteDetailFragment
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        WebViewHelper.replaceImagesWithAlt(view = webView)
        fragment.webViewPreviewImg.scanImages()

        webView.updateProgress(view, 100)
    }
}
