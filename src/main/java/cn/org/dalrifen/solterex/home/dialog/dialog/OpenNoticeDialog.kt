/*
 * Wraps the push-notice reminder from PermissonDialogHelper as a level-3 home dialog; that helper
 * builds the dialog and handles its buttons, while this class only supplies the context and level.
 */
package cn.org.dalrifen.solterex.home.dialog.dialog

import android.content.Context

import androidx.appcompat.app.AlertDialog

import cn.org.dalrifen.solterex.home.dialog.base.BaseHomeAlertDialog
import cn.org.dalrifen.solterex.home.dialog.base.IShowNextDialog
import cn.org.dalrifen.solterex.utils.PermissonDialogHelper

class OpenNoticeDialog(private val context: Context,
                       showNextDialog: IShowNextDialog) : BaseHomeAlertDialog(showNextDialog) {

    override fun createAlertDialog(): AlertDialog {
        return PermissonDialogHelper.showPushNoticeReminderDialog(context)
    }

    override fun getLevel(): Int {
        return 3
    }
}
