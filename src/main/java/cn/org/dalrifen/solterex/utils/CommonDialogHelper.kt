/*
 * Builds and immediately shows two kinds of non-cancelable AlertDialog from inflated layouts: one
 * with a title, a message and two buttons, and one with two labels and a single action button.
 * Both methods return null when no Activity is given. Otherwise they return the dialog already on
 * screen. Each button asks the caller's callback first and dismisses only when the callback
 * returns false or there is none, then reports the click to the analytics tracker.
 */
package cn.org.dalrifen.solterex.utils

import android.app.Activity
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import cn.org.dalrifen.solterex.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.databinding.RoundLabelBinding
import app.databinding.TwoButtonDialogBinding
import app.color.setVisibleOrGone

object CommonDialogHelper {

    fun createTwoButtonDialog(
        activity: Activity?,
        title: String? = null,
        message: String? = null,
        primaryText: String? = null,
        @ColorRes primaryColor: Int? = null,
        secondaryText: String? = null,
        @ColorRes secondaryColor: Int? = null,
        callback: DialogListener?
    ): AlertDialog? {
        if (null == activity) return null
        val customView = TwoButtonDialogBinding.bind(View.inflate(activity, R.layout.two_button_dialog, null))
        // show() runs before the views are filled in; the texts and listeners set afterwards still
        // apply because they go on the same inflated view.
        val alertDialog = AlertDialog.Builder(activity).setView(customView.root).setCancelable(false).show()

        // A null title hides the row; an empty string keeps it visible but blank.
        customView.titleText.setVisibleOrGone(title != null)
        customView.titleText.text = title

        customView.messageText.setVisibleOrGone(message != null)
        customView.messageText.text = message

        customView.primaryButton.apply {
            // Null or empty text keeps the label from the layout; the colour is a resource id
            // resolved through CommonUtils.
            if (!primaryText.isNullOrEmpty()) text = primaryText
            if (primaryColor != null) setTextColor(CommonUtils.getColorById(primaryColor))
            setOnClickListener {
                if (callback != null) {
                    // A callback returning true keeps the dialog open, so it must dismiss the
                    // dialog itself when needed; the primary button calls onDialogBackPressed and
                    // the secondary calls onDialogKeyDown.
                    if (!callback.onDialogBackPressed(alertDialog)) {
                        alertDialog.dismiss()
                    }
                } else {
                    alertDialog.dismiss()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        customView.secondaryButton.apply {
            if (!secondaryText.isNullOrEmpty()) text = secondaryText
            if (secondaryColor != null) setTextColor(CommonUtils.getColorById(secondaryColor))
            setOnClickListener {
                if (callback != null) {
                    if (!callback.onDialogKeyDown(alertDialog)) {
                        alertDialog.dismiss()
                    }
                } else {
                    alertDialog.dismiss()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        return alertDialog
    }

    fun createCustomDialog(
        activity: Activity?,
        text1: String?, text2: String?, text3: String?,
        callback: ((AlertDialog) -> Boolean)? = null
    ): AlertDialog? {
        if (null == activity) {
            return null
        }
        val customView = RoundLabelBinding.bind(View.inflate(activity, R.layout.round_label, null))
        val alertDialog = AlertDialog.Builder(activity)
            .setView(customView.root)
            .setCancelable(false)
            .show()
        customView.rightText.apply {
            text = text1
            // Unlike the two-button dialog, an empty string also hides the label here.
            setVisibleOrGone(!text1.isNullOrEmpty())
        }

        customView.leftText.apply {
            text = text2
            setVisibleOrGone(!text2.isNullOrEmpty())
        }

        customView.actionButton.apply {
            text = text3
            setOnClickListener {
                var flags = false
                // Without a callback flags stays false and every click dismisses; a callback
                // returning true keeps the dialog up.
                if (callback != null) flags = callback(alertDialog)
                if (!flags) {
                    alertDialog.dismiss()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        return alertDialog
    }
}
