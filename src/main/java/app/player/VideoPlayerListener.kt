/*
 * Video player callbacks with empty defaults, so implementers override only the ones they need.
 * The only logic resumes a player when its view's context is a BaseActivity whose canResumed()
 * returns true.
 */
package app.player

import android.graphics.Bitmap
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

interface VideoPlayerListener {
    fun onPrepared() {

    }

    fun onProgress(progress: Long, duration: Long) {

    }

    fun onLoadingChanged(loading: Boolean) {

    }

    fun isViewReady(view: TXCloudVideoView?): Boolean {
        val context = view?.context
        // A null view gives a null context, which fails the type check, so the result is false.
        return context is BaseActivity && context.canResumed()
    }

    fun attachPlayer(view: TXCloudVideoView?, player: TXVodPlayer?) {
        if (isViewReady(view) && player != null) {
            player.resume()
        }
    }

    fun onComplete() {
    }

    fun onError(code: Int, extra: Int = 0) {
    }

    fun onPause() {

    }

    fun onSnapshot(bitmap: Bitmap) {

    }

    fun onStart() {
    }
}
