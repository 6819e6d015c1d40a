/*
 * Wraps a Tencent on-demand video player behind the SmallPlayPlayer interface. The init block sets
 * up decoding, buffering and a shared on-disk cache. It also installs an event listener that turns
 * player events into integer play states and VideoPlayerListener callbacks. Callers must hand over
 * a PlaybackState through setPlayParams before play. play reads its title as the source, its
 * playing flag as the loop setting and its timestamp as the start time in seconds. Progress events
 * write the timestamp back, so a later play resumes there, and completion resets it to 0.
 */
package app.player3

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import app.player.PlaybackState
import app.player.SmallPlayPlayer
import app.player.VideoPlayerListener
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.StorageUtils
import cn.org.dalrifen.solterex.utils.TencentEventHelper
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXPlayerGlobalSetting
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import java.io.File

open class BasePlayer(context: Context) : SmallPlayPlayer {
    /**
     * Each BasePlayer owns its own TXVodPlayer, and every control method below delegates to it.
     */
    var txPlayer: TXVodPlayer = TXVodPlayer(context)
    /**
     * Starts at 0. It changes only through setPlayState, which the event listener, play and pause
     * call.
     */
    private var playState = 0
    var listener: VideoPlayerListener? = null
    /**
     * Holds the same object the caller passed in, so the timestamp writes below are visible to the
     * caller and to the next play.
     */
    var playParams: PlaybackState? = null
    var playerView: TXCloudVideoView? = null

    init {
        txPlayer.enableHardwareDecode(true)
        txPlayer.setRenderMode(1)
        txPlayer.setAutoPlay(false)
        txPlayer.setVodListener(
            object : ITXVodPlayListener {
                override fun onPlayEvent(
                    vodPlayer: TXVodPlayer?,
                    event: Int,
                    param: Bundle,
                ) {
                    // 播放进度事件太频繁，不记录
                    if (event != 2005) {
                        TencentEventHelper.logEvent(event, param)
                    }
                    when (event) {
                        // 点播准备完成
                        2013 -> {
                            // State 1 is set on the prepared event, before the first frame; the
                            // listener then gets the current view and the player instance.
                            setPlayState(1)
                            listener?.attachPlayer(playerView, vodPlayer)
                        }

                        // 加载结束
                        2014 -> {
                            // Only clears loading: state 2 goes back to 3 and
                            // onLoadingChanged(false) fires.
                            resumePlayback()
                        }

                        // 首帧
                        2003 -> {
                            listener?.onPrepared()
                            // The first frame also ends any loading indicator that may still be
                            // shown.
                            resumePlayback()
                        }

                        // 开始播放
                        2004 -> {
                            setPlayState(3)
                            listener?.onStart()
                        }

                        // 播放进度
                        2005 -> {
                            // Progress is dropped unless the state is 3, so loading (2) and paused
                            // (4) states neither report progress nor move the saved timestamp.
                            if (getPlayState() != 3) {
                                return
                            }
                            val progress = param.getInt("EVT_PLAY_PROGRESS_MS").toLong()
                            val duration = param.getInt("EVT_PLAY_DURATION_MS").toLong()
                            // Stored in whole seconds with truncation, e.g. 65,800 ms becomes 65.
                            playParams?.let { it.timestamp = progress / 1_000L }
                            listener?.onProgress(progress, duration)
                        }

                        // 播放结束
                        2006 -> {
                            setPlayState(5)
                            playParams?.let {
                                // Reset so that the next play starts from the beginning instead of
                                // near the end.
                                it.timestamp = 0
                            }
                            listener?.onComplete()
                        }

                        // 加载中
                        2007 -> {
                            // Only a playing state drops to loading; in any other state the state
                            // is kept, but loading is still reported.
                            if (getPlayState() == 3) {
                                setPlayState(2)
                            }
                            listener?.onLoadingChanged(true)
                        }
                    }

                    // Checked after the when, so any negative event code marks the player as
                    // failed (state 6) and is passed on as onError(2, event).
                    if (event < 0) {
                        setPlayState(6)
                        listener?.onError(2, event)
                    }
                }

                override fun onNetStatus(
                    vodPlayer: TXVodPlayer?,
                    status: Bundle?,
                ) {
                }
            },
        )

        val playConfig = TXVodPlayConfig()
        playConfig.setMaxBufferSize(2000f)
        playConfig.setProgressInterval(200)
        // 设置短视频缓存
        TXPlayerGlobalSetting.setMaxCacheSize(500) // 最多缓存500M的短视频
        // 设置播放器缓存路径
        try {
            val parentFile = File(context.getExternalFilesDir(null), "ugcvideo")
            // The .nomedia file is only created when this call makes the folder; if mkdirs fails,
            // the path is still set below.
            if (!parentFile.exists() && parentFile.mkdirs()) {
                StorageUtils.createNoMediaFile(parentFile)
            }
            TXPlayerGlobalSetting.setCacheFolderPath(parentFile.absolutePath)
        } catch (e: Exception) {
            // Cache setup failures are only logged, and construction continues to setConfig.
            LogUtils.logException(e)
        }
        txPlayer.setConfig(playConfig)
    }

    override fun setRenderView(view: TXCloudVideoView?) {
        // Rebinding is skipped for the same view, but null always goes through, which detaches the
        // current view.
        if (view == null || (playerView != view)) {
            playerView = view
            txPlayer.setPlayerView(view)
        }
    }

    override fun clear() {
        return
    }

    override fun takeSnapshot() {
        // The snapshot arrives in a callback, and a null bitmap is dropped without notifying the
        // listener.
        txPlayer.snapshot { bitmap: Bitmap? ->
            if (bitmap != null) {
                listener?.onSnapshot(bitmap)
            }
        }
    }

    override fun getDuration(): Long {
        // The player reports seconds; e.g. 12.5 becomes 12,500 ms.
        return (txPlayer.duration * 1000).toLong()
    }

    override fun getProgress(): Long {
        return (txPlayer.currentPlaybackTime * 1000).toLong()
    }

    override fun getPlayState(): Int {
        return playState
    }

    override fun setPlayState(state: Int) {
        playState = state
    }

    override fun setPlayParams(params: PlaybackState): Boolean {
        playParams = params
        return true
    }

    override fun setPlayerListener(listener: VideoPlayerListener?) {
        if (listener != this.listener) {
            this.listener = listener
        }
    }

    override fun getRenderView(): TXCloudVideoView? = playerView

    /**
     * Called only from the loading-end and first-frame events. It is unrelated to resume(), which
     * restarts the paused player.
     */
    fun resumePlayback() {
        if (getPlayState() == 2) {
            setPlayState(3)
        }
        listener?.onLoadingChanged(false)
    }

    /**
     * Leaves playState as it is; only the event listener, play and pause change it.
     */
    override fun resume() {
        txPlayer.resume()
    }

    override fun pause() {
        // When the player is not playing, nothing happens: no state change and no onPause.
        if (txPlayer.isPlaying) {
            setPlayState(4)
            txPlayer.pause()
            listener?.onPause()
        }
    }

    override fun play() {
        val params = playParams
        if (params != null) {
            // The playing flag of the params is used as the loop setting.
            txPlayer.setLoop(params.playing)
            txPlayer.setStartTime(params.timestamp.toFloat())
            // A return of 0 means the start call succeeded. State 0 then holds until the player's
            // events advance it.
            if (txPlayer.startVodPlay(params.title) == 0) {
                setPlayState(0)
            } else {
                setPlayState(6)
                // Start failures report onError(0) without a code, while player events report
                // onError(2, event).
                listener?.onError(0)
            }
        } else {
            setPlayState(6)
            listener?.onError(0)
        }
    }

    override fun seek(positionMs: Long) {
        // Integer division truncates, e.g. 1,999 ms seeks to second 1.
        txPlayer.seek(positionMs.toInt() / 1000) // BasePlayer记录的是毫秒，而TXVodPlayer是用的秒
    }

    fun stopTxPlayer(clearLastFrame: Boolean) {
        txPlayer.stopPlay(clearLastFrame)
    }

    override fun setRate(rate: Float) {
        txPlayer.setRate(rate)
    }

    override fun setMute(mute: Boolean) {
        txPlayer.setMute(mute)
    }

    override fun stopPlay() {
        // Clears the last frame and leaves playState unchanged.
        stopTxPlayer(true)
    }
}
