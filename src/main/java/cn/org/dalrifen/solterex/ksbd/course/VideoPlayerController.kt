/*
 * Connects the video view to the course popup. It hides the share, catalog, lock and next
 * controls, then turns player events into popup calls such as expand, focus, dismiss and catalog
 * updates. currentCatalog is the shared state: playCatalog sets it, progress callbacks write its
 * playDuration, and stopCurrentCatalog hands it to the popup through updateCatalog.
 * onCatalogSelected chooses between loading a new catalog and acting on the one already loaded.
 */
package cn.org.dalrifen.solterex.ksbd.course

import android.widget.PopupWindow
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.AppEngine
import cn.org.dalrifen.solterex.engine.video.VideoWrappView
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.ToastUtils
import app.player.PlaybackListener
import app.player.PlaybackState
import app.privacy.PrivacyManager

internal class VideoPlayerController(
    private val videoView: VideoWrappView,
    private val callback: CoursePopupController
) {

    /**
     * The catalog set last by playCatalog, kept even when its URL was missing; null until the
     * first call.
     */
    private var currentCatalog: cn.org.dalrifen.solterex.ksbd.course.PlayableCatalogItem? = null

    init {
        // 初始化
        videoView.setShareShow(false)
        videoView.setShowCatalog(false)
        videoView.setLockShow(false)
        videoView.setShowNext(false)


        videoView.setOnPlayStatusChangeListener(object : VideoWrappView.PlayStatusAdapter() {
            // Starting play collapses the popup.
            override fun onStart() {
                callback.setExpanded(false)
            }

            // Pause expands the popup again and pushes the catalog's progress to it.
            override fun onPause() {
                callback.setExpanded(true)
                stopCurrentCatalog()
            }

            // The catalog's play state is toggled and its progress reset to 0 before it goes to
            // updateCatalog, so the popup receives the reset progress before showing the catalog
            // detail.
            override fun onPlayReady() {
                callback.setExpanded(true)
                notifyTitleChanged()
                currentCatalog?.let { catalog ->
                    catalog.togglePlay()
                    catalog.playDuration = 0
                    stopCurrentCatalog()
                    callback.showCatalogDetail(catalog)
                }
            }

            override fun onPlayFailed() {
                callback.setOutsideTouchable(false)
            }

            override fun onProgressChanged(progress: Int, total: Int) {
                // Progress is stored so that playCatalog passes it into PlaybackState when this
                // catalog is played again.
                currentCatalog?.playDuration = progress.toLong()
            }
        })
        videoView.setOtherListener(object : PlaybackListener {
            override fun createMorePopup(): PopupWindow? = callback.getPopupWindow()

            override fun isLooping(): Boolean {
                // Looping is on while privacy consent has not been given.
                return !PrivacyManager.isAgreed
            }

            override fun hideControls() {
                videoView.setRecordingDes(AppTextUtils.getStringById(R.string.label_screen_recording_exit))
            }

            override fun onControlsVisibilityChanged(focusable: Boolean) {
                callback.setFocusable(focusable)
            }

            override fun onBuffering() {
                videoView.isPaused()
                callback.dismiss()
            }

            // Playback is resumed only while the popup is showing.
            override fun onNetworkErrorHandled(available: Boolean) {
                if (callback.isShowing()) {
                    resumePlayback()
                }
            }

            // The playlist moved on: the popup plays the next unlocked catalog after the current one.
            override fun next() {
                currentCatalog?.let { callback.showCatalogDetail(it) }
            }
        })
    }

    private fun resumePlayback() {
        setPaused(false)
    }

    fun setPlaybackStarted(started: Boolean) {
        videoView.setFullScreen(started)
    }

    /**
     * Sends the previous catalog's progress to the popup before switching, then expands the popup.
     * notifyTitleChanged runs while currentCatalog still holds the previous catalog. With no URL a
     * toast appears and nothing plays, but the catalog stays current.
     */
    fun playCatalog(catalog: cn.org.dalrifen.solterex.ksbd.course.PlayableCatalogItem) {
        stopCurrentCatalog()
        callback.setExpanded(true)
        notifyTitleChanged()
        currentCatalog = catalog
        val playUrl = catalog.playUrl
        if (playUrl.isNullOrEmpty()) {
            ToastUtils.showResToastAt(
                AppEngine.getInstance().application,
                R.string.format_m_asr_course
            )
            return
        }
        videoView.setDragEnable(true)
        videoView.playVideo(PlaybackState(playUrl, 0, catalog.playDuration))
    }

    fun notifyTitleChanged() {
        callback.setVideoTitle(currentCatalog?.title)
    }

    /** The screen went to the background: the video pauses (fromUser: the user asked for it). */
    fun pause(fromUser: Boolean) {
        videoView.pausePlayback()
    }

    /** The screen is in the foreground again: a paused video goes on. */
    fun resume(fromUser: Boolean) {
        videoView.resumePlayback()
    }

    fun setPaused(paused: Boolean) {
        videoView.setAutoRotate(paused)
    }

    /**
     * A different catalog is loaded through playCatalog. For the current one, setPaused(true) is
     * called while it plays and setPlaybackStarted(true) otherwise.
     */
    fun onCatalogSelected(catalog: cn.org.dalrifen.solterex.ksbd.course.PlayableCatalogItem) {
        if (currentCatalog != catalog) {
            playCatalog(catalog)
            return
        }
        if (catalog.isPlaying()) {
            setPaused(true)
        } else {
            setPlaybackStarted(true)
        }
    }

    /**
     * Does nothing before any catalog has been set.
     */
    private fun stopCurrentCatalog() {
        currentCatalog?.let {
            callback.updateCatalog(it)
        }
    }
}
