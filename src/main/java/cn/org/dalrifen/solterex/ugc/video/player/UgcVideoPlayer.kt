/*
 * Binds one shared Tencent VOD player to whichever UgcVideoView and target are current, passes
 * player state to an ICallback, and passes touches from the view back to it. start swaps targets:
 * it stops old playback, pauses the old callback, stores the new view, source and callback, shows
 * the cover, then asks PlaybackGuard for permission. Only when PlaybackGuard allows it does it
 * create the player and call startPlayback(true). startPlayback either loads a new source and
 * plays it, or keeps the current media and pauses or resumes it according to `playing`.
 * togglePlay, canPlay and startPlayback share `playing`, and release drops references but keeps
 * the player.
 */
package cn.org.dalrifen.solterex.ugc.video.player

import android.graphics.Bitmap
import android.view.GestureDetector
import android.view.MotionEvent
import cn.org.dalrifen.solterex.player.base.IPlayerStateListener
import cn.org.dalrifen.solterex.player.base.PlayerParams
import cn.org.dalrifen.solterex.player.impl.PlayerControlFactory
import cn.org.dalrifen.solterex.player.impl.shared.TxSharedPlayerControler
import cn.org.dalrifen.solterex.ugc.video.UgcStatisticsFlag
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import cn.org.dalrifen.solterex.view.customview.UgcVideoView
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import guard.PlaybackGuard

class UgcVideoPlayer(private val activity: BaseActivity) {

    private var source: String? = null
    private var target: Any? = null
    private var playing: Boolean = false
    private var callback: ICallback? = null
    private var sharedPlayer: TxSharedPlayerControler? = null
    private var videoContainer: UgcVideoView? = null

    private val playListener by lazy {
        object : IPlayerStateListener {
            override fun onStart() {
                notifyPlayState()
                videoContainer?.setPlayShow(false)
            }

            override fun canPlay(playView: TXCloudVideoView?): Boolean {
                // `playing` is still true after togglePlay has paused the player, so this refuses
                // further play requests until startPlayback loads a new source and resets the
                // flag.
                return super.canPlay(playView) && !playing
            }

            override fun onPlaying(progress: Long, duration: Long) {
                videoContainer?.setPbShow(false)
                callback?.onProgress(progress, duration)
            }

            override fun onLoading(loadVideo: Boolean) {
                videoContainer?.setPbShow(loadVideo)
            }

            override fun onPause() {
                videoContainer?.setPlayShow(true)
                callback?.onPause()
            }

            override fun onComplete() {
                videoContainer?.setPbShow(false)
            }

            override fun onError(code: Int, message: Int) {
                videoContainer?.setPbShow(false)
            }

            override fun onFirstFrame() {
                // `also` returns the non-null view, so the elvis branch runs only without a
                // container: then the cover hides at once instead of 500 ms later.
                videoContainer?.also { videoPlayer ->
                    videoPlayer.postDelayed({ hideVideoCover() }, 500)
                } ?: callback?.showVideoCover(false)
            }

            override fun onPrepared(playView: TXCloudVideoView?, player: TXVodPlayer?) {
                super.onPrepared(playView, player)
            }

            override fun onSnapshot(bitmap: Bitmap) {
                super.onSnapshot(bitmap)
            }
        }
    }

    private val statisticsFlag by lazy {
        UgcStatisticsFlag()
    }

    // The view forwards raw touches; double taps among them are reported to the callback.
    private val doubleTapDetector by lazy {
        GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                callback?.onDoubleClick(e)
                return true
            }
        })
    }

    private val videoViewCallback by lazy {

        object: UgcVideoView.VideoCallback {
            override fun onTouch(e: MotionEvent) {
                doubleTapDetector.onTouchEvent(e)
            }

            override fun togglePlay() {
                callback?.togglePlay()
            }

        }
    }

    fun start(
        target: Any?,
        videoContainer: UgcVideoView?, source: String?,
        callback: ICallback?
    ) {
        // Calling again with an equal target does nothing; because the field starts as null, a
        // first call with a null target also returns here.
        if (this.target == target) {
            return
        }
        this.target = target
        // The incoming source is passed as the exception to stopPlay before the fields are
        // replaced, and the old callback then gets onPause.
        stopPlay(source)
        this.callback?.onPause()
        this.videoContainer = videoContainer
        this.source = source
        this.callback = callback
        videoContainer?.also { videoPlayer ->
            videoPlayer.callback = videoViewCallback
        }
        callback?.showVideoCover(true)
        initPlayer()
    }

    fun pause() {
        sharedPlayer?.also { player ->
            player.pause(videoContainer?.getVideoView())
        }
    }

    fun togglePlay() {
        val player = sharedPlayer ?: return
        // When the player reports state 2 or 3 it is paused and `playing` becomes true; any other
        // state resumes it and clears the flag.
        playing = player.playState == 3 ||
                player.playState == 2
        if (playing) {
            player.pause()
        } else {
            player.resume()
        }
    }

    /**
     * Runs startPlayback with firstPlay false, so the cover is shown again when a new source gets
     * loaded.
     */
    fun resume() {
        startPlayback()
    }

    fun seek(progress: Long) {
        sharedPlayer?.seek(progress)
    }

    fun clear() {
        PlaybackGuard.release()
        stopPlay(source)
        sharedPlayer?.also { player ->
            player.clear(videoContainer?.getVideoView())
        }
    }

    fun release() {
        // Passes no exception to stopPlay and clears the target, so a later start with the same
        // target is not skipped; sharedPlayer and videoContainer are kept.
        stopPlay(null)
        target = null
        source = null
        callback = null
    }

    private fun notifyPlayState() {
        val player = sharedPlayer ?: return
        // Called on each onStart: playback at its end with the flag allowing it reports
        // onComplete, otherwise the first allowed start reports onStart, and any later one reports
        // onResume.
        if (player.progress == player.duration && statisticsFlag.canAddComplete()) {
            callback?.onComplete()
        } else if (statisticsFlag.canAddPv()) {
            callback?.onStart()
        } else {
            callback?.onResume()
        }
    }

    private fun hideVideoCover() {
        callback?.showVideoCover(false)
    }

    private fun initPlayer() {
        PlaybackGuard.guard(
            activity, object : PlaybackGuard.GuardCallback {
                override fun onAllowed() {
                    // The player is created only once and reused by every later start.
                    if (sharedPlayer == null) {
                        sharedPlayer = PlayerControlFactory.getSharedTxInstance().also { player ->
                            player.setMute(false)
                        }
                    }
                    startPlayback(true)
                }

                override fun onDenied() {
                    activity.finish()
                }
            }
        )
    }

    private fun startPlayback(firstPlay: Boolean = false) {
        sharedPlayer?.also { player ->
            val playView = videoContainer?.getVideoView()
            player.videoView = playView
            // The listener is attached only when there is a view to show state on.
            player.setListener(if (playView == null) null else playListener)
            player.setMute(false)
            // The true branch resets progress to 0 of 1 and the statistics flag, then plays. The
            // false branch keeps the media and only updates the play button and pause state.
            if (player.setSource(PlayerParams(source, 0, isLoop = true))) {
                playing = false
                callback?.onProgress(0, 1)
                statisticsFlag.reset()
                if (!firstPlay) {
                    callback?.showVideoCover(true)
                }
                player.play()
            } else {
                if (firstPlay) {
                    callback?.showVideoCover(false)
                }
                videoContainer?.setPlayShow(playing)
                if (playing) {
                    player.pause(playView)
                } else {
                    player.resume()
                }
            }
        }
    }

    private fun stopPlay(except: String? = null) {
        sharedPlayer?.stopPlay(videoContainer?.getVideoView(), except)
    }

    interface ICallback {

        fun onDoubleClick(e: MotionEvent)
        fun togglePlay()

        fun onStart()
        fun onPause()
        fun onResume()
        fun onComplete()
        fun onProgress(progress: Long, duration: Long)
        fun showVideoCover(isShow: Boolean)
    }
}
