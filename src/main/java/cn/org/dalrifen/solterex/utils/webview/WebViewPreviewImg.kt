/*
 * Collects image addresses from the page shown in a WebView and opens a native preview screen when
 * one of those images is tapped. attachJsBridge registers a JavaScript object named "imageClick",
 * and scanImages then runs a script in the page that empties the shared list, adds each usable
 * image source through setImageInfo, and gives images click handlers that pass their source to
 * showImagePreview. showImagePreview looks up that source in the list and launches PreviewActivity
 * at that index. attachJsBridge must run before scanImages, and release removes the bridge and
 * drops the WebView.
 */
package cn.org.dalrifen.solterex.utils.webview

import thread.ThreadUtils
import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView
import cn.org.dalrifen.solterex.module.photoview.PreviewActivity
import cn.org.dalrifen.solterex.module.web.ImageClickJSInterface

class WebViewPreviewImg(private var webView: WebView?) {

    /**
     * Filled and cleared only by the bridge callbacks below; its order follows the order of img
     * tags in the page.
     */
    private val imageList = ArrayList<String>()

    fun release() {
        webView?.removeJavascriptInterface("imageClick")
        webView = null
    }

    fun attachJsBridge(context: Context) {
        webView?.addJavascriptInterface(object : ImageClickJSInterface {
            private fun openPreview(context: Context, img: WebViewPreviewImg, index: Int) {
                PreviewActivity.launch(context, img.imageList, index)
            }

            @JavascriptInterface
            override fun resetList() {
                imageList.clear()
            }

            @JavascriptInterface
            override fun setImageInfo(src: String) {
                imageList.add(src)
            }

            @JavascriptInterface
            override fun showImagePreview(src: String) {
                // indexOf returns the first match, so duplicate sources open the first copy: with
                // [a, b, a], tapping the third image opens index 0.
                val index = imageList.indexOf(src)
                if (index == -1) return
                // Bridge methods are called on a WebView background thread, so the activity is
                // started on the UI thread.
                ThreadUtils.runOnUiThread {
                    openPreview(context, this@WebViewPreviewImg, index)
                }
            }
        }, "imageClick")
    }

    fun scanImages() {
        // Sources that start with "http" are used as they are, otherwise data-src is tried; images
        // with a data-yxjysz attribute are still listed but get no click handler.
        val jsCode = """javascript: (function () {
window.imageClick.resetList();
	var imgs = document.getElementsByTagName('img');
	for (var i = 0; i < imgs.length; i++) {
		var src = imgs[i].getAttribute('src')
			if (src && src.slice(0, 4) === 'http') {
				imgs[i].index = i;
				imgs[i].realSrc = src;
				window.imageClick.setImageInfo(src);
				if(!imgs[i].getAttribute('data-yxjysz')){
					imgs[i].onclick = function () {
						window.imageClick.showImagePreview(this.realSrc);
					}
				}			} else {
				src = imgs[i].getAttribute('data-src')
					if (src) {
						imgs[i].index = i;
						imgs[i].realSrc = src;
						window.imageClick.setImageInfo(src);
				if(!imgs[i].getAttribute('data-yxjysz')){
					imgs[i].onclick = function () {
						window.imageClick.showImagePreview(this.realSrc);
					}
				}					}
			}
	}
})()"""
        webView?.evaluateJavascript(jsCode) { }
    }
}
