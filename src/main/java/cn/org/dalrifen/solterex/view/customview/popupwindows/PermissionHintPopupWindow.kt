/*
 * Shows a non-focusable hint banner near the top of an activity, with the title and message set on
 * each showWindow call. It has no timer or touch handling, so the caller must dismiss it.
 */
package cn.org.dalrifen.solterex.view.customview.popupwindows

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.DialogPermissionHintBinding
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.UIUtil

class PermissionHintPopupWindow(context: Activity) : PopupWindow() {
    private var binding: DialogPermissionHintBinding

    init {
        isFocusable = false
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(0))
        // set animation style
        animationStyle = R.style.AnimLivingStart
        val contentView = View.inflate(context, R.layout.dialog_permission_hint, null)
        binding = DialogPermissionHintBinding.bind(contentView)
        // Width is 20 dp less than the screen width; at density 3 on a 1080 px screen that is 1080
        // - 60 = 1020 px.
        setWidth(UIUtil.getScreenWidth(context) - UIUtil.dip2px(20f))
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setContentView(contentView)
    }

    /**
     * The anchor is the decor view of the activity passed here, not the one used to inflate the
     * view, and any failure to show is logged rather than thrown.
     */
    fun showWindow(activity: Activity, title: String, msg: String) {
        try {
            binding.tvTitle.text = title
            binding.tvDes.text = msg
            showAtLocation(activity.window.decorView, Gravity.TOP, 0, UIUtil.dip2px(25f))
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }
}
