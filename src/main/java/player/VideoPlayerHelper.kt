/*
 * Wraps one UgcVideoPlayer built from the activity and relays its ICallback events to a
 * VideoPlayerHelper.Callback, renaming two of them: onDoubleClick becomes onDoubleTap and
 * showVideoCover becomes onCoverVisibleChanged. play records the display view and then starts the
 * player with target, display and url. resume, pause and togglePlay pass straight to the player.
 * hideLoading acts on the view recorded by the latest play, and release clears that view after
 * releasing the player, so hideLoading does nothing until play is called again.
 */
package player

import android.view.MotionEvent
import cn.org.dalrifen.solterex.ugc.video.player.UgcVideoPlayer
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import cn.org.dalrifen.solterex.view.customview.UgcVideoView

/**
 * Player of the vertical ugc video pager (UgcVideoDetailFragment): one shared UgcVideoPlayer that
 * is moved to the page being played; events go to the Callback of the latest play call.
 */
class VideoPlayerHelper(activity: BaseActivity) {

    private val player = UgcVideoPlayer(activity)

    /**
     * The view of the latest play call; its loading indicator is what hideLoading hides.
     */
    private var display: UgcVideoView? = null

    /**
     * Plays url in display; target is the page that owns display, so playing the same page again
     * keeps the running playback.
     */
    fun play(target: Any?, display: UgcVideoView?, url: String?, callback: Callback) {
        // Set before player.start, so a hideLoading made from a callback during start already
        // reaches the new view rather than the previous page's.
        this.display = display
        // A new adapter is made for each call and closes over this call's callback; progress and
        // duration are passed on unchanged.
        player.start(target, display, url, object : UgcVideoPlayer.ICallback {
            override fun onDoubleClick(e: MotionEvent) = callback.onDoubleTap(e)
            override fun togglePlay() = callback.togglePlay()
            override fun onStart() = callback.onStart()
            override fun onPause() = callback.onPause()
            override fun onResume() = callback.onResume()
            override fun onComplete() = callback.onComplete()
            override fun onProgress(progress: Long, duration: Long) = callback.onProgress(progress, duration)
            override fun showVideoCover(isShow: Boolean) = callback.onCoverVisibleChanged(isShow)
        })
    }

    fun resume() {
        player.resume()
    }

    fun pause() {
        player.pause()
    }

    fun togglePlay() {
        player.togglePlay()
    }

    fun hideLoading() {
        // Does nothing before the first play and after release, while display is null.
        display?.setPbShow(false)
    }

    /**
     * Stops playback and drops the page and callback; the view is forgotten too.
     */
    fun release() {
        player.release()
        display = null
    }

    interface Callback {
        fun onStart()
        fun onComplete()
        fun onPause()
        fun onResume()

        /**
         * isVisible: whether the cover image over the video is to be shown.
         */
        fun onCoverVisibleChanged(isVisible: Boolean)
        fun onProgress(current: Long, total: Long)
        fun onDoubleTap(event: MotionEvent)
        fun togglePlay()
    }
}
