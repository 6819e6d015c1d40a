/*
 * Startup dialog step of type 3 whose dialog comes entirely from DialogHelper.createDialog; this
 * class only supplies the context and the next listener.
 */
package startup.task

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.overlay.BaseDialog
import app.overlay.DialogListener
import cn.org.dalrifen.solterex.utils.DialogHelper

class StartupDialogTask(val context: Context,
                        next: DialogListener) : BaseDialog(next) {
    override val type: Int
        get() = 3

    override fun createDialog(): AlertDialog = DialogHelper.createDialog(context)
}
