/*
 * Shows an AlertDialog built by a subclass and tells the optional listener when it closes. If
 * building throws or yields null, the listener is told at once, so it hears back whether or not a
 * dialog appeared.
 */
package app.overlay

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import cn.org.dalrifen.solterex.utils.LogUtils

abstract class BaseDialog(private val callback: DialogListener? = null) : Displayable {
    private val dismissListener = DialogInterface.OnDismissListener { di: DialogInterface ->
        notifyDismissed(this@BaseDialog, di)
    }
    private var dialog: AlertDialog? = null

    override fun clear() {
        dialog?.dismiss()
    }

    fun invokeCallback() {
        // When displayMode is 1 the listener is skipped, both on dismissal and on a failed show.
        if (displayMode != 1) {
            callback?.onDismiss()
        }
    }

    override fun show() {
        try {
            dialog = createDialog()?.apply {
                LogUtils.i("HomeDialog", "显示弹框：${this@BaseDialog.javaClass.simpleName}")
                setOnDismissListener(dismissListener)
            }
        } catch (e: Exception) {
            LogUtils.printException(e)
        }
        // Null means createDialog returned null or threw before assignment, so no dismissal will
        // ever fire. Notifying here keeps the caller from waiting.
        if (dialog == null) {
            invokeCallback()
        }
    }

    abstract fun createDialog(): AlertDialog?

    companion object {
        @JvmStatic
        private fun notifyDismissed(owner: BaseDialog, di: DialogInterface) {
            owner.invokeCallback()
        }
    }
}
