/*
 * Shows a title and a message as a notice 20dp narrower than the screen, placed 25dp below the top
 * of the given activity's window, with no focus and no dismissal on outside touch.
 */
package popup

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.ViewUtil
import app.databinding.DoubleTextBinding3

class MessagePopup(context: Activity) : PopupWindow() {
  private val binding: DoubleTextBinding3

  init {
    isFocusable = false
    isOutsideTouchable = false
    setBackgroundDrawable(ColorDrawable(0x00000000))
    animationStyle = R.style.msg_animation

    val contentView = View.inflate(context, R.layout.double_text_3, null)
    binding = DoubleTextBinding3.bind(contentView)

    width = ViewUtil.getScreenWidth(context) - ViewUtil.dpToPx(context, 20f)
    height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
    this.contentView = contentView
  }

  fun showMessage(activity: Activity, title: String, msg: String) {
    try {
      // The title goes into subtitleText and the message into titleText; any failure while showing
      // is logged instead of thrown.
      binding.subtitleText.text = title
      binding.titleText.text = msg

      showAtLocation(activity.window.decorView, Gravity.TOP, 0, ViewUtil.dpToPx(activity, 25f))
    } catch (e: Exception) {
      LogUtils.logException(e)
    }
  }
}
