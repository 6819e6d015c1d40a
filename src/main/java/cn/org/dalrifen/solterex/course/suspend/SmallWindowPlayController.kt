/*
 * A thin adapter for the live H5 page. Each page-side call is forwarded to one
 * LiveSmallWindowPlay, built from the page's activity, web view and url, and release ends it
 * through clear.
 */
package cn.org.dalrifen.solterex.course.suspend

import android.app.Activity
import wendu.dsbridge.DWebView

/**
 * The small-window controls of a live H5 page, as the page calls them; the decisions are
 * [LiveSmallWindowPlay]'s.
 */
class SmallWindowPlayController(activity: Activity?, webView: DWebView, url: String) {

    private val play = LiveSmallWindowPlay(activity, webView, url)

    /** The user tapped the small-window button. */
    fun startPlay() {
        play.clickSmallWindowPlay()
    }

    /** The page is being closed: it moves into the small window when it should, else finishes. */
    fun minimize() {
        play.closePage()
    }

    /** The page went to the background. */
    fun pause() {
        play.checkSmallWindowPlayOnBackend()
    }

    fun release() {
        play.clear()
    }
}
