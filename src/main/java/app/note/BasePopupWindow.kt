/*
 * Base for popup windows that span the full screen width at a caller-given height. They use a
 * transparent background and the popup_window_tip_down_anim style, and pass each dismissal to
 * dismissCallback.
 */
package app.note

import android.graphics.drawable.ColorDrawable
import android.widget.PopupWindow
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.ViewUtil
import cn.org.dalrifen.solterex.view.activity.BaseActivity

abstract class BasePopupWindow(
    val activity: BaseActivity,
    val popupHeight: Int,
    val dismissCallback: () -> Unit
) :
    PopupWindow() {
    init {
        // Neither focusable nor outside-touchable, so touches outside the popup go to the window
        // below and do not close it.
        isFocusable = false
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(0))// 透明背景
        animationStyle = R.style.popup_window_tip_down_anim
        width = ViewUtil.getScreenWidth(activity)
        height = popupHeight
        setOnDismissListener { dismissCallback() }
    }
}
