/*
 * Bridges note-taking calls from a DWebView's JavaScript to an optional Callback, which the calls
 * are forwarded to unchanged; with a null callback they do nothing. It extends the shared jump
 * helper and adds removal of the "media" JavaScript object to its cleanup.
 */
package cn.org.dalrifen.solterex.course.detail.note

import android.app.Activity

import cn.org.dalrifen.solterex.module.web.ICourseNoteJsSupport
import cn.org.dalrifen.solterex.utils.webview.DefaultAllTypeJumpHelper

import wendu.dsbridge.DWebView

class TakeNoteJs constructor(
    webView: DWebView,
    activity: Activity?,
    private val callback:Callback?
) :
    DefaultAllTypeJumpHelper(webView, activity) {

    override fun clear() {
        super.clear()
        webView.removeJavascriptObject("media")
    }

    override fun closeTakeNoteDialog(data: H5EditCourseData?) {
        callback?.closeTakeNoteDialog(data)
    }

    override fun noteScreenshot() {
        callback?.noteScreenshot()
    }

    override fun onChoosePhoto() {
        callback?.onChoosePhoto()
    }

    /**
     * onChoosePhoto has an empty default, so implementers may leave it out.
     */
    interface Callback :ICourseNoteJsSupport {
        fun onChoosePhoto() {}
    }
}
