/*
 * Shows at most one tracked player popup at a time. Each public show method passes a type code to
 * showPopup, which first hides the tracked popup and then builds or fetches the new one: codes 1
 * and 2 build the portrait and landscape speed pickers here, and codes 3 and 4 ask
 * outerPopupWindow for the share and catalog windows. Both speed pickers report a choice through
 * updateSpeed.
 */
package cn.org.dalrifen.solterex.engine.video

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.player.base.IPopup
import cn.org.dalrifen.solterex.view.customview.popupwindows.SpeedPopupWindows

/**
 *  视频播放器弹窗管理
 *
 */
internal class PlayerPopup(
    private val context: Context,
    private val speedListener: ((Float) -> Unit)? = null
) {
    //播放器外部的其他弹窗,目前有 分享弹窗，目录弹窗
    var outerPopupWindow: IPopup? = null
    /**
     * Only the window from the latest showPopup is tracked, so hidePopup can dismiss just that
     * one.
     */
    private var popupWindow: PopupWindow? = null
    private var speed = 1.0f
    /**
     * Kind of the tracked popup, 1 to 4 as used in showPopup, reset to 0 once hidden.
     */
    private var popupType = 0

    //控制弹窗展示
    private fun showPopup(view: View?, popType: Int, position: Int) {
        hidePopup()
        popupType = popType
        popupWindow = when (popupType) {
            1 -> {
                showSpeedPopupWindow(view!!)
            }

            2 -> {
                showSpeedPopupWindowHorizontal(view!!)
            }

            3 -> {
                outerPopupWindow?.share()
            }

            4 -> {
                outerPopupWindow?.catalog(position)
            }

            else -> null
        }
    }

    //改变速度
    private fun updateSpeed(speed: Float) {
        this.speed = speed
        speedListener?.invoke(speed)
    }

    //展示速度弹窗
    private fun showSpeedPopupWindow(view: View): PopupWindow {
        val popupWindow = SpeedPopupWindows(context)
        popupWindow.selectListener = { speed: Float ->
            updateSpeed(speed)
        }
        popupWindow.showByAttachedView(view)
        return popupWindow
    }

    //展示横屏速度弹窗
    private fun showSpeedPopupWindowHorizontal(view: View): PopupWindow {
        val popupWindow = FullScreenSpeedPopupWindow(
            context,
            SpeedPopupWindows.speedList,
            R.layout.course_item_detail_popup_full_screen_speed,
            { viewHolder, item, position ->
                viewHolder.itemView.findViewById<TextView>(R.id.tvSpeed).apply {
                    text = item.toString()
                    // A row is selected only when its float value equals the stored speed exactly,
                    // so 1.0 matches the starting speed.
                    isSelected = item.toFloat() == speed
                }
                viewHolder.itemView.findViewById<TextView>(R.id.tvSpeedSymbol).apply {
                    isSelected = item.toFloat() == speed
                }

            }
        )
        popupWindow.callback = object : FullScreenSpeedPopupWindow.Callback<Float> {
            override fun itemClick(item: Float, position: Int) {
                // The window dismisses itself before reporting, so a later hidePopup finds it not
                // showing and leaves popupWindow and popupType as they are.
                popupWindow.dismiss()
                updateSpeed(item)
            }
        }
        popupWindow.showAtLocation(view, Gravity.END, 0, 0)
        return popupWindow
    }

    //隐藏弹窗，隐藏的不是竖屏速度弹窗时返回true
    fun hidePopup(): Boolean {
        var result = false
        // A tracked window that is no longer showing stays in place and the call returns false;
        // after showHorizontalSpeed the call returns true, and after showSpeed it returns false.
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
            popupWindow = null
            if (popupType != 1) {
                result = true
            }
            popupType = 0
        }
        return result
    }

    //展示横屏目录
    fun showHorizontalCatalog(position: Int) {
        showPopup(null, 4, position)
    }

    //展示横屏分享
    fun showHorizontalShare() {
        showPopup(null, 3, 0)
    }

    //展示横屏速度弹窗
    fun showHorizontalSpeed(view: View) {
        showPopup(view, 2, 0)
    }

    //展示竖屏速度弹窗
    fun showSpeed(view: View) {
        showPopup(view, 1, 0)
    }
}
