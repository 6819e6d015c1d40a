/*
 * Shows a fixed-width, non-cancelable notice dialog that offers to open the notification settings,
 * after reporting an action event tagged with the notice title string. The left view only closes
 * the dialog. The right view closes it and then opens the settings. Both report the click to the
 * analytics tracker.
 */
package cn.org.dalrifen.solterex.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import cn.org.dalrifen.solterex.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.dialog2.DialogHelper as DialogUtils
import app.constants2.ActionStatsReporter

object DialogHelper {

    fun createDialog(context: Context): AlertDialog {
        val tag = context.getString(R.string.noticetitle)
        // 打点上报
        ActionStatsReporter.reportActionType(4, tag)

        val builder = AlertDialog.Builder(context, R.style.Theme_Trans_Dialog)
            .setCancelable(false)
        val rootView = LayoutInflater.from(context).inflate(R.layout.dialog_notice_remindsetting, null)
        val alertDialog = builder.setView(rootView).show()
        // The width is set after show(), once the dialog window exists.
        DialogUtils.setWidthDp(alertDialog, 290)
        rootView.findViewById<View>(R.id.left).setOnClickListener {
            alertDialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        rootView.findViewById<View>(R.id.right).setOnClickListener {
            alertDialog.dismiss()
            // 打开通知设置
            SystemUtils.openNotificationSettings(context, 4)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        return alertDialog
    }
}
