/*
 * Shows a fixed-size popup with one image above an anchor view; tapping the image runs the
 * optional callback, then closes the popup. show acts as a toggle: if the popup is open, or the
 * anchor is null, it dismisses instead of showing.
 */
package cn.org.dalrifen.solterex.course

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.UIUtil

class CourseLockWindow(context: Context, itemClick: (() -> Unit)? = null) : PopupWindow() {
    init {
        contentView = ImageView(context).apply {
            setImageResource(R.drawable.course_lock_share_img)
            setOnClickListener {
                itemClick?.invoke()
                dismissWindow()
            }
        }
        // 设置可触
        isFocusable = true
        // 设置点击外部可关闭PopuWindow
        isOutsideTouchable = true
        width = UIUtil.dip2px(242)
        height = UIUtil.dip2px(44)
    }

    fun dismissWindow() {
        if (isShowing) dismiss() else {
        }
    }

    fun show(likeVipSafe: View?) {
        if (isShowing || likeVipSafe == null) dismiss() else {
            val location = IntArray(2)
            likeVipSafe.getLocationInWindow(location)
            // Placed at the window's top-end, 13dp from the end edge and 30dp above the anchor's
            // top in window coordinates.
            showAtLocation(likeVipSafe, Gravity.TOP or Gravity.END, UIUtil.dip2px(13), location[1] - UIUtil.dip2px(30))
        }
    }
}
