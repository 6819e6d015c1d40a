/*
 * Shows one app-wide, non-cancelable warning dialog whose only button exits the app. The lazy
 * companion instance holds the current dialog, so calls from any thread share one state.
 * showIfProxyDetected does nothing while that dialog is showing, picks the top activity unless it
 * is SplashActivity2 or destroyed, and moves to the UI thread. There showWarning reports an event,
 * shows a new dialog, dismisses any older one and stores the new one.
 */
package cn.org.dalrifen.solterex.network.kt

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.constants2.EventReporter
import cn.org.dalrifen.solterex.module.splash.SplashActivity2
import cn.org.dalrifen.solterex.utils.ActivityStack

@Suppress("PrivatePropertyName")
class ProxyWarningDialog {

    companion object {
        private val instanceLazy: Lazy<ProxyWarningDialog> = lazy { ProxyWarningDialog() }
        val instance: ProxyWarningDialog by instanceLazy

        private fun showWarning(activity: Activity, warningDialog: ProxyWarningDialog) {
            EventReporter.reportEvent(4, null, null)
            // runCatching discards any failure to build or show the dialog, so a warning that
            // cannot be shown leaves the stored dialog unchanged.
            runCatching {
                val dialog = AlertDialog.Builder(activity)
                    .setTitle("警告")
                    .setMessage("检测到当前使用了代理网络，请关闭代理后再使用！！！")
                    .setCancelable(false)
                    .setPositiveButton("确定") { dialogInterface, which -> onConfirmClicked(dialogInterface, which) }
                    .show()
                warningDialog.dialog?.dismiss()
                warningDialog.dialog = dialog
            }
        }

        private fun onConfirmClicked(dialogInterface: DialogInterface, which: Int) {
            dialogInterface.dismiss()
            ActivityStack.instance.exitApp()
        }
    }

    private var dialog: AlertDialog? = null

    fun showIfProxyDetected() {
        // Checking isShowing keeps repeated blocked requests from stacking dialogs.
        if (dialog?.isShowing == true) {
            return
        }
        val activity = ActivityStack.instance.getTopActivity()
        if (activity != null && activity !is SplashActivity2 && !activity.isDestroyed) {
            activity.runOnUiThread { showWarning(activity, this) }
        }
    }
}
