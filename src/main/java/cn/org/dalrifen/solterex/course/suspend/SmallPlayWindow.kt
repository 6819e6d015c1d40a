/*
 * Shows course or live video in an overlay window above other apps, anchored at the bottom end of
 * the screen, which the user can drag and pinch to resize. The companion creates the window
 * through startSmallPlay and keeps the single current instance. It also holds a shared player, the
 * last play state and a saved live entry, which it hands to full-screen pages, and it tears the
 * window down through close. Each window pairs its player with a progress presenter chosen in init
 * and routes player callbacks into the overlay's controls. It also pauses or resumes on screen-off
 * and unlock broadcasts.
 */
package cn.org.dalrifen.solterex.course.suspend

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import ext.dpToPxInt
import ext.getStringRes
import cn.org.dalrifen.solterex.expansion.setGone
import app.color.visible
import app.color.setVisibleOrGone
import app.gallery.ScreenUtils
import app.playback.Player as PlayerCore
import app.player.SmallPlayPlayer
import app.player.VideoPlayerListener
import app.player.LivePlayerListener
import app.player3.BasePlayer
import app.player3.LivePlayer
import refresh.AutoRefreshPage
import course.CoursePlayerCallback
import course.CatalogProgressListener
import report.LiveProgressListener
import tracking.TimedEventReporter
import guard.PlaybackGuard
import prefs.PreferenceUtils
import cn.org.dalrifen.solterex.course.bean.CourseDetailArg
import cn.org.dalrifen.solterex.course.detail.CourseDetailActivity
import cn.org.dalrifen.solterex.course.detail.CoursePlayTracker
import cn.org.dalrifen.solterex.utils.ActivityStack
import cn.org.dalrifen.solterex.utils.CommonDialogHelper
import cn.org.dalrifen.solterex.utils.DialogListener
import androidx.appcompat.app.AlertDialog
import cn.org.dalrifen.solterex.utils.ViewUtil
import cn.org.dalrifen.solterex.utils.loadImage
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity
import cn.org.dalrifen.solterex.view.activity.PushTransparentJumpActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.tencent.rtmp.ui.TXCloudVideoView
import cn.org.dalrifen.solterex.databinding.CourseSmallWindowPlayBinding
import androidx.core.math.MathUtils

class SmallPlayWindow private constructor(
    private val activity: Activity,
    private val player: PlayerCore?,
    private val playBean: SmallPlayBean
) {
    /**
     * The cast is nullable, so every window operation is skipped rather than thrown when the
     * service is missing.
     */
    private val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
    /**
     * These are the bounds handed to the scale gesture view. setScale multiplies baseWidth, not
     * the screen width, by the reported factor.
     */
    private val minScale = 0.5f
    private val maxScale = 1.36f
    private var scale = 0.7f
    private val screenWidth = ScreenUtils.getScreenWidth(activity)
    private val screenHeight = ViewUtil.getScreenHeight(activity)
    /**
     * The base width is fixed at 70% of the screen width, and later resizing scales from it. With
     * a 1080 px screen the window is 756 px wide and 756 / 1.78 = 424 px tall.
     */
    private val baseWidth = (screenWidth * scale).toInt()
    private var currentWidth = baseWidth
    private var currentHeight = (baseWidth / 1.78).toInt()
    /**
     * The overlay type differs by API level. NOT_TOUCH_MODAL lets touches outside the window reach
     * what is behind it, and NOT_FOCUSABLE leaves key input with the app below. With BOTTOM or END
     * gravity, x and y are offsets from the right and bottom edges.
     */
    private val layoutParams = WindowManager.LayoutParams().apply {
        type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE
        flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        gravity = Gravity.BOTTOM or Gravity.END
        format = PixelFormat.TRANSLUCENT
        x = dpToPxInt(16)
        y = dpToPxInt(48)
        width = currentWidth
        height = currentHeight
    }
    /**
     * Set between scale start and scale end, so drag moves are ignored while the user pinches.
     */
    private var touchLocked = false
    /**
     * Wires each control to its handler and connects the root's gesture callbacks to drag, resize
     * and tap handling.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val binding = CourseSmallWindowPlayBinding.inflate(activity.layoutInflater).apply {
        ivClose.setOnClickListener {
            onCloseClick(it)
        }
        ivFullScreen.setOnClickListener {
            onFullScreenClick(it)
        }
        ivPlay.setOnClickListener {
            onPlayClick(it)
        }
        ivForward.setOnClickListener {
            onForwardClick(it)
        }
        ivBackward.setOnClickListener {
            onBackwardClick(it)
        }
        swprRoot.setScaleRange(minScale, maxScale)
        swprRoot.setTouchCallback(object : ITouchCallback {
            override fun move(dx: Float, dy: Float) {
                if (touchLocked) return
                // Keeps the window on screen. For a 1080 px screen and a 756 px width, x stays
                // within 0..324.
                layoutParams.x = MathUtils.clamp((layoutParams.x + dx).toInt(), 0, screenWidth - currentWidth)
                layoutParams.y = MathUtils.clamp((layoutParams.y + dy).toInt(), 0, screenHeight - currentHeight)
                updateWindowLayout()
            }

            override fun onScaleStart() {
                touchLocked = true
            }

            override fun onScaleEnd() {
                touchLocked = false
            }

            override fun onScale(scaleFactor: Float) {
                setScale(scaleFactor)
            }

            override fun click() {
                toggleControls()
            }
        })
        swprRoot.outlineProvider = RoundOutlineProvider()
        swprRoot.clipToOutline = true
    }
    /**
     * Posted 5 seconds after the controls are shown. toggleControls then hides them, because they
     * are still shown at that point.
     */
    private val hideRunnable = Runnable {
        toggleControls()
    }
    /**
     * Receives playback progress and state changes. It stays null when init finds neither catalog
     * data nor a live entry, and every use of it is null-safe.
     */
    private var presenter: CoursePlayerCallback? = null
    /**
     * Latches a pause the user made, so that screen-on resumes do not override it; see
     * pausePlayback and resumePlayback.
     */
    private var pausedByUser = false
    private var screenReceiver: ScreenStateReceiver? = null

    /**
     * Floating playback that has params and a catalog gets a catalog listener built on a course
     * tracker. Otherwise, a live entry gets a live listener.
     */
    init {
        if (playBean.isFloating) {
            val params = playBean.params
            if (params != null) {
                val catalog = params.catalog
                if (catalog != null) {
                    val player = CoursePlayTracker(
                        CourseDetailArg(
                            type = params.type,
                            typeId = params.courseId,
                            from4 = 1930210,
                        ),
                        sessionId = params.playId
                    )
                    presenter = CatalogProgressListener(player, catalog)
                }
            }
        } else {
            val live = playBean.live
            if (live != null) {
                val monitorUrl = live.adMonitorUrl
                // An ad monitoring reporter is created only for http links. A missing or
                // non-positive period falls back to 30.
                val reporter = if (AppTextUtils.isHttpLink(monitorUrl)) {
                    val interval = live.adMonitorPeriod ?: 0
                    TimedEventReporter(monitorUrl, true, timerInterval = if (interval > 0) interval else 30)
                } else {
                    null
                }
                presenter = LiveProgressListener(
                    live.subjectId,
                    if (playBean.isLiveEnded) 4 else 3,
                    reporter,
                    live.adMonitorReportType
                )
            }
        }
    }

    /**
     * Process-wide state shared between the current window and the pages it hands playback to.
     */
    companion object {
        /**
         * Read from preferences once, when the class loads. The setter changes only this in-memory
         * value.
         */
        private var smallPlayEnabled = PreferenceUtils.getBoolean("smallPlay", false)
        /**
         * Holds the window, and through it an Activity, which is why the lint warning is
         * suppressed.
         */
        @SuppressLint("StaticFieldLeak")
        private var instance: SmallPlayWindow? = null
        private var sharedPlayer: PlayerCore? = null
        private var lastPlayState = 3
        private var currentLive: SmallPlayBean.Live? = null

        fun isSmallPlayEnabled(): Boolean {
            return smallPlayEnabled
        }

        fun setSmallPlayEnabled(value: Boolean) {
            smallPlayEnabled = value
        }

        fun getInstance(): SmallPlayWindow? {
            return instance
        }

        fun canDrawOverlays(context: Context): Boolean {
            return Settings.canDrawOverlays(context)
        }

        /**
         * Runs function only when the overlay permission is already granted. Otherwise it shows a
         * dialog whose key-down callback opens the system overlay settings, and function is not
         * run.
         */
        fun requireOverlayPermission(activity: Activity?, function: (() -> Unit)? = null) {
            val ctx = activity ?: return
            if (Companion.canDrawOverlays(ctx).not()) {
                CommonDialogHelper.createTwoButtonDialog(
                    activity = ctx,
                    title = getStringRes(2131756395),
                    primaryText = getStringRes(2131755363),
                    secondaryText = getStringRes(2131756407),
                    callback = object : DialogListener {
                        override fun onDialogKeyDown(dialog: AlertDialog): Boolean {
                            openOverlaySettings(ctx)
                            return false
                        }
                    },
                )
            } else {
                function?.invoke()
            }
        }

        /**
         * Returns 0 when there is no activity or no overlay permission. Returns 2 when the
         * previous activity is an AutoRefreshPage that refuses a jump from the small window, and 1
         * otherwise.
         */
        fun getOverlayState(activity: Activity?): Int {
            if (activity == null) {
                return 0
            }
            if (!canDrawOverlays(activity)) {
                return 0
            }
            val top = ActivityStack.getInstance().previousActivity
            return if (top is AutoRefreshPage && !top.canJumpFromSmallWindow()) {
                2
            } else {
                1
            }
        }

        /**
         * Points at this app's own settings entry with a package: URI. The NEW_TASK flag lets the
         * intent start from any Context.
         */
        private fun openOverlaySettings(context: Context) {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION).apply {
                data = Uri.parse(StringBuilder()
                    .append("package:")
                    .append(context.packageName)
                    .toString())
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Stops and detaches any existing window first, so the previous overlay is gone before the
         * new one is built on the main activity. Only a window that shows successfully becomes the
         * instance. False means there was no player, no main activity, or showWindow failed.
         */
        fun startSmallPlay(player: PlayerCore?, playBean: SmallPlayBean): Boolean {
            if (player == null) {
                return false
            }
            getInstance()?.stopPlayer()
            getInstance()?.detachWindow()
            val target = ActivityStack.getInstance().mainActivity ?: return false
            val window = SmallPlayWindow(target, player, playBean)
            val shown = window.showWindow()
            if (shown) {
                setInstance(window)
            }
            return shown
        }

        /**
         * Acts only on URLs that contain both /Subject and subjectId=. For example,
         * .../Subject?subjectId=7 saves the live state and closes the window.
         */
        fun handleSubjectUrl(url: String?) {
            if (url == null) {
                return
            }
            if (url.contains("/Subject").not() || url.contains("subjectId=").not()) {
                return
            }
            instance?.saveAndStop()
        }

        /**
         * With saveHistory, the player is stopped and cleared, and both the instance and the
         * shared player are dropped. Without it, playback is only paused and the window detached,
         * so the instance and shared player stay set.
         */
        @JvmStatic
        fun close(saveHistory: Boolean = true) {
            if (saveHistory) {
                instance?.stopPlayer()
            } else {
                instance?.pausePlayback(false)
            }
            instance?.detachWindow()
            if (saveHistory) {
                setInstance(null)
                setSharedPlayer(null)
            }
        }

        fun setInstance(window: SmallPlayWindow?) {
            instance = window
        }

        fun getSharedPlayer(): PlayerCore? {
            return sharedPlayer
        }

        fun setSharedPlayer(player: PlayerCore?) {
            sharedPlayer = player
        }

        fun getLastPlayState(): Int {
            return lastPlayState
        }

        fun setLastPlayState(state: Int) {
            lastPlayState = state
        }

        fun getCurrentLive(): SmallPlayBean.Live? {
            return currentLive
        }

        fun setCurrentLive(live: SmallPlayBean.Live?) {
            currentLive = live
        }
    }

    /**
     * Floating playback on a page that refuses the small-window jump closes without saving, so the
     * instance and player stay set. Every other case closes fully.
     */
    private fun onCloseClick(view: View) {
        presenter?.release()
        close(!playBean.isFloating || canShowOnCurrentActivity())
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Removes the overlay before navigating, so the full-screen page does not open under the
     * floating window.
     */
    private fun onFullScreenClick(view: View) {
        detachWindow()
        openFullScreen()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onPlayClick(view: View) {
        scheduleAutoHide()
        togglePlayback()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Seeks 15 s back from the progress bar's millisecond position; for example, 40000 becomes
     * 25000.
     */
    private fun onBackwardClick(view: View) {
        (player as? SmallPlayPlayer)?.seek(binding.pbPlayingBottom.progress - 15000L)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Seeks 15 s forward the same way; for example, 40000 ms becomes 55000 ms.
     */
    private fun onForwardClick(view: View) {
        (player as? SmallPlayPlayer)?.seek(binding.pbPlayingBottom.progress + 15000L)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Screen-off pauses and unlock resumes, both as non-user actions, so a pause the user chose
     * survives the screen turning off and on.
     */
    private fun onScreenStateChanged(isScreenOn: Boolean?) {
        if (isScreenOn == true) {
            resumePlayback(false)
        } else {
            pausePlayback(false)
        }
    }

    /**
     * Returns this window's player only when both beans are floating, both carry params, and their
     * type and courseId match. A matching request can then reuse the running player instead of
     * starting another.
     */
    fun findMatchingPlayer(spb: SmallPlayBean): SmallPlayPlayer? {
        val window = this
        if (window.playBean.isFloating.not() || spb.isFloating.not()) {
            return null
        }
        val current = window.playBean.params ?: return null
        val other = spb.params ?: return null
        if (current.type != other.type) {
            return null
        }
        if (current.courseId != other.courseId) {
            return null
        }
        return (window.player as? SmallPlayPlayer)
    }

    /**
     * Fails fast without overlay permission, and any exception inside the block turns into false.
     * The player-specific wiring is passed to PlaybackGuard.register: a BasePlayer gets full
     * progress callbacks and a LivePlayer gets the live listener. Live playback shows its cover
     * while it is not playing, and the screen receiver is registered once per window.
     */
    fun showWindow(): Boolean {
        if (canDrawOverlays(activity).not()) {
            return false
        }
        return runCatching {
            val view = binding.root
            windowManager?.addView(view, layoutParams)
            player?.setRenderView(binding.txcVideoView)
            player?.let { current ->
                PlaybackGuard.register(activity) {
                    if (current is BasePlayer) {
                        attachPlayer(current)
                    } else if (current is LivePlayer) {
                        setupPlayerListener(current)
                    }
                }
            }
            if (playBean.isFloating) {
                binding.ivCover.setGone()
            } else {
                binding.ivCover.loadImage(playBean.live?.coverUrl, imageWidth = currentWidth, imageHeight = currentHeight)
                if (playBean.live?.isPlaying == false) {
                    binding.ivCover.visible()
                }
            }
            scheduleAutoHide()
            keepScreenOn()
            if (screenReceiver == null) {
                val receiver = ScreenStateReceiver()
                receiver.setOnScreenChanged {
                    onScreenStateChanged(it)
                }
                screenReceiver = receiver
                val filter = IntentFilter().apply {
                    addAction(Intent.ACTION_SCREEN_OFF)
                    addAction(Intent.ACTION_USER_PRESENT)
                }
                // SCREEN_OFF pauses playback and USER_PRESENT, which is sent on unlock, resumes it
                // through onScreenStateChanged.
                activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
            }
        }.isSuccess
    }

    /**
     * All removal steps share one runCatching, so a failure in removeView skips receiver
     * unregistration and the presenter pause. PlaybackGuard.unregister runs regardless.
     */
    fun detachWindow() {
        runCatching {
            cancelAutoHide()
            windowManager?.removeView(binding.root)
            screenReceiver?.let(activity::unregisterReceiver)
            presenter?.onPause()
        }
        PlaybackGuard.unregister()
    }

    fun stopPlayer() {
        player?.stopPlay()
        player?.clear()
    }

    /**
     * Here the user flag can only move from false to true, so a later non-user pause cannot clear
     * it.
     */
    private fun pausePlayback(fromUserAction: Boolean) {
        if (pausedByUser.not()) {
            pausedByUser = fromUserAction
        }
        player?.pause()
    }

    /**
     * Non-forced calls, such as the one on unlock, do nothing after a user pause. Forced calls
     * from the play button clear the flag.
     */
    fun resumePlayback(force: Boolean) {
        if (force.not() && pausedByUser) {
            return
        }
        pausedByUser = false
        player?.resume()
        keepScreenOn()
    }

    /**
     * For live playback, records whether it was playing (lastPlayState equal to 3) and keeps the
     * live entry in currentLive. It then releases the presenter before a full close.
     */
    fun saveAndStop() {
        if (playBean.isFloating.not()) {
            playBean.live?.isPlaying = lastPlayState == 3
            sharedPlayer = null
            currentLive = playBean.live
            presenter?.release()
        }
        close()
    }

    fun keepScreenOn() {
        binding.root.keepScreenOn = true
    }

    /**
     * True when the top activity is not an AutoRefreshPage, or when it allows jumping from the
     * small window.
     */
    fun canShowOnCurrentActivity(): Boolean {
        return (ActivityStack.getInstance().topActivity as? AutoRefreshPage)?.canJumpFromSmallWindow() != false
    }

    /**
     * Stores the player state before anything is stopped. Floating course playback pauses its
     * player, hands it over through sharedPlayer and opens the course detail at the stored
     * catalog. Live playback is saved and stopped, and its url is opened in a web page. If the top
     * page refuses the jump, a transparent jump activity starts instead.
     */
    fun openFullScreen() {
        lastPlayState = player?.getPlayState() ?: 3
        val top = ActivityStack.getInstance().topActivity
        val floating = playBean.isFloating
        if (floating.not()) {
            saveAndStop()
        } else {
            currentLive = null
        }
        if (canShowOnCurrentActivity()) {
            if (floating) {
                if (player != null) {
                    sharedPlayer = player
                    player.pause()
                }
                val params = playBean.params
                CourseDetailArg(
                    type = params?.type ?: 0,
                    typeId = params?.courseId ?: 0L,
                    from4 = 1930210,
                ).apply {
                    smallWindowPlayCatalogId = params?.catalogId ?: 0L
                }.let {
                    CourseDetailActivity.LAUNCHER.start(activity, it)
                }
            } else {
                saveAndStop()
                BaseH5Activity.openWithDefaults(top, null, playBean.live?.url)
            }
        } else {
            activity.startActivity(PushTransparentJumpActivity.createIntent(activity))
        }
    }

    private fun updateWindowLayout() {
        runCatching {
            windowManager?.updateViewLayout(binding.root, layoutParams)
        }
    }

    /**
     * Treats the close button's visibility as the state of all controls, and starts the hide timer
     * only when showing them.
     */
    private fun toggleControls() {
        val shown = binding.ivClose.isShown
        if (shown.not()) {
            scheduleAutoHide()
        } else {
            cancelAutoHide()
        }
        setControlsVisible(!shown)
    }

    /**
     * Cancels first, so repeated taps restart the 5 s delay instead of stacking runnables.
     */
    fun scheduleAutoHide() {
        cancelAutoHide()
        binding.root.postDelayed(hideRunnable, 5000L)
    }

    private fun cancelAutoHide() {
        binding.root.removeCallbacks(hideRunnable)
    }

    /**
     * The seek bar and skip buttons change only for floating or ended-live playback. During a
     * running live stream they keep whatever setupPlayerListener set.
     */
    private fun setControlsVisible(visible: Boolean) {
        binding.ivClose.setVisibleOrGone(visible)
        binding.ivFullScreen.setVisibleOrGone(visible)
        binding.ivPlay.setVisibleOrGone(visible)
        binding.vBg.setVisibleOrGone(visible)
        if (playBean.isFloating || playBean.isLiveEnded) {
            binding.pbPlayingBottom.setVisibleOrGone(visible)
            binding.ivForward.setVisibleOrGone(visible)
            binding.ivBackward.setVisibleOrGone(visible)
        }
    }

    /**
     * State 3 pauses as a user action, and states 1 and 4 resume with force. Any other state
     * starts playback afresh with the user flag cleared.
     */
    fun togglePlayback() {
        val current = player ?: return
        val state = current.getPlayState()
        when (state) {
            3 -> pausePlayback(true)
            1, 4 -> resumePlayback(true)
            else -> {
                pausedByUser = false
                current.play()
                keepScreenOn()
            }
        }
    }

    /**
     * Seek controls appear only for ended lives. Playback starts unless the live entry says it was
     * not playing; in that case the play button only mirrors whether the state is 3.
     */
    private fun setupPlayerListener(player: LivePlayer) {
        val showSeekBar = playBean.isLiveEnded
        binding.pbPlayingBottom.setVisibleOrGone(showSeekBar)
        binding.ivForward.setVisibleOrGone(showSeekBar)
        binding.ivBackward.setVisibleOrGone(showSeekBar)
        player.listener = object : LivePlayerListener {
            override fun onStart() {
                binding.ivPlay.isSelected = true
                presenter?.onStart()
                binding.ivCover.setGone()
            }

            override fun onPause() {
                binding.ivPlay.isSelected = false
                presenter?.onPause()
            }

            // LivePlayerListener has no completion callback: a live stream does not end on its own.
            fun onComplete() {
                cancelAutoHide()
                binding.ivPlay.isSelected = false
                setControlsVisible(true)
                presenter?.onComplete()
            }

            override fun onError(type: Int, code: Int) {
                binding.ivCover.visible()
            }

            override fun onLoading() {
            }
        }
        if (playBean.live?.isPlaying != false) {
            this.player?.play()
        } else {
            binding.ivPlay.isSelected = this.player?.getPlayState() == 3
        }
    }

    /**
     * Registers the progress callbacks, then replays the player's current state into them, so the
     * overlay matches a player that was already running.
     */
    private fun attachPlayer(player: BasePlayer) {
        val playerEvents = object : VideoPlayerListener {
            // Progress arrives in milliseconds. 65000 of 180000 gives 65 s of 180 s, which go to
            // the presenter and, for ended lives, to the saved entry.
            override fun onProgress(progress: Long, duration: Long) {
                binding.ivPlay.isSelected = true
                if (playBean.isFloating.not()) {
                    binding.ivCover.setGone()
                }
                binding.pbPlayingBottom.apply {
                    this.progress = progress.toInt()
                    max = duration.toInt()
                }
                val playSec = progress / 1000
                val totalSec = duration / 1000
                if (playBean.isLiveEnded) {
                    playBean.live?.progress = playSec
                    playBean.live?.total = totalSec
                }
                presenter?.onProgress(playSec.toInt(), totalSec.toInt())
            }

            override fun isViewReady(view: TXCloudVideoView?): Boolean {
                return true
            }

            override fun onStart() {
                presenter?.onStart()
            }

            override fun onError(errorCode: Int, reason: Int) {
                if (playBean.isFloating.not()) {
                    binding.ivCover.visible()
                }
                presenter?.onError(errorCode, reason)
            }

            override fun onComplete() {
                cancelAutoHide()
                binding.ivPlay.isSelected = false
                setControlsVisible(true)
                if (playBean.isLiveEnded) {
                    playBean.live?.progress = 0L
                }
                presenter?.onComplete()
            }

            override fun onPause() {
                binding.ivPlay.isSelected = false
                presenter?.onPause()
            }
        }
        player.setPlayerListener(playerEvents)
        // State 0 restores the saved seconds from the live entry, defaulting to 0 of 1 s. Other
        // unlisted states read the live progress and notify the presenter of a start.
        when (player.getPlayState()) {
            4 -> {
                playerEvents.onPause()
            }
            5 -> {
                playerEvents.onComplete()
            }
            0 -> {
                playerEvents.onProgress((playBean.live?.progress ?: 0) * 1000, (playBean.live?.total ?: 1) * 1000)
                binding.ivPlay.isSelected = false
            }
            else -> {
                playerEvents.onProgress(player.getProgress(), player.getDuration())
                presenter?.onStart()
            }
        }
        binding.pbPlayingBottom.apply {
            progress = player.getProgress().toInt()
            max = player.getDuration().toInt()
        }
        // Hides the seek controls for fake lives after the state replay.
        if (playBean.live?.fakeLive == true) {
            binding.pbPlayingBottom.setGone()
            binding.ivBackward.setGone()
            binding.ivForward.setGone()
        }
    }

    /**
     * Ignores an unchanged factor. For example, factor 0.5 on a 756 px base gives 378 x 212 px,
     * which is applied at once through the window manager.
     */
    private fun setScale(scaleFactor: Float) {
        if (scaleFactor == scale) {
            return
        }
        scale = scaleFactor
        currentWidth = (baseWidth * scale).toInt()
        currentHeight = (currentWidth / 1.78).toInt()
        layoutParams.width = currentWidth
        layoutParams.height = currentHeight
        updateWindowLayout()
    }
}
