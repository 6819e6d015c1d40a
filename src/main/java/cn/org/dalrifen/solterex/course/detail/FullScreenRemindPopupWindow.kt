/*
 * Shows a small reminder popup and reports which button dismissed it through an optional Boolean
 * callback. The close, temporary close and no-remind buttons report true; the remind button
 * reports false. The no-remind button also saves a true flag for the current user, keyed by
 * NO_REMIND_KEY followed by the user's uid. Taps outside the popup do not close it.
 */
package cn.org.dalrifen.solterex.course.detail

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.CoursePopupFullScreenRemindBinding
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache

class FullScreenRemindPopupWindow(
    context: Context,
    private val callback: ((Boolean) -> Unit)? = null
) : PopupWindow() {

    init {
        val binding = CoursePopupFullScreenRemindBinding.bind(
            View.inflate(context, R.layout.course_popup_full_screen_remind, null)
        )
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = false
        isOutsideTouchable = false
        isClippingEnabled = false
        binding.ivClose.setOnClickListener {
            dismissWithResult()
        }
        binding.tvTemporaryClose.setOnClickListener {
            dismissWithResult()
        }
        binding.tvNoRemind.setOnClickListener {
            dismissWithResult()
            // This runs after dismissWithResult, so the callback fires before the flag is saved.
            SharedPreferencesCache.putBooleanConfigKey(NO_REMIND_KEY + DSApplication.userInfo.uid, true)
        }
        binding.tvRemind.setOnClickListener {
            dismiss()
            callback?.invoke(false)
        }
    }

    private fun dismissWithResult() {
        // The callback runs before the popup is dismissed.
        callback?.invoke(true)
        dismiss()
    }

    fun show(view: View) {
        // With BOTTOM and RIGHT gravity, the offsets place the popup 100 px from the right edge
        // and 200 px from the bottom edge.
        showAtLocation(view, Gravity.BOTTOM or Gravity.RIGHT, 100, 200)
    }

    companion object {
        var NO_REMIND_KEY = "course_remind_"
    }
}
