/*
 * Keeps the current playback speed and holds at most one speed popup at a time. Every show call
 * goes through showMode. showMode dismisses the previous popup, records the mode and builds the
 * new window, either itself for the slider and list or through delegate for the default and
 * positioned modes. A speed picked in any popup ends in setSpeed, which stores it for list
 * highlighting and forwards it to onSpeedChanged.
 */
package app.player.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import app.player.PopupFactory
import cn.org.dalrifen.solterex.R
import popup.SpeedPopup

/**
 * 播放速度控制器
 * - 管理倍速弹窗的创建与显示（滑动条 / 列表 / 浮动定位）
 * - 倍速切换后回调 onSpeedChanged
 */
class PlaybackSpeedController(
    private val context: Context,
    private val onSpeedChanged: ((Float) -> Unit)? = null,
) {

    var delegate: PopupFactory? = null

    /**
     * Only setSpeed changes this value. The list popup compares each option with it to mark the
     * selected row.
     */
    private var playbackSpeed: Float = 1.0f

    // 当前显示的 PopupWindow（如有）
    private var popupWindow: PopupWindow? = null

    // 当前弹窗类型，dismissPopup 时据此决定返回值
    private var mode: Int = POPUP_NONE

    /** 设置实际播放倍速（外部可见） */
    fun setSpeed(speed: Float) {
        playbackSpeed = speed
        onSpeedChanged?.invoke(speed)
    }

    /** 隐藏显示 */
    fun dismissPopup(): Boolean {
        val popup = popupWindow
        if (popup != null && popup.isShowing) {
            popup.dismiss()
            popupWindow = null
            val prevMode = mode
            mode = POPUP_NONE
            // Returns true only when a showing popup other than the slider was closed. With
            // nothing showing, it returns false and leaves mode unchanged.
            if (prevMode != POPUP_SLIDER) {
                return true
            }
        }
        return false
    }

    fun showPopupAt(location: Int) {
        showMode(mode = POPUP_POSITION, location = location)
    }

    fun showPopupDefault() {
        showMode(mode = POPUP_DEFAULT)
    }

    fun showSpeedList(anchor: View) {
        showMode(anchor, POPUP_LIST)
    }

    fun showSlider(anchor: View) {
        showMode(anchor, POPUP_SLIDER)
    }

    fun showMode(anchor: View? = null, mode: Int, location: Int = 0) {
        dismissPopup()
        this.mode = mode
        // In the default and positioned modes, a null delegate stores no popup, so the next
        // dismissPopup returns false.
        popupWindow = when (mode) {
            POPUP_DEFAULT -> delegate?.createDefaultPopup()
            POPUP_POSITION -> delegate?.createPopupAt(location)
            // The list and slider modes need a non-null anchor.
            POPUP_LIST -> createSpeedList(anchor!!)
            POPUP_SLIDER -> createSlider(anchor!!)
            else -> null
        }
    }

    /** 滑动条倍速弹窗 */
    fun createSlider(anchor: View): PopupWindow {
        val popupWindow = SpeedPopup(context)
        popupWindow.callback = { speed ->
            setSpeed(speed)
        }
        popupWindow.show(anchor)
        return popupWindow
    }

    /** 倍速列表弹窗（右对齐） */
    fun createSpeedList(anchor: View): PopupWindow {
        val popup = ListPopup(
            context = context,
            list = SpeedPopup.SPEED_OPTIONS,
            layoutRes = R.layout.speed_list_item,
            bind = { holder, speed, _ ->
                val tv = holder.itemView.findViewById<TextView>(R.id.text_tv)
                val view = holder.itemView.findViewById<TextView>(R.id.line_v)
                tv.text = speed.toString()
                val selected = speed == playbackSpeed
                tv.isSelected = selected
                view.isSelected = selected
            }
        )
        popup.listener = object : ListPopup.ItemListener<Float> {
            override fun onItemSelected(item: Float, position: Int) {
                // Closing the popup here leaves popupWindow set but no longer showing, so a later
                // dismissPopup returns false.
                popup.dismiss()
                setSpeed(item)
            }
        }
        popup.showAtLocation(anchor, Gravity.END, 0, 0)
        return popup
    }

    companion object {
        private const val POPUP_NONE = 0
        private const val POPUP_SLIDER = 1
        private const val POPUP_LIST = 2
        private const val POPUP_DEFAULT = 3
        private const val POPUP_POSITION = 4
    }
}
