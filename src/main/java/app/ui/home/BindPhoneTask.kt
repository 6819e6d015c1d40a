/*
 * Queued dialog with priority 7 that sets the "home_showed_bind_phone_dialog" preference before
 * returning the default confirm dialog, which stops HomeDialogManager from queuing it again.
 */
package app.ui.home

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.dialog2.DialogHelper
import app.overlay.BaseDialog
import app.overlay.DialogListener
import prefs.PreferenceUtils

class BindPhoneTask(context: Context, showNext: DialogListener) : BaseDialog(showNext) {

    val context: Context = context

    override fun getPriority(): Int = 7

    override fun createDialog(): AlertDialog {
        PreferenceUtils.putBoolean("home_showed_bind_phone_dialog", true)
        return DialogHelper.showDefaultConfirm(context)
    }

}
