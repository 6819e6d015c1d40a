/*
 * Drives a V2TXLivePlayer live stream for the small-window controller. setSource stores the URL,
 * play starts it, and the observer moves playState and notifies the IPullStateListener. The shared
 * pauseStop flag decides how pause works: when it is set, pause stops the stream and resume
 * restarts it through play; otherwise audio and video pause on the open connection. The mute
 * choice is stored and applied only while the stream is active.
 */
package cn.org.dalrifen.solterex.player.impl

import android.os.Bundle

import cn.org.dalrifen.solterex.engine.AppEngine
import cn.org.dalrifen.solterex.live.player.base.ISmallWindowController
import cn.org.dalrifen.solterex.player.base.IPullStateListener
import cn.org.dalrifen.solterex.player.base.PlayerConstant
import cn.org.dalrifen.solterex.player.base.PlayerParams
import cn.org.dalrifen.solterex.utils.LogUtils

import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.V2TXLivePlayerObserver
import com.tencent.live2.impl.V2TXLivePlayerImpl
import com.tencent.rtmp.ui.TXCloudVideoView

import kotlin.jvm.JvmStatic

class TxPullControler : ISmallWindowController {
    companion object {
        /**
         * Shared by every instance; it also changes how isActive decides activity.
         */
        @JvmStatic
        var pauseStop: Boolean = false
    }

    private val livePlayer: V2TXLivePlayerImpl


    var pullStateListener: IPullStateListener? = null

    private var playState = 0

    private var sourceUrl: String? = null


    init {
        livePlayer = V2TXLivePlayerImpl(AppEngine.getInstance().applicationContext).apply {
            setRenderRotation(V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation0)
            setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill)
            setObserver(object : V2TXLivePlayerObserver() {
                override fun onError(player: V2TXLivePlayer?, code: Int, message: String?, extraInfo: Bundle?) {
                    // Any observer error moves the state to FAIL and forwards the engine code.
                    playState = PlayerConstant.PLAYER_STATE_FAIL
                    pullStateListener?.onError(PlayerConstant.ERROR_TYPE_ENGINE,code)
                }

                override fun onVideoLoading(player: V2TXLivePlayer?, extraInfo: Bundle?) {
                    playState = PlayerConstant.PLAYER_STATE_LOADING
                    pullStateListener?.onLoading()
                }

                override fun onVideoPlaying(player: V2TXLivePlayer?, firstPlay: Boolean, extraInfo: Bundle?) {
                    playState = PlayerConstant.PLAYER_STATE_PLAY
                    pullStateListener?.onStart()
                    // A started or restarted stream comes with audio, so the stored mute setting
                    // is reapplied.
                    syncAudio()
                }

            })
        }
    }

    private var muted: Boolean = false
    override fun setMute(mute: Boolean) {
        // An unchanged value is ignored. A new one is applied at once only if the stream is
        // active; otherwise it is applied on the next playing callback or resume.
        if(mute==muted) return
        muted = mute
        syncAudio()
    }


    private fun syncAudio(){
        if(!isActive()) return
        if(muted){
            livePlayer.pauseAudio()
        } else {
            livePlayer.resumeAudio()
        }
    }

    private var videoView: TXCloudVideoView? = null


    private fun isActive():Boolean {
        // With pauseStop set, the player's own isPlaying value compared to 1 decides. Without it,
        // PLAY or LOADING counts as active.
        return if(pauseStop){
            livePlayer.isPlaying == 1
        } else
            playState == PlayerConstant.PLAYER_STATE_PLAY || playState == PlayerConstant.PLAYER_STATE_LOADING
    }

    override fun getPlayState(): Int {
        return playState
    }

    override fun pause() {
        // An inactive stream is ignored. The state and onPause change before the stream is stopped
        // or paused.
        if(!isActive()) return
        playState = PlayerConstant.PLAYER_STATE_PAUSE
        pullStateListener?.onPause()
        if(pauseStop){
            stopPlay()
        } else {
            livePlayer.pauseAudio()
            livePlayer.pauseVideo()
        }
    }

    override fun play() {
        sourceUrl?.let {
            // An HLS address is swapped for the FLV one, so live/a.m3u8 becomes live/a.flv;
            // replace swaps every occurrence, not just the suffix.
            val playerUrl = if (it.endsWith(".m3u8")) {
                it.replace(".m3u8", ".flv")
            } else it
            val code = livePlayer.startLivePlay(playerUrl)
            LogUtils.log("拉流结果："+(code==0))
            // Success leaves playState alone; the observer callbacks set it.
            if (code == 0) return
        }
        playState = PlayerConstant.PLAYER_STATE_FAIL
        pullStateListener?.onError(PlayerConstant.ERROR_TYPE_SOURCE)
    }

    override fun resume() {
        // An active stream is left as it is. With pauseStop set, the stream restarts via play
        // after onLoading is reported.
        if (isActive()) return
        if(pauseStop){
            pullStateListener?.onLoading()
            play()
        } else {
            livePlayer?.let {
                it.resumeVideo()
                // Audio comes back only when not muted, which keeps the stored mute choice.
                if(!muted){
                    livePlayer.resumeAudio()
                }
                playState = PlayerConstant.PLAYER_STATE_PLAY
                pullStateListener?.onStart()
            }
        }
    }

    override fun setPlayState(state: Int) {
        this.playState = state
    }

    override fun setSource(params: PlayerParams): Boolean {
        sourceUrl = params.source
        // Always returns false, unlike TxPlayerControler.setSource, which returns true.
        return false
    }

    override fun clear() {

    }

    override fun setVideoView(view: TXCloudVideoView?) {
        // There is no same-view check here, unlike TxPlayerControler, so every call rebinds the
        // render view.
        videoView = view
        livePlayer.setRenderView(videoView)
    }

    override fun stopPlay() {
        // playState is left as it was.
        livePlayer.stopPlay()
    }

    override fun getVideoView(): TXCloudVideoView? {
        return videoView
    }
}
