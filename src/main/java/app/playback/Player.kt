/*
 * Playback contract: setPlayParams has to accept the params before play, and the render view can
 * be swapped or cleared with null.
 */
package app.playback

import app.player.PlaybackState
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * A video player drawing into a TXCloudVideoView: set its params, then play, pause, resume, stop.
 */
interface Player {
    /** Returns false when the params cannot be played. */
    fun setPlayParams(params: PlaybackState): Boolean

    /**
     * The play state as an Int code; setPlayState lets callers overwrite it.
     */
    fun getPlayState(): Int

    fun setPlayState(state: Int)

    fun setRenderView(view: TXCloudVideoView?)

    fun getRenderView(): TXCloudVideoView?

    fun play()

    fun pause()

    fun resume()

    fun stopPlay()

    fun setMute(mute: Boolean)

    /** Releases what the player holds. */
    fun clear()
}
