/*
 * Shows a non-cancelable prompt that asks the user to pick an identity (selectType 0) or a
 * department (selectType 1), and opens the matching selection screen when the go button is tapped.
 * createAlertDialog builds the dialog, shows it and then fills in the inflated view. getMessage
 * and navigateToSelect both branch on selectType, so any other value gives an empty title and a
 * button that opens nothing.
 */
package cn.org.dalrifen.solterex.home.dialog.dialog

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.home.dialog.base.BaseHomeAlertDialog
import cn.org.dalrifen.solterex.home.dialog.base.IShowNextDialog
import cn.org.dalrifen.solterex.view.activity.RegisterSelectActivity
import cn.org.dalrifen.solterex.view.activity.SelectDepartmentActivity

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 提醒选择身份或科室
 */
class SelectIdOrDepartmentDialog(private val activity: Activity, private val selectType: Int,
                                 showNext: IShowNextDialog) : BaseHomeAlertDialog(showNext) {

    override fun createAlertDialog(): AlertDialog {
        val dialog: AlertDialog = AlertDialog.Builder(activity)
            .setCancelable(false)
            .create()
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.home_dialog_select_id, null)
        dialog.setView(view)
        dialog.show()
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = getMessage()
        view.findViewById<View>(R.id.tvGo).setOnClickListener {
            navigateToSelect()
            // The click is reported to Sensors Data after navigation has been started.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        return dialog
    }

    override fun getLevel(): Int {
        return 6
    }

    private fun getMessage(): String {
        var msg = ""
        when (selectType) {
            0 -> msg = activity.getString(R.string.choose_your_identity_provide_accurate_content)
            1 -> msg = activity.getString(R.string.choose_your_department_provide_accurate_content)
        }
        return msg
    }

    private fun navigateToSelect() {
        when (selectType) {
            // Both branches use request code 100, so onActivityResult cannot tell the two screens
            // apart by request code alone.
            0 -> activity.startActivityForResult(Intent(activity, RegisterSelectActivity::class.java), 100)
            1 -> SelectDepartmentActivity.start(activity, 100)
        }
    }
}
