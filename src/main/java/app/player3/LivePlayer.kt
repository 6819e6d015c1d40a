/*
 * Wraps the Tencent live stream player behind the Player interface. Its observer maps playing,
 * loading and error callbacks to the same integer states and to LivePlayerListener calls. The
 * static useLiveSdk switch picks between two modes. With it set, pause stops the stream, resume
 * calls play again, and playing state is asked of the SDK. Without it, pause and resume only pause
 * or resume the audio and video tracks, and state 3 or 2 counts as playing. setPlayParams must
 * store a URL before play, and the muted flag is applied only while playing.
 */
package app.player3

import android.os.Bundle
import app.player.LivePlayerListener
import app.player.PlaybackState
import app.playback.Player
import cn.org.dalrifen.solterex.engine.AppEngine
import cn.org.dalrifen.solterex.utils.LogUtils
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.V2TXLivePlayerObserver
import com.tencent.live2.impl.V2TXLivePlayerImpl
import com.tencent.rtmp.ui.TXCloudVideoView

class LivePlayer : Player {
    private var playState = 0
    private var url: String? = null
    private var playerView: TXCloudVideoView? = null
    var listener: LivePlayerListener? = null
    /**
     * Kept locally so it can be applied again whenever playback resumes or restarts.
     */
    private var muted = false
    private val livePlayer: V2TXLivePlayerImpl

    companion object LiveSdkCompanion {
        /**
         * Shared by all instances and read on every call, so changing it between pause and resume
         * changes how resume behaves.
         */
        @JvmStatic
        var useLiveSdk = false
    }

    init {
        val impl = V2TXLivePlayerImpl(AppEngine.getInstance().applicationContext)
        impl.setRenderRotation(V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation0)
        impl.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill)
        impl.setObserver(
            object : V2TXLivePlayerObserver() {
                override fun onVideoPlaying(
                    player: V2TXLivePlayer?,
                    firstPlay: Boolean,
                    extraInfo: Bundle?,
                ) {
                    setPlayState(3)
                    listener?.onStart()
                    // The mute flag is applied again each time video starts
                    // playing.
                    applyAudioMute()
                }

                override fun onVideoLoading(
                    player: V2TXLivePlayer?,
                    extraInfo: Bundle?,
                ) {
                    setPlayState(2)
                    listener?.onLoading()
                }

                override fun onError(
                    player: V2TXLivePlayer?,
                    code: Int,
                    msg: String?,
                    extraInfo: Bundle?,
                ) {
                    setPlayState(6)
                    listener?.onError(2, code)
                }
            },
        )
        livePlayer = impl
    }

    override fun setPlayParams(params: PlaybackState): Boolean {
        url = params.title
        // Only the URL is kept here, and the method always returns false.
        return false
    }

    override fun getPlayState(): Int = playState

    override fun setRenderView(view: TXCloudVideoView?) {
        playerView = view
        livePlayer.setRenderView(playerView)
    }

    override fun getRenderView(): TXCloudVideoView? = playerView

    override fun pause() {
        // Pausing when not playing does nothing: no state change and no onPause.
        if (!isPlayingState()) return

        setPlayState(4)
        listener?.onPause()

        if (useLiveSdk) {
            // The stream is dropped here, so resume has to go through play and connect again.
            stopPlay()
        } else {
            livePlayer.pauseAudio()
            livePlayer.pauseVideo()
        }
    }

    fun applyAudioMute() {
        // When not playing, the flag only waits in muted until onVideoPlaying applies it.
        if (isPlayingState()) {
            if (muted) {
                livePlayer.pauseAudio()
            } else {
                livePlayer.resumeAudio()
            }
        }
    }

    fun isPlayingState(): Boolean =
        if (useLiveSdk) {
            livePlayer.isPlaying() == 1 // isPlaying returns int (1 for true)
        } else {
            // Loading (2) counts as playing here, so pause works and resume is skipped during
            // buffering.
            playState == 3 || playState == 2
        }

    override fun clear() { /* No-op for LivePlayer */ }

    override fun play() {
        var videoUrl = url

        if (videoUrl != null) {
            // HLS addresses are pulled as FLV instead, e.g. "live/room.m3u8" becomes
            // "live/room.flv"; every occurrence of ".m3u8" is replaced.
            if (videoUrl.endsWith(".m3u8")) {
                videoUrl = videoUrl.replace(".m3u8", ".flv")
            }
            // 0 means success; on success the state stays as it is until the observer reports
            // playing or loading.
            val success = livePlayer.startLivePlay(videoUrl) == 0
            LogUtils.logMessage("拉流结果：$success")
            if (!success) {
                setPlayState(6)
                listener?.onError(0)
            }
        } else {
            setPlayState(6)
            listener?.onError(0)
        }
    }

    override fun resume() {
        if (!isPlayingState()) {
            if (useLiveSdk) {
                // Loading is reported before play connects again, since pause stopped the stream
                // in this mode.
                listener?.onLoading()
                play()
            } else {
                livePlayer.resumeVideo()
                // Audio stays paused while muted, so a muted stream resumes silent.
                if (!muted) livePlayer.resumeAudio()
                setPlayState(3)
                listener?.onStart()
            }
        }
    }

    override fun stopPlay() {
        // Does not touch playState or notify the listener.
        livePlayer.stopPlay()
    }

    override fun setMute(mute: Boolean) {
        // Setting the same value again does nothing, so audio is not paused or resumed a second
        // time.
        if (mute == muted) return
        muted = mute
        applyAudioMute()
    }

    override fun setPlayState(state: Int) {
        playState = state
    }
}
