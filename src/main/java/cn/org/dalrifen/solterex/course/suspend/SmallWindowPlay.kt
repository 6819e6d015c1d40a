/*
 * Manages a single app-wide overlay window for playback. toSmallPlay closes any current window,
 * builds a Window on the application context, and keeps it only once it has been added. The Window
 * links its buttons and the root view's drag and pinch callbacks to WindowManager layout updates
 * and to the controller. Leaving the window either stops playback or leaves the course controller,
 * paused, in the public fields for the course page to take.
 */
package cn.org.dalrifen.solterex.course.suspend

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import cn.org.dalrifen.solterex.databinding.CourseSmallWindowPlayBinding
import cn.org.dalrifen.solterex.live.player.base.ISmallWindowController
import cn.org.dalrifen.solterex.player.base.IPlayerControler
import cn.org.dalrifen.solterex.utils.ActivityStack
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity
import prefs.PreferenceUtils

/**
 * The small playback window shown over other apps and pages: the auto small-window switch, the
 * overlay permission, and the one window that plays a live room handed over by its page.
 * Course playback handed back from the window waits in [coursePlayController] with its last state
 * in [courseSmallWindowPlayState] (3 playing, 4 paused) until the course page takes it.
 */
object SmallWindowPlay {

    /**
     * Preference key of the auto switch. isAutoSmallWindowPlay reads false until
     * setAutoSmallWindowPlay has written it once.
     */
    private const val KEY_AUTO_SMALL_WINDOW_PLAY = "smallPlay"
    /**
     * Compared with controller.playState: togglePlay and openFullScreen treat only 3 as playing
     * and every other value as not playing.
     */
    private const val PLAY_STATE_PLAYING = 3
    private const val PLAY_STATE_PAUSED = 4

    @JvmStatic
    var coursePlayController: IPlayerControler? = null

    @JvmStatic
    var courseSmallWindowPlayState: Int = 0

    @SuppressLint("StaticFieldLeak")
    private var window: Window? = null

    @JvmStatic
    fun isAutoSmallWindowPlay(): Boolean {
        return PreferenceUtils.getBoolean(KEY_AUTO_SMALL_WINDOW_PLAY, false)
    }

    @JvmStatic
    fun setAutoSmallWindowPlay(auto: Boolean) {
        PreferenceUtils.putBoolean(KEY_AUTO_SMALL_WINDOW_PLAY, auto)
    }

    @JvmStatic
    fun checkFloatWindowPermission(context: Context): Boolean {
        // Below M, drawing overlays needs no runtime grant, so the check is always true there.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)
    }

    /**
     * Without the permission, opens the system page where the user grants it.
     */
    @JvmStatic
    fun ensureFloatWindowPermisstion(activity: Activity?) {
        val act = activity ?: return
        if (checkFloatWindowPermission(act)) {
            return
        }
        // The package URI points the settings screen at this app's own entry. runCatching drops
        // any failure to start the screen, for example when no activity handles the intent.
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + act.packageName))
        runCatching { act.startActivity(intent) }
    }

    /**
     * 0: no small window (no page or no permission); 2: the page behind does not take the small
     * window, so the caller opens the home page after starting it; 1: the caller just closes its page.
     */
    @JvmStatic
    fun getClickSmallPlayType(activity: Activity?): Int {
        if (activity == null || !checkFloatWindowPermission(activity)) {
            return 0
        }
        // When there is no previous activity, or it is the caller itself, there is no other page
        // to fall back on, so type 2 is returned.
        val pre = ActivityStack.getInstance().getPreviousActivity()
        if (pre == null || pre === activity) {
            return 2
        }
        if (pre is ISupportSmallWindowPlay && !pre.isSupportSmallWindowPlayShow()) {
            return 2
        }
        return 1
    }

    /**
     * Moves the controller's playback into the small window. Any window already shown is closed
     * first. Returns false when the window cannot be shown.
     */
    @JvmStatic
    fun toSmallPlay(controller: ISmallWindowController, bean: SmallPlayBean): Boolean {
        // The application context is used so the window is not tied to the top activity, which may
        // finish. When no activity is on top, nothing is shown.
        val context = ActivityStack.getInstance().getTopActivity()?.applicationContext ?: return false
        if (!checkFloatWindowPermission(context)) {
            return false
        }
        // Closing with stop first means an earlier window's playback is stopped and cleared before
        // the new controller takes the overlay. If show then fails, the old window is already gone
        // and window stays null.
        clear(true)
        val next = Window(context, controller, bean)
        if (!next.show()) {
            return false
        }
        window = next
        // The live play id is marked only once the window is really up. A course bean has no live,
        // so nothing is marked.
        SmallPlayBean.Live.setPlayReport(bean.live?.playId, true)
        return true
    }

    /**
     * Closes the window. With stop the playback stops too; without it the controller is kept
     * paused for a page that takes it back.
     */
    @JvmStatic
    fun clear(stop: Boolean) {
        val current = window ?: return
        // The reference is dropped before dismiss runs, so a second clear simply returns and
        // toSmallPlay never sees a window that is being torn down.
        window = null
        current.dismiss(stop)
    }

    private class Window(
        private val context: Context,
        private val controller: ISmallWindowController,
        private val bean: SmallPlayBean
    ) {
        private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        private val binding = CourseSmallWindowPlayBinding.inflate(LayoutInflater.from(context))
        private val screenWidth = context.resources.displayMetrics.widthPixels
        private val screenHeight = context.resources.displayMetrics.heightPixels
        /**
         * The width starts at 70% of the screen; for example, 1080 px gives 756. The height is
         * width / 1.78, so 756 gives 424.
         */
        private val baseWidth = (screenWidth * 0.7f).toInt()
        private val layoutParams = WindowManager.LayoutParams().apply {
            // From O on, overlays use TYPE_APPLICATION_OVERLAY; older releases use TYPE_PHONE.
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE
            // Not focusable, so keys and the keyboard stay with the app underneath. Not
            // touch-modal, so touches outside the window reach whatever lies below.
            flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            // With bottom-end gravity, x and y count from the right and bottom edges, so (0, 0) is
            // the bottom-right corner.
            gravity = Gravity.BOTTOM or Gravity.END
            format = PixelFormat.TRANSLUCENT
            width = baseWidth
            height = (baseWidth / 1.78f).toInt()
        }

        fun show(): Boolean {
            return runCatching {
                binding.ivClose.setOnClickListener { clear(true) }
                binding.ivFullScreen.setOnClickListener { openFullScreen() }
                binding.ivPlay.setOnClickListener { togglePlay() }
                // Only a replay can seek; a running live has no forward or backward.
                val seekable = bean.isLiveEnded || bean.isFloating
                // Course windows can seek too, because isFloating is true for every bean made by
                // create.
                binding.ivForward.visibility = if (seekable) View.VISIBLE else View.GONE
                binding.ivBackward.visibility = if (seekable) View.VISIBLE else View.GONE
                binding.ivForward.setOnClickListener { seekBy(15000L) }
                binding.ivBackward.setOnClickListener { seekBy(-15000L) }
                binding.swprRoot.setScaleRange(0.7f, 1.4f)
                binding.swprRoot.setTouchCallback(object : ITouchCallback {
                    override fun click() {
                        val shown = binding.ivClose.visibility == View.VISIBLE
                        setControlsVisible(!shown)
                    }

                    override fun move(xMove: Float, yMove: Float) {
                        // The offsets stay on screen. With a 1080 px screen and a 756 px window, x
                        // stays within 0..324. maxOf keeps the upper bound at 0 when the window is
                        // wider than the screen.
                        layoutParams.x = (layoutParams.x + xMove.toInt()).coerceIn(0, maxOf(0, screenWidth - layoutParams.width))
                        layoutParams.y = (layoutParams.y + yMove.toInt()).coerceIn(0, maxOf(0, screenHeight - layoutParams.height))
                        windowManager?.updateViewLayout(binding.root, layoutParams)
                    }

                    override fun onScale(scale: Float) {
                        // Scaling starts from baseWidth, not the current size, and keeps the
                        // ratio. With a 756 base, scale 1.4 gives 1058 by 594 and scale 0.7 gives
                        // 529 by 297.
                        layoutParams.width = (baseWidth * scale).toInt()
                        layoutParams.height = (layoutParams.width / 1.78f).toInt()
                        windowManager?.updateViewLayout(binding.root, layoutParams)
                    }

                    override fun onScaleStart() {}

                    override fun onScaleEnd() {}
                })
                // The !! throws when no WindowManager was found, and runCatching turns that into a
                // false return.
                windowManager!!.addView(binding.root, layoutParams)
                // The video view is handed over only after the window is added, so a failed add
                // leaves the controller's view untouched.
                controller.setVideoView(binding.txcVideoView)
                // Only an explicit false pauses. A course bean, which has no live, and a live
                // whose isPlaying is null both start playing.
                if (bean.live?.isPlaying == false) {
                    controller.pause()
                    binding.ivPlay.isSelected = false
                } else {
                    controller.play()
                    binding.ivPlay.isSelected = true
                }
                true
            }.getOrDefault(false)
        }

        fun dismiss(stop: Boolean) {
            // Removal failures are swallowed so that the play report, the video view and the
            // controller are still released.
            runCatching { windowManager?.removeView(binding.root) }
            SmallPlayBean.Live.setPlayReport(bean.live?.playId, false)
            controller.setVideoView(null)
            if (stop) {
                controller.stopPlay()
                controller.clear()
            } else {
                controller.pause()
            }
        }

        private fun setControlsVisible(visible: Boolean) {
            val v = if (visible) View.VISIBLE else View.GONE
            binding.ivClose.visibility = v
            binding.ivFullScreen.visibility = v
            binding.ivPlay.visibility = v
            binding.vBg.visibility = v
        }

        private fun togglePlay() {
            // Any state other than 3 resumes. The live's isPlaying follows the tap, so a later
            // full-screen sees the user's choice.
            if (controller.playState == PLAY_STATE_PLAYING) {
                controller.pause()
                binding.ivPlay.isSelected = false
                bean.live?.isPlaying = false
            } else {
                controller.resume()
                binding.ivPlay.isSelected = true
                bean.live?.isPlaying = true
            }
        }

        private fun seekBy(deltaMs: Long) {
            // Seeking works only when the controller is also an IPlayerControler; otherwise the
            // tap does nothing.
            val player = controller as? IPlayerControler ?: return
            // The target is clamped to 0..duration. With duration 20000, +15000 from progress
            // 10000 gives 20000, and -15000 from 5000 gives 0. A duration of 0 or less always pins
            // the target to 0.
            val target = (player.progress + deltaMs).coerceIn(0L, maxOf(0L, player.duration))
            player.seek(target)
        }

        /**
         * Back to the full page: a live reopens its page; a course leaves its controller for the
         * course page with the state it had here.
         */
        private fun openFullScreen() {
            val live = bean.live
            // Read before clear, which pauses or stops the controller, so the state saved is the
            // one the user saw.
            val playing = controller.playState == PLAY_STATE_PLAYING
            if (live != null) {
                live.isPlaying = playing
                // The live page asks for this state (media.syncSmallWindowPlayInfo) when it opens.
                SmallPlayWindow.setCurrentLive(live)
                // The live window closes with stop, so its controller is stopped and cleared
                // before the page reopens. Without a url, no page opens.
                clear(true)
                val url = live.url ?: return
                // NEW_TASK is required because the context is the application context, not an
                // activity.
                val intent = Intent(context, BaseH5Activity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                BaseH5Activity.startH5(intent, null, url)
                context.startActivity(intent)
            } else {
                // Stored as 3 or 4 so the course page knows whether to keep playing. clear(false)
                // then only pauses the controller, without stopping it.
                courseSmallWindowPlayState = if (playing) PLAY_STATE_PLAYING else PLAY_STATE_PAUSED
                coursePlayController = controller as? IPlayerControler
                clear(false)
            }
        }
    }
}
