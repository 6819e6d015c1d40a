/*
 * Pairs a player control view, inflated from video_wrap_layout, with a TXCloudVideoView created in
 * code, and hands both to one PlayerViewHolder built in init. Nearly every public method forwards
 * to binding.videoControlView, so playback, overlays and listeners live in that control view. The
 * wrapper itself adds the holder's control binding before a play, render-target wiring for an
 * outside SmallPlayPlayer, and two listener types for play-status events. Because init builds
 * everything, every method can be called right after construction.
 */
package cn.org.dalrifen.solterex.engine.video

import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.course.bean.VideoPointData
import cn.org.dalrifen.solterex.view.customview.VideoPointListener
import com.tencent.rtmp.ui.TXCloudVideoView
import app.databinding.VideoControlBinding2
import guard.PlaybackGuard
import app.player.PlaybackListener
import app.player.PlaybackState
import app.player.SmallPlayPlayer
import app.player.ui.PlayerViewHolder

/**
 * Hosts the player controls from video_wrap_layout and puts one TXCloudVideoView behind them. Most
 * methods pass straight through to binding.videoControlView.
 */
class VideoWrappView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init right after inflation; each forwarding method reaches videoControlView
     * through it.
     */
    private lateinit var binding: VideoControlBinding2
    /**
     * Owns the code-created video view and the control view; release() and playVideo() act on it,
     * and setSmallWindowPlayController reads its videoView as the render target.
     */
    val playerController: PlayerViewHolder

    init {
        // Inflation must come first, because bind looks up the child views that this call adds
        // with this layout as their parent.
        LayoutInflater.from(context)
            .inflate(R.layout.video_wrap_layout, this, true)

        binding = VideoControlBinding2.bind(rootView)

        // The video view is not in the layout; VideoViewAttacher's attach adds a video view at
        // index 0 of the control view's ConstraintLayout parent, so it sits behind the controls.
        val videoView = TXCloudVideoView(context)
        val controller = binding.videoControlView
        playerController = PlayerViewHolder(videoView, controller, VideoViewAttacher())
        // The holder wires its touch handling onto the video view itself, which fills the area
        // behind the controls.
        playerController.attachTouchListener(videoView)
    }

    fun pausePlayback() {
        binding.videoControlView.pausePlayback(true)
    }

    fun resumePlayback() {
        binding.videoControlView.resumeIfPossible(true)
    }

    /**
     * Null-safe: when the control view has no player controller, nothing is stopped.
     */
    fun stopPlayback() {
        binding.videoControlView.playerControler?.stopPlay()
    }

    fun resetPlayer() {
        binding.videoControlView.hideBuyPanel()
    }

    fun updatePlayer() {
        binding.videoControlView.pauseForPreview()
    }

    /**
     * Releases through the holder, while releasePlayer below releases the control view instead;
     * the two are separate calls and neither makes the other.
     */
    fun release() {
        playerController.release()
    }

    fun releasePlayer() {
        binding.videoControlView.release()
    }

    fun isFullScreen() = binding.videoControlView.mIsFullScreen

    fun isPlaying() = binding.videoControlView.isPlayingState()

    /**是否暂停*/
    fun isPaused() = binding.videoControlView.isPlayingOrPaused() && !binding.videoControlView.isPlayingState()

    /**
     * true asks the control view for landscape orientation; false sets no orientation and calls
     * exitFullScreen instead.
     */
    fun setFullScreen(isFullScreen: Boolean) {
        if (isFullScreen) {
            binding.videoControlView.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        } else {
            binding.videoControlView.exitFullScreen()
        }
    }

    fun setCatalogTitle(title: String?) {
        binding.videoControlView.setCatalogTitle(title)
    }

    fun setOnPlayStatusChangeListener(listener: PlayStatusListener) {
        binding.videoControlView.playStatusChangeListener = listener
    }

    fun setOtherListener(listener: PlaybackListener) {
        binding.videoControlView.otherListener = listener
    }

    fun setAutoRotate(isAutoRotate: Boolean) {
        binding.videoControlView.setGravitySensor(isAutoRotate)
    }

    /**
     * Returns whatever startPlayback returns (false when the play was held back). Controls are
     * bound again only when PlaybackGuard is not active, so an active guard keeps the existing
     * binding. isVip is not used by the control layer.
     */
    fun playVideo(state: PlaybackState, isVip: Boolean = false): Boolean {
        if (!PlaybackGuard.isActive()) {
            playerController.bindControls()
        }
        return binding.videoControlView.startPlayback(state)
    }

    fun showTitle(isShow: Boolean, title: String? = null) {
        binding.videoControlView.showLoadingAfterPause(isShow, title)
    }

    fun showSubscript(isShow: Boolean, subscriptUrl: String? = null) {
        binding.videoControlView.showBuyAfterPause(isShow, subscriptUrl)
    }

    /**
     * 强制在控制层显示角标
     */
    fun setOuterYimiSubscript(isShow: Boolean) {
        binding.videoControlView.setOuterYimiSubscript(isShow)
    }

    fun showFlowDescription(isShow: Boolean, description: String? = null) {
        binding.videoControlView.showStayOnlineAfterPause(isShow, description)
    }

    fun setRecordingDes(recordingDes: String?) {
        binding.videoControlView.setFlowPlayDes(recordingDes)
    }

    fun setPointList(points: List<VideoPointData>?, position: Long, videoProgress: Int) {
        binding.videoControlView.setPointList(points, position, videoProgress)
    }

    fun setPointClick(listener: VideoPointListener?) {
        binding.videoControlView.setPointClick(listener)
    }

    fun setDragEnable(enable: Boolean) {
        binding.videoControlView.setDragEnable(enable)
    }

    fun setAdditionalQuestionShow(show: Boolean) {
        binding.videoControlView.setAdditionalQuestionShow(show)
    }

    fun setGravitySensor(enable: Boolean) {
        binding.videoControlView.setGravitySensor(enable)
    }

    fun setLockShow(show: Boolean) {
        binding.videoControlView.setLockShow(show)
    }

    fun setShareLockShowCallback(callback: ((Int) -> Unit)?) {
        binding.videoControlView.showShareLockCallback = callback
    }

    fun setShareShow(show: Boolean) {
        binding.videoControlView.setShareShow(show)
    }

    fun setShowCatalog(show: Boolean) {
        binding.videoControlView.setShowCatalog(show)
    }

    fun setShowNext(show: Boolean) {
        binding.videoControlView.setShowNext(show)
    }

    fun seekTo(currentTime: Int) {
        binding.videoControlView.seekTo(currentTime)
    }
    /**
     * Read from the control view on each access; nothing is cached in this wrapper.
     */
    val currentPosition: Long
        get() = binding.videoControlView.currentPosition

    fun getSmallWindowPlayController(): SmallPlayPlayer? {
        return binding.videoControlView.getSmallWindowPlayController()
    }
    /**
     * The same object stopPlayback uses; it is null when the control view holds no player
     * controller.
     */
    val snapShotController: SmallPlayPlayer?
        get() = binding.videoControlView.playerControler
    val videoDuration: Long
        get() = binding.videoControlView.videoDuration

    /**
     * The render target is set before bindPlayer, so the controller already draws into this
     * wrapper's video view when the control view takes it over.
     */
    fun setSmallWindowPlayController(controller: SmallPlayPlayer) {
        controller.setRenderView(playerController.videoView)
        binding.videoControlView.bindPlayer(controller)
    }

    /**
     * Set through setOnPlayStatusChangeListener. Only onPlayRequested has a default body, so
     * direct implementers must write the other six methods.
     */
    interface PlayStatusListener {

        /** A play was asked for (before loading starts); most listeners need not act. */
        fun onPlayRequested() {}

        fun onPlayReady()

        fun onStart()

        fun onProgressChanged(progress: Int, total: Int)

        fun onPlayEnded()

        fun onPause()

        fun onPlayFailed()
    }

    /**
     * Supplies no-op bodies for the six abstract callbacks, so a subclass overrides only the
     * events it needs.
     */
    abstract class PlayStatusAdapter : PlayStatusListener {

        override fun onPlayReady() = Unit

        override fun onStart() = Unit

        override fun onProgressChanged(progress: Int, total: Int) = Unit

        override fun onPlayEnded() = Unit

        override fun onPause() = Unit

        override fun onPlayFailed() = Unit
    }
}
