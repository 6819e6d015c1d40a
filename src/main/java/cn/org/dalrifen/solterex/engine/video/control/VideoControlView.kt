/*
 * Coordinates the video control overlay. The touch layer, the common prompt layer, the portrait
 * bar and the full-screen panel report user intents through callbacks that init sets up, and this
 * class decides how the player and the views react. A player arrives either through bindPlayer or
 * from setPlayerView, which creates one once the playback guard allows it. startPlayback stores
 * the parameters so that retryPlayback and a later player creation can replay them. Player events
 * pass through one listener that maps each state to view changes and forwards progress, throttled
 * to one refresh per 500 ms and suppressed while the user drags. The shared flags isFullScreen,
 * isSeeking, resumeMode and keepPlaying decide how pauses, resumes, seeks and release behave.
 */
package cn.org.dalrifen.solterex.engine.video.control

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.VideoControlBinding
import guard.PlaybackGuard
import app.player.PlaybackListener
import app.player.PopupFactory
import android.widget.PopupWindow
import app.player.PlaybackState
import app.player.SmallPlayPlayer
import app.player.VideoPlayerListener
import app.player3.PlayerFactory
import app.player.ui.OrientationSensor
import app.player.ui.PlaybackSpeedController
import cn.org.dalrifen.solterex.engine.video.IControlView
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.course.bean.VideoPointData
import cn.org.dalrifen.solterex.engine.video.VideoWrappView
import cn.org.dalrifen.solterex.utils.ToastUtils
import cn.org.dalrifen.solterex.view.customview.VideoPointListener
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.tencent.rtmp.ui.TXCloudVideoView
import java.text.NumberFormat
import kotlin.math.abs

/**
 * 视频控制逻辑中枢。
 *
 * 它统一编排以下几类控制者：
 * 1. [ControlTouchView]：负责手势识别，比如触屏拖拽等。
 * 2. [ControlCommonView]：负责提示层交互，比如加载中、错误重试、移动网络确认。
 * 3. [ControlPortraitView]：负责竖屏控制条。
 * 4. [ControlHorizontalScreenView]：负责全屏控制面板。
 *
 * 这几类控制者都只负责“接收事件并上报意图”，真正的“播放器现在该怎么变化”统一在这里决策。
 */
class VideoControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    SeekBar.OnSeekBarChangeListener, IControlView {

    /** 绑定视图，所有控制入口最终都从这里派发。 */
    private lateinit var binding: VideoControlBinding

    /** 当前的外部业务监听者，控制层的各类事件都会转发到这里。 */
    var otherListener: PlaybackListener? = null
        set(value) {
            // 倍速控制器同样需要和外部业务进行绑定：its default popup is the listener's "more" popup,
            // its positioned popup the listener's catalog popup.
            speedController.delegate = value?.let { listener ->
                object : PopupFactory {
                    override fun createDefaultPopup(): PopupWindow? = listener.createMorePopup()

                    override fun createPopupAt(location: Int): PopupWindow? =
                        listener.createCatalogPopup(location)
                }
            }
            // The delegate is replaced before the backing field on every assignment. Assigning
            // null, as release does, also sets the speed controller's delegate to null, so the
            // controller keeps no reference to the old listener.
            field = value
        }

    /** 外部关心进度和播放结果时常用的状态变化回调。 */
    var playStatusChangeListener: VideoWrappView.PlayStatusListener? = null

    /** 视频倍速控制器。 */
    private val speedController = PlaybackSpeedController(context, ::applySpeed)

    /** 重力传感器，用于根据物理方向自动切换横竖屏。 */
    private val orientationSensor = OrientationSensor(context) { orientation ->
        if (isPlayingOrPaused()) {
            // Sensor-driven rotation only applies while isPlayingOrPaused holds, that is in states
            // 2, 3 or 4. In any other state the reading is ignored.
            setScreenOrientation(orientation)
        }
    }

    /** 是否处于全屏。 */
    private var isFullScreen = false

    /**
     * 进度刷新时间，播放器回调过来的进度信息在更新 UI 之前都会受到时间限制，两次刷新至少间隔 500ms。
     * */
    private var lastProgressTime = System.currentTimeMillis()

    /** 为 true 时，释放或非强制暂停都不会停止播放器。 */
    private var keepPlaying = false

    /** 当前正在被播放的内容参数，方便重试。 */
    private var playbackState: PlaybackState? = null

    /**
     * 是否正在拖动进度，拖动期间不应用播放进度去刷新界面，否则拖动滑块会被进度覆盖。
     * */
    private var isSeeking = false

    /**
     * 当前视频处于什么播放状态。
     *
     * 用于控制状态栏与操作栏的显示与隐藏。
     *
     */
    private val playState: Int
        get() = playerControler?.getPlayState() ?: 0

    /**
     * 当前控制条是否可见。
     *
     * 全屏时看全屏控制面板，否则看竖屏控制条。
     */
    private val controlVisible: Boolean
        get() = if (isFullScreen) binding.horizontalScreenControl.visibility == View.VISIBLE else binding.portraitControl.visibility == View.VISIBLE

    /**
     * Null when there is no listener or when the listener returns null; the full-screen panel
     * reads it through getTipResId.
     */
    @get:StringRes
    private val guideKey: Int?
        get() = otherListener?.getTitleResId()

    /** 腾讯云播放器实例，只负责解码和播放，不承载任何页面 UI。 */
    var playerControler: SmallPlayPlayer? = null
        /**
         * Only bindPlayer and the allowed callback in setPlayerView assign this; outside code can
         * read it but not replace it.
         */
        private set

    /**
     * 恢复模式：0 表示主动暂停，1 表示被提示层打断，2 表示可以恢复播放。
     */
    private var resumeMode = 2

    /** 播放器事件汇总入口，负责把不同播放状态映射成控制面板状态。 */
    private val playerListener = object : VideoPlayerListener {
        // Runs for real playback starts and also when bindPlayer replays a player that is already
        // in state 3.
        override fun onStart() {
            setOperateEnable(true)
            setPlayIcon(true)
            setBuyVisible(false)
            // 开始播放时立即隐藏所有提示视图。
            updateBuyState(false)
            updateStayOnlineState(false)
            showLoading(false)
            playStatusChangeListener?.onStart()
            // A start clears any earlier forced pause or interruption, so later
            // resumeIfPossible(false) calls may resume again.
            resumeMode = 2
        }

        override fun onPause() {
            playStatusChangeListener?.onPause()
            // Only icons and listeners change here and the player itself is not paused, which is
            // why pauseForPreview can call this to show a paused UI.
            setPlayIcon(false)
        }

        override fun onError(code: Int, message: Int) {
            // Network listening is switched off and the controls are disabled, which also locks
            // the touch layer until the next onStart. Codes other than the two handled below only
            // hide the loading view.
            binding.commonControl.setEnableNetListener(false)
            setOperateEnable(false)
            binding.commonControl.setLoadingShow(false)
            when (message) {
                -2301 -> binding.commonControl.setRefreshRetryShow(true)
                -2305 -> binding.commonControl.setRetryConnectShow(true)
                else -> Unit
            }
            // Listeners see an error as the end of playback.
            playStatusChangeListener?.onPlayEnded()
        }

        override fun onComplete() {
            // Completion disables the controls just as an error does. togglePlay then restarts
            // through retryPlayback, because states 0, 5 and 6 take that branch.
            binding.commonControl.setEnableNetListener(false)
            setOperateEnable(false)
            setPlayIcon(false)
            playStatusChangeListener?.onPlayReady()
            // On completion the bar resets to 0. The player's duration is passed in milliseconds,
            // matching the values onProgress passes.
            updateProgress(0, playerControler?.getDuration() ?: 0L)
        }

        override fun onLoadingChanged(loading: Boolean) {
            binding.commonControl.setLoadingShow(loading)
        }

        override fun onProgress(position: Long, duration: Long) {
            // 拖动进度条时，不允许刷新视频进度
            if (!isSeeking) {
                val now = System.currentTimeMillis()
                // abs keeps the throttle working if the clock moves backwards. Example: with the
                // last refresh at 10_000 ms, callbacks at 10_300 and 10_499 are dropped, and one
                // at 10_500 is applied and becomes the new reference.
                if (abs(now - lastProgressTime) >= 500) {
                    lastProgressTime = now
                    updateProgress(position, duration)
                    // Positions arrive in milliseconds and are reported in whole seconds,
                    // truncated: 65_400 ms of 120_900 ms is reported as 65 of 120.
                    playStatusChangeListener?.onProgressChanged(
                        position.toInt() / 1000,
                        duration.toInt() / 1000
                    )
                }
            }
        }

        override fun onSnapshot(bitmap: Bitmap) {
            otherListener?.onSnapshot(bitmap)
        }

        override fun isViewReady(view: TXCloudVideoView?): Boolean {
            // The view counts as ready only when the default check passes and the outer listener
            // is absent or reports isPaused as true or null.
            return super.isViewReady(view) && otherListener?.isPaused != false
        }
    }

    init {
        // The layout is inflated with attachToRoot true, so its views become children of this
        // ConstraintLayout. The bind calls below need binding to be set first.
        binding =
            VideoControlBinding.bind(LayoutInflater.from(context).inflate(R.layout.video_control, this, true))
        bindCommonCallbacks()
        bindTouchCallbacks()
        bindHorizontalCallbacks()
        bindPortraitCallbacks()
    }

    /**
     * 控制提示控制视图。
     */
    private fun setControlVisible(visibility: Int) {
        // The common layer's progress is hidden whenever controls are shown, and also when they
        // are hidden in full screen. Hiding in portrait leaves it to the portrait bar's hide
        // callback.
        if (visibility == View.VISIBLE || isFullScreen) {
            binding.commonControl.setProgressShow(false)
        }
        if (isFullScreen) {
            binding.horizontalScreenControl.visibility = visibility
        } else {
            binding.portraitControl.visibility = visibility
        }
    }

    /**
     * 切换横竖屏视图。
     */
    private fun setFullScreen(fullScreen: Boolean) {
        // The early return keeps a repeated request for the current mode from reapplying
        // visibility and dismissing the speed popup.
        if (isFullScreen == fullScreen) return
        isFullScreen = fullScreen
        // Afterwards only the panel for the new mode is VISIBLE and the other one is GONE.
        val (show, hide) = if (fullScreen) binding.horizontalScreenControl to binding.portraitControl
        else binding.portraitControl to binding.horizontalScreenControl
        show.visibility = View.VISIBLE
        hide.visibility = View.GONE
        speedController.dismissPopup()
    }

    /**
     * 设置视频锁定状态。
     *
     * 用于锁定触屏区域
     *
     */
    private fun setLock(lock: Boolean) {
        binding.touchControl.setLock(lock)
        // While locked, the gravity sensor is unregistered, so tilting the device cannot rotate
        // the screen; unlocking registers it again.
        setGravitySensor(!lock)
    }

    /**
     * 设置视频播放操作支持状态,可操作，按钮逻辑，可以点击。
     *
     */
    private fun setOperateEnable(enable: Boolean) {
        // Disabling operation also locks the touch layer, so gestures stop working while the
        // controls are disabled after an error or completion.
        binding.touchControl.setLock(!enable)
        binding.portraitControl.setOperateEnable(enable)
        binding.horizontalScreenControl.setOperateEnable(enable)
    }

    /**
     * 设置播放按钮显示状态
     *
     */
    private fun setPlayIcon(playing: Boolean) {
        binding.portraitControl.setPlayIcon(playing)
        binding.horizontalScreenControl.setPlayIcon(playing)
        binding.commonControl.setCenterPlayState(playing)   // 更新播放暂停状态标识。
        // The center button is only hidden here, never shown; updateControlsVisibility and the
        // lock callback decide when it appears.
        if (playing) {
            binding.commonControl.setCenterPlayShow(false)   // 播放状态，隐藏居中播放按钮。
        }
    }

    /**
     * 重试连接。
     */
    fun retryPlayback() {
        // Does nothing until startPlayback has stored parameters at least once.
        playbackState?.let { startPlayback(it) }
    }

    /**
     * 清除重试连接视图。
     */
    fun clearRetryState() {
        // Uses a non-forced pause, so with keepPlaying set the player keeps running while the
        // retry prompts are cleared.
        pausePlayback(false)
        binding.commonControl.setRetryConnectShow(false)
        binding.commonControl.setRefreshRetryShow(false)
    }

    /**
     * 根据播放器状态尝试恢复播放。
     *
     * 已暂停时恢复播放；其他未播放状态下，手动触发则重新播放。
     *
     */
    fun resumeIfPossible(isManual: Boolean) {
        // States 2 and 3 need nothing. State 4 resumes unless the call is automatic and resumeMode
        // is 0 or 1. Any other state restarts from the stored parameters, but only on a manual
        // request.
        when (playState) {
            2, 3 -> Unit
            4 -> if (resumeMode == 2 || isManual) playerControler?.resume()
            else -> if (isManual) retryPlayback()
        }
    }

    /**
     * 绑定播放器，播放器只负责播放，视图绑定由外层处理。
     *
     */
    fun bindPlayer(player: SmallPlayPlayer) {
        // A freshly bound player is stopped again on release unless restorePlayer is called
        // afterwards.
        keepPlaying = false
        // 先绑定好回调，再按播放器当前状态同步界面。
        player.setPlayerListener(playerListener)
        // The listener is attached before the current state is replayed through it, and
        // playerControler is assigned only after the replay, so playState still reads the previous
        // player during it. Example: a player bound in state 3 gets onStart, then loading off,
        // then its progress, which still passes through the isSeeking check and the 500 ms
        // throttle.
        when (player.getPlayState()) {
            6 -> playerListener.onError(2)
            3 -> {
                playerListener.onStart()
                playerListener.onLoadingChanged(false)
                playerListener.onProgress(player.getProgress(), player.getDuration())
            }

            4 -> playerListener.onPause()
            5 -> playerListener.onComplete()
            2 -> playerListener.onLoadingChanged(true)
            else -> Unit
        }
        playerControler = player
    }

    /**
     * 设置播放器速度
     */
    fun applySpeed(rate: Float) {
        // Exactly 1f shows the normal-speed label and a restore toast. Any other rate shows, for
        // example, 1.5f as "1.5X" on both bars, while the toast formats it with NumberFormat,
        // where 2.0f appears as 2 but the label reads "2.0X".
        if (rate == 1f) {
            binding.portraitControl.setSpeedText(context.getString(R.string.hospital_formal_speed))
            binding.horizontalScreenControl.setSpeedText(context.getString(R.string.hospital_formal_speed))
            ToastUtils.showResToastAt(context, R.string.speed_restore)
        } else {
            val text = "${rate}X"
            binding.horizontalScreenControl.setSpeedText(text)
            binding.portraitControl.setSpeedText(text)
            ToastUtils.showTextWithOptions(
                context,
                context.getString(R.string.speed_set_des, NumberFormat.getInstance().format(rate))
            )
        }
        // The rate reaches the player after the labels update; with no player, only the labels and
        // the toast change.
        playerControler?.setRate(rate)
    }

    /**
     * 设置视频打点数据。
     */
    fun setPointList(pointList: List<VideoPointData>?, videoDuration: Long, currentSecond: Int) {
        binding.horizontalScreenControl.setPointData(pointList, videoDuration, currentSecond)
    }

    /**
     * 刷新进度条
     */
    fun updateProgress(position: Long, duration: Long) {
        // Both bars receive the same position and duration, each narrowed with toInt.
        binding.portraitControl.setSeekRange(position.toInt(), duration.toInt())
        binding.horizontalScreenControl.setSeekRange(position.toInt(), duration.toInt())
    }

    /**
     * 显示试看购买布局。
     *
     * 暂停播放，关掉控制条，显示购买提示。
     *
     */
    fun showBuyOverlay() {
        // The pause is forced, so resumeMode becomes 0 and resumeIfPossible(false) will not resume
        // afterwards.
        pausePlayback(true)
        updateControlsVisibility(false)
        setBuyVisible(true)
    }

    /**
     * 是否显示购买提示
     */
    fun setBuyVisible(buyVisible: Boolean) {
        binding.commonControl.setBuyShow(buyVisible)
    }

    /**
     * 触发控制面板显示/隐藏。
     *
     */
    fun updateControlsVisibility(show: Boolean) {
        if (show) {
            setControlVisible(View.VISIBLE)
        } else {
            setControlVisible(View.GONE)
            speedController.dismissPopup()
        }
        // The center play button appears only when showing, when not loading or playing, and when
        // the touch layer is unlocked. Hiding always removes it.
        binding.commonControl.setCenterPlayShow(!isPlayingState() && show && !binding.touchControl.isLock())
        // The outer listener is told on every call, even when the visibility did not change.
        otherListener?.onControlsVisibilityChanged(show)
    }

    /**
     * 以参数 1 触发全屏控制面板的跳转回调。
     */
    fun jumpToFirst() {
        // The call goes through the full-screen panel's callback, which hides the controls and
        // asks the speed controller for a popup at position 1. Nothing happens while the callback
        // is unset.
        binding.horizontalScreenControl.callback?.onJumpTo(1)
    }

    /**
     * 暂停并显示加载提示。
     */
    fun showLoadingAfterPause(show: Boolean, message: String?) {
        pausePlayback(true)
        updateControlsVisibility(false)
        showLoading(show, message)
    }

    /**
     * 暂停并显示购买提示。
     */
    fun showBuyAfterPause(show: Boolean, message: String? = null) {
        pausePlayback(true)
        updateControlsVisibility(false)
        // The prompt is updated with control true and network taken from show.
        updateBuyState(true, show, message)
    }

    /**
     * 暂停并显示停留时长提示。
     */
    fun showStayOnlineAfterPause(show: Boolean, message: String? = null) {
        pausePlayback(true)
        updateControlsVisibility(false)
        updateStayOnlineState(show, message)
    }

    /**
     * 更新停留时长提示。
     */
    fun updateStayOnlineState(show: Boolean, message: String? = null) {
        binding.commonControl.updateStayOnline(show, isFullScreen, message)
    }

    /**
     * 更新加载提示。
     */
    fun showLoading(show: Boolean, message: String? = null) {
        binding.commonControl.updateLoadingView(show, isFullScreen, message)
    }

    /**
     * 更新购买提示。
     */
    fun updateBuyState(control: Boolean, network: Boolean = false, message: String? = null) {
        binding.commonControl.updatePlayerBuy(control, network, isFullScreen, message)
    }

    /**
     * Example: 90 seconds becomes seek(90_000).
     */
    override fun toProgress(progress: Int) {
        // The progress is in seconds; the player seeks in milliseconds.
        playerControler?.seek(progress * 1000L)
    }

    /**
     * 跳转到指定进度。
     *
     * 先尝试恢复播放，再让播放器跳转至此进度。
     *
     */
    fun seekTo(position: Int) {
        // Resuming first means a paused player resumes, and an idle, completed or failed one
        // restarts from the stored parameters, before the seek is issued.
        resumeIfPossible(true)
        // The position is passed through unchanged, in the same milliseconds the bars use.
        playerControler?.seek(position.toLong())
        // Resetting the throttle drops progress callbacks for the next 500 ms, so a position
        // reported before the seek cannot immediately set the bar back.
        lastProgressTime = System.currentTimeMillis()
        isSeeking = false
    }

    /**
     * 根据方向切换横竖屏视图。
     *
     */
    fun setScreenOrientation(orientation: Int) {
        // Without an Activity context nothing changes, not even the panels.
        val activity = context as? Activity ?: return
        activity.requestedOrientation = orientation
        // Any orientation other than portrait, including the landscape values from the sensor,
        // counts as full screen.
        setFullScreen(orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    /**
     * 播放/暂停按钮点击后逻辑。
     *
     * 空闲、完成或出错时重新播放，正在播放时暂停，其余情况尝试恢复播放。
     *
     */
    fun togglePlay() {
        when (playState) {
            // Idle, completed and failed states restart from the stored parameters and clear any
            // earlier forced pause.
            0, 5, 6 -> {
                resumeMode = 2
                retryPlayback()
            }

            // A pause during playback is forced, so resumeMode becomes 0; other states, such as 4,
            // go through resumeIfPossible as a manual request.
            3 ->
                pausePlayback(true)

            else -> resumeIfPossible(true)
        }
    }

    /**
     * 允许使用移动网络播放。
     *
     */
    fun enableMobilePlay() {
        binding.commonControl.enableMobilePlayIfAllowed()
    }

    /**
     * 注入播放器画面容器，拿到容器后才真正创建底层播放器实例。
     */
    override fun setPlayerView(videoView: TXCloudVideoView) {
        // The player is created only inside the guard's allowed callback and only once. A later
        // call with another view does not change the existing player's render view.
        PlaybackGuard.guard(context as? Activity, object : PlaybackGuard.GuardCallback {
            override fun onAllowed() {
                if (playerControler == null) {
                    val player = PlayerFactory.createPlayer()
                    player.setRenderView(videoView)
                    player.setPlayerListener(playerListener)
                    playerControler = player
                    // 已有播放参数时，播放器创建后立即开始播放。
                    playbackState?.let { startPlayback(it) }
                }
            }

            // When the guard denies playback, the hosting Activity is finished.
            override fun onDenied() {
                (context as? Activity)?.finish()
            }
        })
    }

    /**
     * 隐藏购买提示面板。
     */
    fun hideBuyPanel() {
        binding.commonControl.hideBuyPanel()
    }

    /**
     * 配置通用层的按钮回调，确保全屏、重试、购买对话框各自执行正确行为。
     */
    fun bindCommonCallbacks() {
        binding.commonControl.callback = object : ControlCommonView.ControlCallback {
            override fun onNetworkError() {
                // A forced pause (resumeMode 0) suppresses network error handling entirely.
                // Otherwise the listener learns whether the prompt layer had interrupted playback,
                // and resumeMode returns to 2.
                if (resumeMode == 0) return
                otherListener?.onNetworkErrorHandled(resumeMode == 1)
                resumeMode = 2
            }

            override fun onRetryClick() = retryPlayback()

            override fun onMobilePlay() {
                // Mobile-data confirmation does not resume while the outer listener reports
                // looping.
                if (otherListener?.isLooping() == true) {
                    return
                }
                resumeIfPossible(true)
            }

            override fun onRechargeClick() {
                otherListener?.onBuffering()
            }

            override fun onPlayClick() = togglePlay()

            /**
             * 用户点击返回按钮，若当前处于全屏则先切回竖屏，否则直接退出页面。
             */
            override fun onBackClick() {
                if (mIsFullScreen) {
                    exitFullScreen()
                } else {
                    (context as? Activity)?.finish()
                }
            }

            override fun onLockClick() {
                otherListener?.onPrepared()
            }

            override fun onBuyConfirm() = retryPlayback()

            override fun onReplayClick() {
                otherListener?.dismiss()
            }

            override fun onPlayerShown() {
                // The pause is non-forced, so keepPlaying can keep the player running. resumeMode
                // becomes 1 unless it was 0, so a user pause is not turned into an interruption.
                if (isPlayingState()) {
                    pausePlayback(false)
                }
                if (resumeMode != 0) {
                    resumeMode = 1
                }
                // The listener first receives false from updateControlsVisibility, then true, then
                // a hideControls call, in that order.
                updateControlsVisibility(false)
                otherListener?.onControlsVisibilityChanged(true)
                otherListener?.hideControls()
            }

            override fun onSeek(position: Int) {
                showShareLockCallback?.invoke(position)
            }
        }
        // The retry text is set once, while init binds the callbacks.
        binding.commonControl.setRetryDes(R.string.network_video_retry)
    }

    /**
     * 监听全屏/竖屏 进度条拖动，这里会同步刷新控件状态，避免 UI 与播放器不同步。
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // The seek maximum is the duration in milliseconds, matching the progress values used by
        // the bars.
        val max = videoDuration.toInt()
        // The touch and common layers get the bar's progress against the player's duration; with
        // no player, the max is 0.
        binding.touchControl.setSeekRange(progress, max)
        binding.commonControl.setProgress(progress, max)
    }

    /**
     * Drags from both bars arrive here, because both bind methods register this view as their seek
     * listener.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // 避免拖动进度条时触发进度更新回调，
        isSeeking = true
        // 按住seekbar时候，显示进度触摸层
        binding.touchControl.setProgressShow(true)
        // 拖动进度条时隐藏居中播放
        binding.commonControl.setCenterPlayShow(false)
    }

    /**
     * 拖拽进度条松手后才真正 `seekTo`。
     */
    @SensorsDataInstrumented
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // 结束拖动时，此时进行播放控件拖动
        seekTo(seekBar.progress)
        // 停止滑动隐藏进度触摸层
        binding.touchControl.setProgressShow(false)
        // The analytics call comes after the seek and the touch-layer update.
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
    }

    /**
     * 处理触摸层手势：单击切换控制条，拖动预览并跳转进度。
     */
    fun bindTouchCallbacks() {
        binding.touchControl.setCallback(object : ControlTouchView.TouchCallback {
            override fun onSingleTap() {
                // The toggle uses the panel of the current mode, as controlVisible reads it.
                updateControlsVisibility(!controlVisible)
            }

            override fun onSeekTo(position: Int) {
                val duration = videoDuration
                val state = playState
                // 仅在播放中（3）或暂停（4）时允许拖动预览
                if (duration <= 0 || state != 3 && state != 4) {
                    return
                }
                // Setting isSeeking before moving the bars keeps onProgress from overwriting the
                // preview position.
                isSeeking = true
                updateControlsVisibility(true)
                binding.horizontalScreenControl.setProgress(position)
                binding.portraitControl.setProgress(position)
            }

            override fun onGestureStart() = updateControlsVisibility(false)

            override fun onGestureEnd(moved: Boolean, position: Int) {
                if (moved) {
                    // A moved gesture seeks through seekTo, which may resume or restart playback
                    // first and then clears isSeeking.
                    seekTo(position)
                } else {
                    // A gesture that did not move only clears the flag; the player is not asked to
                    // seek.
                    isSeeking = false
                }
            }
        })
    }

    /** 配置全屏控制面板事件。 */
    fun bindHorizontalCallbacks() {
        binding.horizontalScreenControl.run {
            callback = object : ControlHorizontalScreenView.PlayerControlCallback {
                override fun onExtraAction() {
                    otherListener?.onExtraAction()
                }

                override fun getTipResId() = guideKey

                override fun getPlayState(): Int = this@VideoControlView.playState

                override fun onNext() {
                    otherListener?.next()   //下一个视频
                }

                // This callback hides the controls and opens the speed controller's default popup,
                // which the delegate builds from the listener's createMorePopup.
                override fun onPause() {
                    updateControlsVisibility(false)
                    speedController.showPopupDefault()
                }

                // Unlike seekTo, this seeks directly, with no resumeIfPossible and no change to
                // isSeeking or the progress throttle.
                override fun onSeekTo(position: Int) = playerControler?.seek(position.toLong()) ?: Unit

                override fun onStop() {
                    exitFullScreen()
                }

                override fun play() = togglePlay()

                override fun onItemClick(anchor: View) {
                    updateControlsVisibility(false)
                    speedController.showSpeedList(anchor)
                }

                override fun onJumpTo(position: Int) {
                    updateControlsVisibility(false)
                    // The position comes straight from the panel; the delegate passes it to the
                    // listener's createCatalogPopup.
                    speedController.showPopupAt(position)
                }

                override fun onLockChanged(locked: Boolean) {
                    // The qualified call runs the outer setLock, which also switches the gravity
                    // sensor.
                    this@VideoControlView.setLock(locked)
                    // On unlock, the center play button returns when the player is not loading or
                    // playing.
                    binding.commonControl.setCenterPlayShow(!isPlayingState() && !locked)
                }
            }
            // Registers this view as the panel's seek listener, so its drags reach
            // onStartTrackingTouch and onStopTrackingTouch.
            seekListener = this@VideoControlView
        }
    }

    /**
     * 配置竖屏控制条事件。
     */
    fun bindPortraitCallbacks() {
        binding.portraitControl.run {
            // The portrait bar starts hidden; updateControlsVisibility shows it later.
            setVisibility(View.GONE)
            setCallback(object : ControlPortraitView.PortraitCallback {
                override fun play() = togglePlay()

                override fun hide() {
                    // When the portrait bar hides, the common progress is shown only in portrait
                    // while loading, playing or paused.
                    binding.commonControl.setProgressShow(isPlayingOrPaused() && !this@VideoControlView.mIsFullScreen)
                }

                override fun onBack() {
                    // A portrait reading from the sensor leads to landscape. Any other reading is
                    // applied as it is, and setScreenOrientation treats it as full screen.
                    val currentOrientation = orientationSensor.orientation
                    setScreenOrientation(if (currentOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else currentOrientation)
                }

                override fun onSpeedClick(tvSpeed: View) {
                    speedController.showSlider(tvSpeed)
                }
            })
            setSeekListener(this@VideoControlView)
        }
    }

    /**
     * 释放播放器、传感器与回调，保证页面销毁时不会残留资源。
     */
    override fun release() {
        // The guard is released first, then the sensor is unregistered and every pending message
        // on this view's handler is removed. handler is null while the view is not attached.
        PlaybackGuard.release()
        setGravitySensor(false)
        handler?.removeCallbacksAndMessages(null)
        // With keepPlaying set by restorePlayer, the player is left running and its resources are
        // not cleared.
        if (!keepPlaying) {
            playerControler?.stopPlay()
            playerControler?.clear()
        }
        speedController.dismissPopup()
        playStatusChangeListener = null
        // Clearing otherListener also clears the speed controller's delegate through the setter.
        otherListener = null
    }

    /**
     * 暂停播放器；非强制暂停时，若需保持播放则不暂停。
     */
    fun pausePlayback(pause: Boolean) {
        if (pause) {
            // A forced pause is recorded as a user pause, which blocks automatic resumes and
            // network error handling afterwards.
            resumeMode = 0
        }
        // Example: with keepPlaying true and pause false, the player keeps playing; with pause
        // true, it always pauses.
        if (pause || !keepPlaying) {
            playerControler?.pause()
        }
    }

    /**
     * 按参数开始播放；silent 为 true 时不清除提示、不显示加载，也不主动调用播放。
     */
    fun startPlayback(params: PlaybackState, silent: Boolean = false): Boolean {
        // Parameters are stored before the guard check, so a later retryPlayback, or player
        // creation in setPlayerView, can use them.
        playbackState = params
        if (!PlaybackGuard.isAllowed()) {
            return false
        }
        if (!silent) {
            clearRetryState()
        }
        // 类型为 0 时需要监听网络状态
        val watchNetwork = params.sourceType == 0
        binding.commonControl.setEnableNetListener(watchNetwork)
        // When the common layer shows its own prompt, the render view's background is set to 0 and
        // playback does not start; false tells the caller nothing was played.
        if (watchNetwork && binding.commonControl.tryShowPlayer()) {
            playerControler?.getRenderView()?.setBackgroundColor(0)
            return false
        }
        // Only past the prompt check is the sensor registered and the full-screen panel told
        // whether to show network status.
        playerControler?.getRenderView()?.setBackgroundColor(-16777216)
        setGravitySensor(true)
        binding.horizontalScreenControl.setShowNetStatus(watchNetwork)
        if (!silent) {
            playStatusChangeListener?.onPlayRequested()
            binding.commonControl.setLoadingShow(true)
        }
        // With silent true, the parameters reach the player without clearing prompts, showing
        // loading or calling play. True is returned even when there is no player.
        playerControler?.setPlayParams(params)
        if (!silent) {
            playerControler?.play()
        }
        return true
    }

    fun isIdle(): Boolean {
        // With no player, the view counts as idle.
        val controller = playerControler ?: return true
        return controller.getPlayState() == 0
    }

    /**
     * State 2, which bindPlayer replays as loading, counts as playing here.
     */
    fun isPlayingState() = playState == 3 || playState == 2

    fun isPlayingOrPaused() = isPlayingState() || playState == 4

    /**
     * 开启或关闭重力传感器。
     */
    fun setGravitySensor(register: Boolean) {
        if (register) orientationSensor.register() else orientationSensor.unregister()
    }

    /**
     * 设置打点点击监听。
     */
    fun setPointClick(pointListener: VideoPointListener?) {
        binding.horizontalScreenControl.setPointClick(pointListener)
    }

    fun setDragEnable(canDrag: Boolean) {
        binding.touchControl.setCanUse(canDrag)
    }

    override fun setTouchAndClickListener(view: View?) {
        binding.touchControl.setDragView(view)
    }

    // =============== 控制指令 ===============
    /**
     * 处理返回键：先关闭倍速弹窗，否则退出全屏。
     */
    fun handleBackPress(): Boolean {
        // Returns true when a popup was closed or full screen was exited, and false when the back
        // press was not consumed.
        if (speedController.dismissPopup()) return true
        return exitFullScreen()
    }

    fun exitFullScreen(): Boolean {
        // The return value tells whether the view was in full screen before the call.
        val wasFullScreen = mIsFullScreen
        if (wasFullScreen) {
            // Unlocking the panel and the touch layer also registers the gravity sensor again,
            // before the screen rotates back to portrait.
            binding.horizontalScreenControl.unlock()
            setLock(false)
            setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
        return wasFullScreen
    }

    /**
     * 以当前进度刷新界面并切换为暂停状态。
     */
    fun pauseForPreview() {
        // Without a player, the duration falls back to 1. The progress goes through onProgress, so
        // it is dropped while seeking or within 500 ms of the last refresh. onPause then only
        // updates icons and listeners; the player keeps its state.
        val progress = playerControler?.getProgress() ?: 0L
        val duration = playerControler?.getDuration() ?: 1L
        playerListener.onProgress(progress, duration)
        playerListener.onPause()
    }

    /**
     * 标记释放时保留播放器，不停止播放。
     */
    fun restorePlayer() {
        // Read by release and pausePlayback; bindPlayer resets it to false.
        keepPlaying = true
    }

    // =============== 业务配置 ===============
    fun setCatalogTitle(title: String?) {
        binding.horizontalScreenControl.setTitle(title)
    }

    /** 控制全屏下一个按钮的显示与隐藏。 */
    fun setShowNext(showNext: Boolean) = binding.horizontalScreenControl.setShowNext(showNext)

    fun setLockShow(show: Boolean) {
        binding.horizontalScreenControl.setLockShow(show)
    }

    fun setOuterYimiSubscript(show: Boolean) {
        binding.horizontalScreenControl.setOuterYimiSubscript(show)
    }

    fun setAdditionalQuestionShow(show: Boolean) {
        binding.horizontalScreenControl.setAdditionalQuestionShow(show)
    }

    fun setShareShow(show: Boolean) {
        binding.horizontalScreenControl.setShareShow(show)
    }

    fun setShowCatalog(show: Boolean) {
        binding.horizontalScreenControl.setCatalogShow(show)
    }

    fun setMute(mute: Boolean) {
        playerControler?.setMute(mute)
    }

    fun canShowSmallWindow(): Boolean {
        val state = playerControler?.getPlayState()
        // True only in state 3 or 4; without a player, the state is null and the result is false.
        return state == 3 || state == 4
    }

    fun setFlowPlayDes(flowDes: String?) {
        binding.commonControl.setRecordingDes(flowDes)
    }

    val mIsFullScreen: Boolean get() = isFullScreen

    /**
     * Hands out the player only when canShowSmallWindow allows it.
     */
    fun getSmallWindowPlayController(): SmallPlayPlayer? = if (canShowSmallWindow()) playerControler else null

    /**
     * 0 when there is no player. onProgressChanged uses this as the maximum, and the touch layer's
     * onSeekTo refuses to preview while it is 0 or less.
     */
    val videoDuration: Long
        get() = playerControler?.getDuration() ?: 0L

    val currentPosition: Long
        get() = playerControler?.getProgress() ?: 0L

    /**
     * The common layer's onSeek invokes this with the position; while it is null, those seeks are
     * ignored.
     */
    var showShareLockCallback: ((Int) -> Unit)? = null
}
