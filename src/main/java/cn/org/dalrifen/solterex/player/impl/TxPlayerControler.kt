/*
 * Wraps a TXVodPlayer behind IPlayerControler. setSource stores a PlayerParams, play starts the
 * video from its stored second, and the player's event callback drives playState and the
 * IPlayerStateListener. Auto-play is off, so playback begins only once the listener's onPrepared
 * resumes the player. Progress events write the current second back into playParams and completion
 * zeroes it, so a later play with the same params starts where the last one stopped.
 */
package cn.org.dalrifen.solterex.player.impl

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle

import cn.org.dalrifen.solterex.player.base.IPlayerControler
import cn.org.dalrifen.solterex.player.base.IPlayerStateListener
import cn.org.dalrifen.solterex.player.base.PlayerConstant
import cn.org.dalrifen.solterex.player.base.PlayerParams
import cn.org.dalrifen.solterex.utils.FileUtil
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.TencentEventHelper

import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXPlayerGlobalSetting
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

import java.io.File

open class TxPlayerControler constructor(context: Context) : IPlayerControler {

    /**
     * Set only by setSource; play fails with ERROR_TYPE_SOURCE while this is null.
     */
    protected var playParams: PlayerParams? = null

    /**
     * Starts at 0, and play writes 0 back on a successful start; other values come from the event
     * callback, pause and setPlayState.
     */
    private var playState = 0

    protected var player: TXVodPlayer

    private var videoView: TXCloudVideoView? = null

    protected var stateListener: IPlayerStateListener? = null

    override fun setListener(listener: IPlayerStateListener?) {
        if (listener != stateListener) {
            stateListener = listener
        }
    }


    init {
        player = TXVodPlayer(context).apply {
            enableHardwareDecode(true)
            // render mode 1: adjust to the video resolution
            setRenderMode(1)
            setAutoPlay(false)
            setVodListener(object : ITXVodPlayListener {
                override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle) {
                    // 2005 is the progress event, fired too often to log
                    if (event != 2005) {
                        TencentEventHelper.logEvent(event, param)
                    }
                    when (event) {
                        // VOD prepared
                        2013 -> {
                            setPlayState(PlayerConstant.PLAYER_STATE_PREPARED)
                            // The listener decides whether to start; the default onPrepared
                            // resumes only when canPlay allows it.
                            stateListener?.onPrepared(videoView, player)
                        }
                        // first video frame rendered
                        2003 -> {
                            stateListener?.onFirstFrame()
                            // The first frame also ends any buffering, so LOADING returns to PLAY.
                            onBufferingEnd()
                        }
                        // playback began
                        2004 -> {
                            setPlayState(PlayerConstant.PLAYER_STATE_PLAY)
                            stateListener?.onStart()
                        }
                        // playback progress
                        2005 -> {
                            // Progress is dropped unless in PLAY. For example, 65432 ms stores
                            // position 65, the second a later play starts from.
                            if (getPlayState() == PlayerConstant.PLAYER_STATE_PLAY) {
                                val progress = param.getInt("EVT_PLAY_PROGRESS_MS").toLong()
                                val duration = param.getInt("EVT_PLAY_DURATION_MS").toLong()
                                playParams?.position = progress / 1000
                                stateListener?.onPlaying(progress, duration)
                            }
                        }
                        // playback ended
                        2006 -> {
                            setPlayState(PlayerConstant.PLAYER_STATE_COMPLETE)
                            //清除记录
                            playParams?.position = 0L
                            stateListener?.onComplete()
                        }
                        // loading began
                        2007 -> {
                            // Only PLAY moves to LOADING, so a paused or failed state is kept, but
                            // onLoading(true) fires either way.
                            if (getPlayState() == PlayerConstant.PLAYER_STATE_PLAY) {
                                setPlayState(PlayerConstant.PLAYER_STATE_LOADING)
                            }
                            stateListener?.onLoading(true)
                        }
                        // VOD loading ended
                        2014 -> {
                            onBufferingEnd()
                        }


                    }
                    // Negative codes are treated as errors after the switch: the state becomes
                    // FAIL and the code goes to onError.
                    if (event < 0) {
                        setPlayState(PlayerConstant.PLAYER_STATE_FAIL)
                        stateListener?.onError(PlayerConstant.ERROR_TYPE_ENGINE, event)
                    }
                }

                override fun onNetStatus(player: TXVodPlayer?, bundle: Bundle?) {
                }
            })
            setConfig(TXVodPlayConfig().apply {
                setMaxBufferSize(2000f)// 预加载的大小，单位M
                setProgressInterval(200)
                // These are static calls, not tied to this player, and they repeat for every
                // controller built.
                TXPlayerGlobalSetting.setMaxCacheSize(500)
                try {
                    val externalCacheDir = File(context.getExternalFilesDir(null), "ugcvideo")
                    // createNoMediaFileIfNeed runs only when this call created the folder; the
                    // cache path is set even if mkdirs failed.
                    if (!externalCacheDir.exists() && externalCacheDir.mkdirs()) {
                        FileUtil.createNoMediaFileIfNeed(externalCacheDir)
                    }
                    TXPlayerGlobalSetting.setCacheFolderPath(externalCacheDir.absolutePath)
                } catch (e:Exception){
                    // A failure here is only logged, so the player stays configured without the
                    // cache folder.
                    LogUtils.e(e)
                }
            })
        }
    }

    /**
     * Shared by the first-frame and loading-end events. LOADING goes back to PLAY, other states
     * are kept, and onLoading(false) always fires.
     */
    private fun onBufferingEnd() {
        if (getPlayState() == PlayerConstant.PLAYER_STATE_LOADING) {
            setPlayState(PlayerConstant.PLAYER_STATE_PLAY)
        }
        stateListener?.onLoading(false)
    }


    private fun stopVodPlay(clearLastImage: Boolean) {
        player.stopPlay(clearLastImage)
    }

    protected fun getAttachedView(): TXCloudVideoView? {
        return videoView
    }

    /**
     * Unlike setVideoView, this does not bind the view to the player, and a later setVideoView
     * with the same view then returns early without binding it.
     */
    protected fun setCachedVideoView(videoView: TXCloudVideoView?) {
        this.videoView = videoView
    }


    override fun getDuration(): Long {
        // The player's duration, treated as seconds, becomes milliseconds; for example, 12.5 gives
        // 12500. getProgress converts the same way.
        return (player.duration * 1000).toLong()
    }

    override fun getPlayState(): Int {
        return playState
    }

    override fun getProgress(): Long {
        return (player.currentPlaybackTime * 1000).toLong()
    }

    override fun pause() {
        // Does nothing unless the player is playing. The state becomes PAUSE before the player
        // pauses, and then the listener is told.
        if (player.isPlaying) {
            setPlayState(PlayerConstant.PLAYER_STATE_PAUSE)
            player.pause()
            stateListener?.onPause()
        }
    }

    override fun play() {
        // The loop flag and start second are applied before starting. A null playParams or a
        // non-zero start code falls through to the failure path.
        playParams?.let {
            with(player) {
                setLoop(it.isLoop)
                setStartTime(it.position.toFloat())
                val code = startVodPlay(it.source)
                if (code == 0) {
                    // PREPARED and PLAY follow later from the player's events.
                    setPlayState(0)
                    return
                }
            }
        }
        setPlayState(PlayerConstant.PLAYER_STATE_FAIL)
        stateListener?.onError(PlayerConstant.ERROR_TYPE_SOURCE)
    }


    override fun resume() {
        player.resume()
    }

    override fun screenshot() {
        // A null bitmap is dropped without notifying the listener.
        player.snapshot { bitmap: Bitmap? ->
            if (bitmap != null) {
                stateListener?.onSnapshot(bitmap)
            }
        }
    }

    override fun seek(position: Long) {
        // Takes milliseconds and seeks in whole seconds, so 65999 seeks to 65.
        player.seek(position.toInt() / 1000)
    }


    override fun setMute(mute: Boolean) {
        player.setMute(mute)
    }

    override fun setPlayState(state: Int) {
        this.playState = state
    }

    override fun setRate(rate: Float) {
        player.setRate(rate)
    }

    override fun setSource(params: PlayerParams): Boolean {
        this.playParams = params
        return true
    }

    override fun clear() {
    }

    override fun setVideoView(view: TXCloudVideoView?) {
        // A repeat of the bound non-null view is skipped, but null is always passed to the player.
        if (view != null && videoView == view) return
        videoView = view
        player.setPlayerView(videoView)
    }

    override fun stopPlay() {
        // Also clears the last shown frame; playState is left unchanged.
        stopVodPlay(true)
    }

    override fun getVideoView(): TXCloudVideoView? {
        return videoView
    }
}
