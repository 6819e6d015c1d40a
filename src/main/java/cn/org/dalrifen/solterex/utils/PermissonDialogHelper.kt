/*
 * Shows a non-cancelable prompt asking the user to turn on notifications and returns the dialog
 * already on screen. An exposure event is reported when the prompt is shown. Cancel only dismisses
 * it, while Open dismisses it and opens the system notification settings; both buttons also record
 * a click.
 */
package cn.org.dalrifen.solterex.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.analytics.sensor.SystemAnalytics
import cn.org.dalrifen.solterex.engine.manager.DialogManager

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

object PermissonDialogHelper {


    /**
     * 消息通知弹窗
     */
    fun showPushNoticeReminderDialog(context: Context): AlertDialog {
        val tracePage = context.getString(R.string.exposure)
        SystemAnalytics.toOpenSystemNotification(4, tracePage)


        // setCancelable(false) means the prompt can only be closed through its two buttons.
        val builder: AlertDialog.Builder = AlertDialog.Builder(context, R.style.AlertDialogTranslucent).setCancelable(false)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_open_message_notice, null)
        builder.setView(view)
        val dialog = builder.show()
        // The width is applied after show(), on the dialog that is already displayed.
        DialogManager.setDialogWidth(dialog, 290)

        view.findViewById<View>(R.id.tvCancel).setOnClickListener {
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        view.findViewById<View>(R.id.tvOpen).setOnClickListener {
            dialog.dismiss()
            // Dismisses first, then sends the user to the settings screen with the same value 4
            // that the exposure event used.
            SystemUtil.toNotificationSettingV8(context, 4)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

        }
        return dialog
    }


}
