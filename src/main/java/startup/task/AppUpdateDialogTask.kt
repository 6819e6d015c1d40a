/*
 * Startup dialog step that shows the update tip dialog with the download url and tip list from
 * AppConfig.UpdateInfo. When updateType equals TYPE_FORCE, the tip dialog is built as forced and
 * displayMode becomes 1; otherwise BaseDialog's default mode applies.
 */
package startup.task

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.model.AppConfig
import app.overlay.BaseDialog
import app.overlay.DialogListener
import app.update.UpdateTipDialog

class AppUpdateDialogTask(
        val context: Context,
        private val data: AppConfig.UpdateInfo,
        next: DialogListener
) : BaseDialog(next) {

    override val type: Int
        get() = 1
    override val displayMode: Int
        get() = if (isForceUpdate) 1 else super.displayMode

    override fun createDialog(): AlertDialog {
        return UpdateTipDialog(data.url, isForceUpdate).createDialog(context, data.tipList)
    }

    private val isForceUpdate
        get() = data.updateType == AppConfig.UpdateInfo.TYPE_FORCE
}
