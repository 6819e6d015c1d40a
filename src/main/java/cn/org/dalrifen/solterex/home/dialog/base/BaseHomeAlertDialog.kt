/*
 * Base for queued home dialogs backed by an AlertDialog. show() asks the subclass for a dialog and
 * hooks its dismissal to the queue callback. If creation returns null or throws, the exception is
 * logged and the queue advances right away.
 */
package cn.org.dalrifen.solterex.home.dialog.base

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import cn.org.dalrifen.solterex.utils.LogUtils

/**
 * 首页弹框基类
 */
abstract class BaseHomeAlertDialog(private val showNext: IShowNextDialog? = null) : IHomeDialog {

    private var dialog: AlertDialog? = null

    protected abstract fun createAlertDialog(): AlertDialog?

    private val dismissListener: DialogInterface.OnDismissListener = DialogInterface.OnDismissListener {
        showNextIfNotOperated()
    }

    private fun showNextIfNotOperated() {
        // When operate() returns 1, the queue does not advance, whether the dialog was dismissed
        // or failed to appear.
        if (operate() == 1) {
            return
        }
        showNext?.showNextDialog()
    }

    override fun clear() {
        dialog?.dismiss()
    }

    override fun operate(): Int {
        return super.operate()
    }

    override fun show() {
        try {
            // dialog is set only when creation succeeds, and the listener is attached to the
            // instance that was returned.
            dialog = createAlertDialog()?.also {
                LogUtils.log("HomeDialog", "显示弹框：" + javaClass.simpleName)
                it.setOnDismissListener(dismissListener)
            }
        } catch (e: Exception) {
            LogUtils.e(e)
        }
        //弹框没有显示出来时，直接继续下一个
        if (dialog == null) {
            showNextIfNotOperated()
        }
    }
}
