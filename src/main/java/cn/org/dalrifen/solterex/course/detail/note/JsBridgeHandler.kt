/*
 * Forwards calls from the note page in a DWebView to an AlbumListener. openAlbum, onCourseEdited
 * and onCancel are passed on only when the listener is non-null. removeBridgeObjects also
 * unregisters the "media" JavaScript object after the base cleanup.
 */
package cn.org.dalrifen.solterex.course.detail.note

import android.app.Activity
import app.callback.CourseEditCallback
import app.webview.WebViewBridge
import wendu.dsbridge.DWebView

class JsBridgeHandler(webView: DWebView, activity: Activity? , private val callback: AlbumListener?,
) : WebViewBridge(webView, activity) {

    fun openAlbum() {
        callback?.openAlbum()
    }

    override fun removeBridgeObjects() {
        super.removeBridgeObjects()
        getWebView().removeJavascriptObject("media")
    }

    override fun onCourseEdited(data: H5EditCourseData?) {
        callback?.onCourseEdited(data)
    }

    override fun onCancel() {
        callback?.onCancel()
    }

    interface AlbumListener: CourseEditCallback{
        fun openAlbum() {}
    }
}
