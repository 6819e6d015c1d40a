/*
 * Forwards button clicks to a PortraitCallback and seek-bar events to an optional extra listener,
 * while keeping its own time labels in step with the bar. A single posted hideTask drives
 * auto-hide: every setVisibility call cancels it, showing the bar posts it again, and any other
 * visibility calls callback.hide. Dragging the bar cancels the timer, and releasing it restarts
 * the full delay.
 */
package cn.org.dalrifen.solterex.engine.video.control

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import cn.org.dalrifen.solterex.databinding.PlayerLayoutControlPortraitViewBinding
import cn.org.dalrifen.solterex.utils.AppTextUtils

/**
 * 播放器的竖屏控制条：播放/暂停、进度条与时间、倍速和全屏按钮。
 * 显示 5 秒后自动隐藏，隐藏时通知 [PortraitCallback.hide]。
 */
class ControlPortraitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /** 竖屏控制条上的操作回调 */
    interface PortraitCallback {
        fun play()

        /** 控制条已隐藏 */
        fun hide()

        /** 全屏按钮：切到横屏 */
        fun onBack()

        fun onSpeedClick(tvSpeed: View)
    }

    private val binding: PlayerLayoutControlPortraitViewBinding =
        PlayerLayoutControlPortraitViewBinding.inflate(LayoutInflater.from(context), this)
    private var callback: PortraitCallback? = null
    private var seekListener: SeekBar.OnSeekBarChangeListener? = null

    /** setVisibility(GONE) 负责通知宿主并移除计时 */
    private val hideTask = Runnable { visibility = GONE }

    init {
        binding.imgPlay.setOnClickListener { callback?.play() }
        binding.imgFullscreen.setOnClickListener { callback?.onBack() }
        binding.tvSpeed.setOnClickListener { callback?.onSpeedClick(it) }
        binding.barProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Also runs for programmatic setProgress, so the current-time label follows every
                // change before the outside listener hears of it.
                setProgressTv(progress)
                seekListener?.onProgressChanged(seekBar, progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // 拖动期间不自动隐藏
                removeCallbacks(hideTask)
                seekListener?.onStartTrackingTouch(seekBar)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seekListener?.onStopTrackingTouch(seekBar)
                postDelayed(hideTask, HIDE_DELAY)
            }
        })
    }

    fun setCallback(callback: PortraitCallback?) {
        this.callback = callback
    }

    fun setSeekListener(listener: SeekBar.OnSeekBarChangeListener?) {
        seekListener = listener
    }

    fun setOperateEnable(enable: Boolean) {
        // Only the seek bar and the speed button are disabled; play and full screen stay
        // clickable.
        binding.barProgress.isEnabled = enable
        binding.tvSpeed.isEnabled = enable
    }

    /** 播放中为选中态（显示暂停图标） */
    fun setPlayIcon(playing: Boolean) {
        binding.imgPlay.isSelected = playing
    }

    fun setSpeedText(speed: String?) {
        binding.tvSpeed.text = speed
    }

    fun setProgress(progress: Int) {
        binding.barProgress.progress = progress
    }

    /** 同步进度条与当前/总时长文案 */
    fun setSeekRange(progress: Int, duration: Int) {
        // Max is set first so a progress above the old max is not clamped: with duration 300000
        // and progress 120000, the bar keeps 120000.
        binding.barProgress.max = duration
        binding.tvTimeTotal.text = AppTextUtils.formatDurationMmSs(duration)
        setProgress(progress)
        // Set directly because the bar reports no change, and so leaves the label alone, when the
        // progress value is unchanged.
        setProgressTv(progress)
    }

    private fun setProgressTv(progress: Int) {
        binding.tvTimeCurrent.text = AppTextUtils.formatDurationMmSs(progress)
    }

    /** 显示时重新开始 5 秒计时，隐藏时通知宿主 */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Cancelled first so that repeated shows restart the 5 seconds instead of queuing several
        // pending hides.
        removeCallbacks(hideTask)
        if (visibility == VISIBLE) {
            postDelayed(hideTask, HIDE_DELAY)
        } else {
            // Also fires for INVISIBLE, and on every call, even when the bar was already hidden.
            callback?.hide()
        }
    }

    override fun onDetachedFromWindow() {
        // Drops any pending hide so it cannot run after the view has left the window.
        removeCallbacks(hideTask)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val HIDE_DELAY = 5000L
    }
}
