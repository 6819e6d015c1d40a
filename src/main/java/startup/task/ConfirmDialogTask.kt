/*
 * Startup dialog step that shows a message chosen by messageType in a dialog that cannot be
 * cancelled. Its close button calls onCloseClick.
 */
package startup.task

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.overlay.BaseDialog
import app.overlay.DialogListener
import cn.org.dalrifen.solterex.R

class ConfirmDialogTask(
        private val activity: Activity,
        private val messageType: Int,
        next: DialogListener
) : BaseDialog(next) {

    override val type: Int
        get() = 6

    override fun createDialog(): AlertDialog {
        return AlertDialog.Builder(activity)
                .setCancelable(false)
                .run {
                    val view = LayoutInflater.from(activity).inflate(R.layout.dialog_confirm_message, null)
                    // show() runs inside createDialog, so the returned dialog is already visible;
                    // the text and the close listener are set on the inflated view right after.
                    setView(view).show().apply {
                        view.findViewById<TextView>(R.id.text_view).text = message
                        view.findViewById<View>(R.id.close).setOnClickListener {
                            onCloseClick()
                        }
                    }
                }
    }

    // Close clicks are currently ignored.
    fun onCloseClick() {
    }

    private val message: String
        get() = when (messageType) {
            0 -> activity.getString(R.string.confirmation_message_account)
            1 -> activity.getString(R.string.confirmation_message_im_error)
            else -> ""
        }
}
