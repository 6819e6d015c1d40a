/*
 * Single-image popup with a fixed size. A tap runs the optional callback and then closes the
 * popup. showAtAnchor toggles: it dismisses when already showing or given no anchor, and otherwise
 * pins the popup to the window's top-end, 13 units from the edge and 30 units above the anchor's
 * top. All sizes go through ViewUtil.dimenToPx.
 */
package app.ui.item

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.ViewUtil

class ActionPopupWindow(context: Context, onClick: (() -> Unit)? = null) : PopupWindow() {
    init {
        contentView = ImageView(context).apply {
            setImageResource(R.drawable.me_popup_background2)
            setOnClickListener {
                onClick?.invoke()
                dismissIfShowing()
            }
        }
        isFocusable = true
        isOutsideTouchable = true
        width = ViewUtil.dimenToPx(242)
        height = ViewUtil.dimenToPx(44)
    }

    fun dismissIfShowing() {
        if (isShowing) {
            dismiss()
        }
    }


    fun showAtAnchor(anchorView: View?) {
        if (isShowing || anchorView == null) {
            dismiss()
        } else {
            val frameLocation = IntArray(2)
            anchorView.getLocationInWindow(frameLocation)
            showAtLocation(
                anchorView,
                Gravity.TOP or Gravity.END,
                ViewUtil.dimenToPx(13),
                frameLocation[1] - ViewUtil.dimenToPx(30)
            )
        }
    }


}
