/*
 * A BaseDialog of type 4 whose dialog is built by DialogManager.showRecallDialog from the stored
 * activity and url. A null url is passed on as is, and next is handed to BaseDialog unchanged.
 */
package webdialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.overlay.BaseDialog
import app.overlay.DialogListener
import cn.org.dalrifen.solterex.engine.manager.DialogManager

/** The Yimi activity (recall) web page, shown as a dialog. */
class ActivityYimiDialogTask(
    private val activity: Activity,
    private val url: String?,
    next: DialogListener
) : BaseDialog(next) {

    override val type: Int
        get() = 4

    override fun createDialog(): AlertDialog? = DialogManager.showRecallDialog(activity, url)
}
