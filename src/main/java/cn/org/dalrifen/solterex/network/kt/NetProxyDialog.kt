/*
 * Shows a blocking proxy warning on the current top activity, and its only button exits the app.
 * show may be called from any thread because the dialog is built on the activity's UI thread. The
 * lazy singleton keeps the current dialog so show can skip while one is still visible.
 */
package cn.org.dalrifen.solterex.network.kt

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import cn.org.dalrifen.solterex.analytics.sensor.ErrorAnalytics
import cn.org.dalrifen.solterex.module.splash.SplashActivity2
import cn.org.dalrifen.solterex.utils.ActivityStack

class NetProxyDialog private constructor() {
    private var alertDialog: AlertDialog? = null

    companion object{
        private val instanceLazy: Lazy<NetProxyDialog> = lazy { NetProxyDialog() }

        val instance : NetProxyDialog get() = instanceLazy.value

        private fun showProxyWarning(activity: Activity, dialog: NetProxyDialog) {
            ErrorAnalytics.bussinessError(4)
            try {
                val alertDialog = AlertDialog.Builder(activity)
                    .setTitle("警告")
                    .setMessage("检测到当前使用了代理网络，请关闭代理后再使用！！！")
                    .setCancelable(false)
                    .setPositiveButton("确定") { di: DialogInterface?, i: Int ->
                        di?.dismiss()
                        ActivityStack.getInstance().exitApp()
                    }.show()
                // The isShowing check in show runs before this UI-thread code, so two quick calls
                // can both get here; dismissing the stored dialog leaves only the newest one.
                val old = dialog.alertDialog
                old?.dismiss()
                dialog.alertDialog = alertDialog
            } catch ( t : Throwable){
            }
        }
    }

    fun show(){
        val dialog  = alertDialog
        if(dialog != null && dialog.isShowing) return

        val activity = ActivityStack.getInstance().topActivity ?: return
        // A SplashActivity2 or destroyed activity gets no dialog at all.
        if(activity is SplashActivity2 || activity.isDestroyed){ return }
        activity.runOnUiThread {showProxyWarning(activity, this)}
    }
}
