/*
 * Shows a prompt over the player and passes the user's tap to an action the host supplies. The
 * host decides when the mask is shown, and records consent through setEnableMobilePlay, which also
 * hides the mask. The description text depends on two inputs, live and recordingDes, and updateDes
 * recomputes it whenever either changes.
 */
package cn.org.dalrifen.solterex.engine.video.control

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cn.org.dalrifen.solterex.databinding.PlayerLayoutControlMobileMaskBinding
import app.color.setVisibleOrGone

/**
 * 移动网络提示层：非 Wi-Fi 时盖在播放器上，用户点“继续播放”后本次不再提示。
 * 直播与点播共用；点播时可显示录播说明。
 */
class ControlMobileMask @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: PlayerLayoutControlMobileMaskBinding =
        PlayerLayoutControlMobileMaskBinding.inflate(LayoutInflater.from(context), this)
    private var enableMobilePlay = false
    private var live = false
    private var recordingDes: String? = null
    private var mobilePlay: (() -> Unit)? = null

    init {
        // The tap only runs the action. It neither hides the mask nor sets enableMobilePlay, so
        // the host must call setEnableMobilePlay(true) itself.
        binding.live.root.setOnClickListener { mobilePlay?.invoke() }
        // Runs at construction so tvDes starts hidden, since live is false and recordingDes is
        // null.
        updateDes()
    }

    /** 用户确认使用移动网络播放时调用 */
    fun setMobilePlay(action: () -> Unit) {
        mobilePlay = action
    }

    /** 允许移动网络播放后提示层隐藏，且不再显示 */
    fun setEnableMobilePlay(enable: Boolean) {
        enableMobilePlay = enable
        // Passing false only clears the flag; it does not show the mask again.
        if (enable) {
            setVisibleOrGone(false)
        }
    }

    fun isEnableMobilePlay(): Boolean = enableMobilePlay

    fun setLive(live: Boolean) {
        this.live = live
        updateDes()
    }

    fun setRecordingDes(des: String?) {
        recordingDes = des
        updateDes()
    }

    /** 录播说明只在点播且有内容时显示 */
    private fun updateDes() {
        binding.tvDes.text = recordingDes
        binding.tvDes.setVisibleOrGone(!live && !recordingDes.isNullOrEmpty())
    }
}
