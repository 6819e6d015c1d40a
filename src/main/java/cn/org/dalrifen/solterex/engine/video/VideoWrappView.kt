package cn.org.dalrifen.solterex.engine.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.course.bean.VideoPointData
import cn.org.dalrifen.solterex.view.customview.VideoPointListener
import com.tencent.rtmp.ui.TXCloudVideoView
import app.databinding.VideoControlBinding2
import playback.PlaybackGuard
import app.player.PlaybackListener
import app.player.PlaybackState
import app.player.SmallPlayPlayer
import app.player.ui.PlayerViewHolder

/**
 * Hosts the player controls from video_wrap_layout and puts one TXCloudVideoView behind them. Most
 * methods pass straight through to binding.videoControl.
 */
class VideoWrappView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: VideoControlBinding2
    val playerController: PlayerViewHolder

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.video_wrap_layout, this, true)

        // Binding from rootView only works because the inflate above used attachToRoot = true, so
        // the layout's views are already children of this view.
        binding = VideoControlBinding2.bind(rootView)

        // The video surface is created in code, not declared in the layout. VideoViewAttacher
        // later places it under the controls.
        val videoView = TXCloudVideoView(context)
        val controller = binding.videoControl
        playerController = PlayerViewHolder(videoView, controller, VideoViewAttacher())
        // Touches on the video surface go to the holder, so gestures still work where the controls
        // do not cover the view.
        playerController.attachTouchListener(videoView)
    }

    fun pausePlayback() {
        binding.videoControl.pausePlay()
    }

    fun resumePlayback() {
        binding.videoControl.resumePlay()
    }

    fun stopPlayback() {
        binding.videoControl.stopPlay()
    }

    fun resetPlayer() {
        binding.videoControl.resetPlayer()
    }

    fun updatePlayer() {
        binding.videoControl.updatePlayer()
    }

    /**
     * Releases the PlayerViewHolder. This is a different target from releasePlayer, which goes to
     * the control view.
     */
    fun release() {
        playerController.release()
    }

    /**
     * Releases through the control view only. It does not touch playerController.
     */
    fun releasePlayer() {
        binding.videoControl.releasePlayer()
    }

    fun isFullScreen() = binding.videoControl.mIsFullScreen

    fun isPlaying() = binding.videoControl.isPlaying()

    /**是否暂停*/
    fun isPaused() = binding.videoControl.isPause()

    fun setFullScreen(isFullScreen: Boolean) {
        binding.videoControl.setFullScreen(isFullScreen)
    }

    fun setCatalogTitle(title: String?) {
        binding.videoControl.setCatalogTitle(title)
    }

    fun setOnPlayStatusChangeListener(listener: PlayStatusListener) {
        binding.videoControl.setPlayStatusChangeListener(listener)
    }

    fun setOtherListener(listener: PlaybackListener) {
        binding.videoControl.setOtherListener(listener)
    }

    fun setAutoRotate(isAutoRotate: Boolean) {
        binding.videoControl.setAutoRotate(isAutoRotate)
    }

    /**
     * Returns whatever setVideoUrl returns. Controls are bound again only when PlaybackGuard is
     * not active, so an active guard keeps the existing binding.
     */
    fun playVideo(state: PlaybackState, isVip: Boolean = false): Boolean {
        if (!PlaybackGuard.isActive()) {
            playerController.bindControls()
        }
        return binding.videoControl.setVideoUrl(state, isVip)
    }

    fun showTitle(isShow: Boolean, title: String? = null) {
        binding.videoControl.showTitle(isShow, title)
    }

    fun showSubscript(isShow: Boolean, subscriptUrl: String? = null) {
        binding.videoControl.showSubscript(isShow, subscriptUrl)
    }

    /**
     * 强制在控制层显示角标
     */
    fun setOuterYimiSubscript(isShow: Boolean) {
        binding.videoControl.setOuterYimiSubscript(isShow)
    }

    fun showFlowDescription(isShow: Boolean, description: String? = null) {
        binding.videoControl.showFlowDescription(isShow, description)
    }

    fun setRecordingDes(recordingDes: String?) {
        binding.videoControl.setFlowPlayDes(recordingDes)
    }

    fun setPointList(points: List<VideoPointData>?, position: Long, videoProgress: Int) {
        binding.videoControl.setPointList(points, position, videoProgress)
    }

    fun setPointClick(listener: VideoPointListener?) {
        binding.videoControl.setPointClick(listener)
    }

    fun setDragEnable(enable: Boolean) {
        binding.videoControl.setDragEnable(enable)
    }

    fun setAdditionalQuestionShow(show: Boolean) {
        binding.videoControl.setAdditionalQuestionShow(show)
    }

    fun setGravitySensor(enable: Boolean) {
        binding.videoControl.setGravitySensor(enable)
    }

    fun setLockShow(show: Boolean) {
        binding.videoControl.setLockShow(show)
    }

    fun setShareLockShowCallback(callback: ((Int) -> Unit)?) {
        binding.videoControl.setShowShareLockCallback(callback)
    }

    fun setShareShow(show: Boolean) {
        binding.videoControl.setShareShow(show)
    }

    fun setShowCatalog(show: Boolean) {
        binding.videoControl.setShowCatalog(show)
    }

    fun setShowNext(show: Boolean) {
        binding.videoControl.setShowNext(show)
    }

    fun seekTo(currentTime: Int) {
        binding.videoControl.seekTo(currentTime)
    }
    /**
     * Read on every access from the control view and never cached.
     */
    val currentPosition: Long
        get() = binding.videoControl.getCurrentPosition()

    fun getSmallWindowPlayController(): SmallPlayPlayer? {
        return binding.videoControl.getSmallWindowPlayController()
    }
    val snapShotController: SmallPlayPlayer?
        get() = binding.videoControl.getPlayerControler()
    val videoDuration: Long
        get() = binding.videoControl.getVideoDuration()

    /**
     * The controller is bound to this view's video surface before it is handed to the controls, so
     * the controls never see a controller without a surface.
     */
    fun setSmallWindowPlayController(controller: SmallPlayPlayer) {
        controller.bindVideoView(playerController.videoView)
        binding.videoControl.setPlayerController(controller)
    }

    /**
     * Playback events reported by the control view. onProgressChanged passes progress together
     * with its total.
     */
    interface PlayStatusListener {

        fun onPlayReady()

        fun onStart()

        fun onProgressChanged(progress: Int, total: Int)

        fun onPlayEnded()

        fun onPause()

        fun onPlayFailed()
    }

    /**
     * No-op base class, so a listener only overrides the events it needs.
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
