/*
 * Builds the landscape player control panel from a view binding that holds separate on-demand and
 * live control groups, a lock button and a status bar. Buttons and the seek bar forward to
 * callback and seekListener, while the host pushes state in through the setters. Showing the view
 * through setVisibility(VISIBLE) refreshes the controls, arms a 5000 ms Runnable that sets the
 * view back to GONE, and may inflate a one-time guide from a ViewStub; hiding it tears the guide
 * down and calls onControlsHidden. The locked and live flags decide which groups
 * applyLayoutVisibility shows.
 */
package cn.org.dalrifen.solterex.engine.video.control

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.SeekBar
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.course.bean.VideoPointData
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.DateUtil
import cn.org.dalrifen.solterex.view.customview.VideoPointListener
import cn.org.dalrifen.solterex.databinding.PlayerLayoutControlHorizontalGuideBinding
import cn.org.dalrifen.solterex.databinding.PlayerLayoutControlHorizontalScreenViewBinding
import app.color.setVisibleOrGone
import androidx.core.math.MathUtils
import net.dorraro.NetworkMonitor
import prefs.PreferenceUtils

/**
 * 播放器的水平控制面板，负责展示点播/直播的标题、按钮、进度等信息，
 * 并提供锁屏、静音、跳转等操作，同时根据播放状态弹出指引层。
 */
class ControlHorizontalScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /** 播放器状态、提示逻辑等与宿主交互的回调 */
    interface PlayerControlCallback: ScreenActionCallback , MuteCallback {
        fun onStop()
        fun getPlayState(): Int
        fun play()
        fun onPause()
        fun onLockChanged(locked: Boolean)
        /**
         * Default no-op; called from setVisibility whenever the panel is set to anything other
         * than VISIBLE, including by the auto-hide task.
         */
        fun onControlsHidden() {}
    }

    interface MuteCallback {
        fun onMuteChanged(mute: Boolean) {}
    }

    /** 进度条、点位点击等业务动作回调 */
    interface ScreenActionCallback {
        /** 附加问题按钮 */
        fun onExtraAction() {}
        fun onNext() {}
        fun onItemClick(anchor: View) {}
        fun onSeekTo(position: Int) {}
        fun onJumpTo(position: Int) {}
        @StringRes
        fun getTipResId(): Int? {
            return null
        }
    }

    private var guideBinding: PlayerLayoutControlHorizontalGuideBinding? = null
    /**
     * Going through visibility runs the overridden setVisibility, so the auto-hide also clears the
     * guide and notifies onControlsHidden.
     */
    private val hideControlsTask = Runnable { this@ControlHorizontalScreenView.visibility =
        GONE
    }
    private var locked = false
    /**
     * Stops the preference lookup from repeating on every show once the guide was shown or found
     * already seen.
     */
    private var hasShownTip = false

    private val binding: PlayerLayoutControlHorizontalScreenViewBinding
    var callback: PlayerControlCallback? = null
    private var live = false
    var seekListener: SeekBar.OnSeekBarChangeListener? = null


    init {
        inflate(context, R.layout.player_layout_control_horizontal_screen_view, this)
        binding = PlayerLayoutControlHorizontalScreenViewBinding.bind(rootView)
        bindClickListeners()
        // This internal listener keeps the current-time text in step with the bar and then
        // forwards each event; setting another listener on the bar directly would replace it, so
        // outside code should use seekListener.
        binding.control.barProgressHorizontal.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                setProgressTv(progress)
                seekListener?.onProgressChanged(seekBar, progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seekListener?.onStartTrackingTouch(seekBar)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seekListener?.onStopTrackingTouch(seekBar)
            }
        })
    }

    /** 按首次使用记录弹出提示浮层，并等待用户操作 */
    private fun showLockTipIfNeeded() {
        if (hasShownTip) return
        val tipResId = callback?.getTipResId() ?: return
        // The preference defaults to true, meaning not yet seen; false means the guide was already
        // shown, so only the in-memory flag is set.
        if (!PreferenceUtils.getBoolean(context.getString(tipResId), true)) {
            hasShownTip = true
            return
        }
        // Only play states 3 and 4 show the guide; for other states hasShownTip stays false, so
        // the next show of the panel tries again.
        when (callback?.getPlayState()) {
            3,
            4 -> {
                hasShownTip = true
                PreferenceUtils.putBoolean(context.getString(tipResId), false)
                // The ViewStub is inflated at most once per instance, because hasShownTip is set
                // just above and the preference is written.
                guideBinding = PlayerLayoutControlHorizontalGuideBinding.bind(binding.vsGuide.inflate())
                guideBinding?.run {
                    guide.showFirstGuide(true)
                    applyLayoutVisibility(false)
                    binding.ivLock.setVisibleOrGone(false)
                    // Cancels the auto-hide armed by showControls so the panel stays up while the
                    // guide runs.
                    removeCallbacks(hideControlsTask)
                    // Set after showFirstGuide, so the code 1 it sends is not seen here; code 2
                    // restores the controls behind the second step, and code 0, sent when the
                    // second step ends by tap or timeout, releases the guide and re-arms the 5000
                    // ms hide.
                    guide.callback = {
                        if (it == 2) {
                            applyLayoutVisibility(true)
                        } else {
                            hideGuide()
                            postDelayed(hideControlsTask, 5000)
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    private fun bindClickListeners() {
        binding.control.run {
            ivBackHorizontal.setOnClickListener { callback?.onStop() }
            tvCatalogHorizontal.setOnClickListener { callback?.onJumpTo(0) }
            ivShareHorizontal.setOnClickListener { callback?.onPause() }
            imgPlayHorizontal.setOnClickListener { callback?.play() }
            ivNextHorizontal.setOnClickListener { callback?.onNext() }
            // Skips are 15000 ms back or forward relative to the bar's progress, clamped in
            // seekBy.
            ivBackwardHorizontal.setOnClickListener { seekBy(-15000) }
            ivForwardHorizontal.setOnClickListener { seekBy(15000) }
            tvSpeedHorizontal.setOnClickListener { callback?.onItemClick(this@ControlHorizontalScreenView) }
            ivHorizontalAdditionalQuestion.setOnClickListener { callback?.onExtraAction() }
        }
        binding.controlLive.run {
            ivBackHorizontalLive.setOnClickListener { callback?.onStop() }
            ivShareHorizontalLive.setOnClickListener { callback?.onPause() }
            imgPlayHorizontalLive.setOnClickListener { callback?.play() }
            ivLiveVoice.apply {
                isSelected = true
                setOnClickListener {
                    // Selected means sound on, so a tap while selected yields newMuted true and
                    // setMute clears the selection; the next tap reverses it.
                    val newMuted = isSelected
                    setMute(newMuted)
                    callback?.onMuteChanged(newMuted)
                }
            }
        }
        binding.ivLock.setOnClickListener {
            // Toggles before notifying so onLockChanged gets the new state; showControls then
            // hides the control groups when locked and restarts the 5000 ms hide timer.
            setLock(!locked)
            callback?.onLockChanged(locked)
            showControls()
        }
    }

    /** 切换锁定状态及锁按钮图标 */
    private fun setLock(lock: Boolean) {
        locked = lock
        binding.ivLock.setImageResource(if (lock) R.mipmap.icon_player_lock_open else R.mipmap.icon_player_lock_close)
    }

    /** 更新当前进度文案 */
    private fun setProgressTv(progress: Int) {
        binding.control.tvTimeCurrentHorizontal.text =
            AppTextUtils.formatDurationMmSs(progress)
    }

    /** 同步控制区域的显隐 */
    private fun applyLayoutVisibility(visible: Boolean) {
        // On-demand and live groups are exclusive: with live false only the on-demand group can
        // appear, with live true only the live group, and neither when visible is false.
        binding.control.mediacontrollerControlsHorizontal.setVisibleOrGone(!live && visible)
        binding.controlLive.root.setVisibleOrGone(live && visible)
        binding.status.clFullScreenStatus.setVisibleOrGone(visible)
    }

    fun unlock() = setLock(false)

    fun isLive() = live

    /** 按可用状态恢复锁按钮显隐，并释放指引层 */
    fun hideGuide() {
        // isEnabled mirrors the last setLockShow value, so the lock button comes back only if the
        // host allowed it.
        binding.ivLock.run { setVisibleOrGone(isEnabled) }
        guideBinding = null
    }

    /** 展示控制面板并刷新底部状态 */
    fun showControls() {
        applyLayoutVisibility(!locked)
        binding.status.run {
            clFullScreenStatus.setVisibleOrGone(!locked)
            tvFullScreenTime.text = DateUtil.getCurrentTime()
            // The network name is refreshed only when setShowNetStatus left the label visible.
            if (tvFullScreenNet.visibility == VISIBLE) {
                tvFullScreenNet.text = NetworkMonitor.getNetworkName()
            }
        }
        // Removing first keeps a single pending hide, so each call restarts the 5000 ms countdown
        // instead of stacking timers.
        removeCallbacks(hideControlsTask)
        postDelayed(hideControlsTask, 5000)
    }


    /** 设置进度条上的挂点标记 */
    fun setPointData(points: List<VideoPointData>?, halfHour: Long, duration: Int) {
        binding.control.barProgressHorizontal.setPoints(points, halfHour, duration)
    }

    fun setAdditionalQuestionShow(show: Boolean) {
        binding.control.ivHorizontalAdditionalQuestion.setVisibleOrGone(show)
    }

    fun setCatalogShow(show: Boolean) {
        binding.control.tvCatalogHorizontal.setVisibleOrGone(show)
    }

    fun setLive(live: Boolean) {
        this.live = live
        applyLayoutVisibility(live)
    }

    fun setLockShow(show: Boolean) {
        binding.ivLock.run {
            setVisibleOrGone(show)
            // The enabled state doubles as the remembered visibility that hideGuide reads.
            isEnabled = show
        }
    }

    fun setMute(mute: Boolean) {
        binding.controlLive.ivLiveVoice.isSelected = !mute
    }

    fun setOperateEnable(enable: Boolean) {
        binding.control.run {
            barProgressHorizontal.isEnabled = enable
            ivBackwardHorizontal.isEnabled = enable
            ivForwardHorizontal.isEnabled = enable
            tvSpeedHorizontal.isEnabled = enable
        }
    }

    fun setOuterYimiSubscript(visible: Boolean) {
        // Reads live at call time, so the badge lands on the right group only if setLive was
        // called first.
        binding.control.ivShareHorizontalYimi.setVisibleOrGone(visible && !live)
        binding.controlLive.ivShareHorizontalYimiLive.setVisibleOrGone(visible && live)
    }

    fun setPlayIcon(palying: Boolean) {
        binding.control.imgPlayHorizontal.isSelected = palying
        binding.controlLive.imgPlayHorizontalLive.isSelected = palying
    }

    fun setPointClick(callback: VideoPointListener?) {
        binding.control.barProgressHorizontal.callback = callback
    }

    fun setProgress(progress: Int) {
        binding.control.barProgressHorizontal.progress = progress
    }

    fun setShareShow(show: Boolean) {
        binding.control.ivShareHorizontal.setVisibleOrGone(show)
    }

    fun setShowNetStatus(show: Boolean) {
        binding.status.tvFullScreenNet.setVisibleOrGone(show)
    }

    fun setShowNext(show: Boolean) {
        binding.control.ivNextHorizontal.setVisibleOrGone(show)
    }

    fun setSpeedText(speed: String?) {
        binding.control.tvSpeedHorizontal.text = speed
    }

    fun setTitle(text: String?) {
        binding.control.tvTitleHorizontal.text = text
        binding.controlLive.tvTitleHorizontalLive.text = text
    }

    /** 显示时刷新面板并尝试弹出指引，隐藏时收起指引并通知宿主 */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE) {
            showControls()
            showLockTipIfNeeded()
        } else {
            // guideBinding is null once hideGuide has run, so this block runs only while the guide
            // is up.
            guideBinding?.run {
                guide.visibility = GONE
                hideGuide()
            }
            callback?.onControlsHidden()
            removeCallbacks(hideControlsTask)
        }
    }

    /** 同步进度条与时长文案 */
    fun setSeekRange(progress: Int, duration: Int) {
        setProgressTv(progress)
        binding.control.tvTimeTotalHorizontal.text = AppTextUtils.formatDurationMmSs(duration)
        setProgress(progress)
        // Progress and max share the millisecond unit that the deltas in seekBy assume.
        binding.control.barProgressHorizontal.max = duration
    }

    /** 相对当前进度快速快进/快退 */
    fun seekBy(deltaMs: Int) {
        val titleBinding = binding.control
        // Example: progress 10000 with deltaMs -15000 gives -5000, clamped to 0, so onSeekTo(0) is
        // called; the bar itself is not moved here, which is left to the host.
        callback?.onSeekTo(MathUtils.clamp(titleBinding.barProgressHorizontal.progress + deltaMs, 0, titleBinding.barProgressHorizontal.max))
    }

}
