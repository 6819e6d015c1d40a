/*
 * TxPlayerControler raises these playback callbacks from its player events. All have defaults, and
 * the default onPrepared is what starts playback, because that controller turns auto-play off.
 */
package cn.org.dalrifen.solterex.player.base

import android.graphics.Bitmap

import cn.org.dalrifen.solterex.view.activity.BaseActivity

import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

interface IPlayerStateListener {
    fun canPlay(videoView: TXCloudVideoView?):Boolean{
        // True only for a non-null view whose context is a BaseActivity reporting isStart(); any
        // other case gives false and leaves prepared video paused.
        return videoView?.context.let { it as? BaseActivity }?.isStart() == true
    }

    fun onPrepared(videoView: TXCloudVideoView?, player: TXVodPlayer?) {
        if(canPlay(videoView)){
            player?.resume()
        }
    }

    fun onError(what: Int, extra: Int = 0) {
    }

    fun onPlaying(progress: Long, duration: Long) {
    }

    fun onLoading(loading: Boolean) {
    }

    fun onComplete() {
    }

    fun onSnapshot(b: Bitmap) {
    }

    fun onPause() {
    }

    fun onStart() {
    }

    fun onFirstFrame() {
    }
}
