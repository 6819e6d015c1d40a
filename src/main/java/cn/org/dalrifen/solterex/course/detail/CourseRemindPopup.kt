/*
 * Shows a small reminder prompt anchored near a view and reports the user's choice through the
 * optional onResult callback. The close, not-now and remind buttons all report true and dismiss.
 * Only remind also stores a per-user flag in preferences under remindKeyPrefix plus the user's
 * uid, while the plain dismiss label reports false. Each handler records the click for analytics
 * after acting.
 */
package cn.org.dalrifen.solterex.course.detail

import app.databinding.ImageFourTextBinding

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import prefs.PreferenceUtils

class CourseRemindPopup(
    context: Context,
    private val onResult: ((Boolean) -> Unit)? = null,
) : PopupWindow() {

    init {
        val binding = ImageFourTextBinding.bind(
            View.inflate(context, R.layout.image_four_text, null)
        )
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Transparent background, so only the inflated layout is visible.
        setBackgroundDrawable(ColorDrawable(0))
        isFocusable = false
        // Outside touches do not close it; the four buttons below are the shown ways out.
        isOutsideTouchable = false
        isClippingEnabled = false

        binding.imageView.setOnClickListener { onCloseClick(it) }
        binding.textTitleLabel.setOnClickListener { onNotNowClick(it) }
        binding.textValueLabel.setOnClickListener { onRemindClick(it) }
        binding.textValue.setOnClickListener { onDismissClick(it) }
    }

    @SensorsDataInstrumented
    private fun onCloseClick(view: View) {
        dismissWithResult()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onNotNowClick(view: View) {
        dismissWithResult()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onRemindClick(view: View) {
        dismissWithResult()
        // Written after dismissal, under a key of remindKeyPrefix followed by the current user's
        // uid.
        PreferenceUtils.putBoolean(remindKeyPrefix + DSApplication.userInfo.uid, true)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onDismissClick(view: View) {
        // Reverse order to dismissWithResult: dismiss first, then report false.
        dismiss()
        onResult?.invoke(false)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun dismissWithResult() {
        // The callback runs before dismiss, so the popup is still showing while it runs.
        onResult?.invoke(true)
        dismiss()
    }

    fun showAt(view: View) {
        // Placed at the bottom-right of the anchor's window, offset by 100 and 200 pixels.
        showAtLocation(view, Gravity.RIGHT or Gravity.BOTTOM, 100, 200)
    }

    companion object {
        /**
         * A mutable var, so changing it changes the key written by every later remind click.
         */
        var remindKeyPrefix = "course_remind_"
    }

}
