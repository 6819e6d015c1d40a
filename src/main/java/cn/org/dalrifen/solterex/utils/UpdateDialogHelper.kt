/*
 * Asks the server whether the app needs an update and, if so, shows one update dialog on the
 * current top BaseActivity. The dialog is tracked through a weak reference, so a new check does
 * nothing while it is showing. The reply closes any earlier dialog, skips empty or TYPE_NONE
 * bodies and builds the dialog on whatever activity is on top then. A forced update is
 * non-cancelable, stays open until a download id is obtained and exits the app when closed.
 */
package cn.org.dalrifen.solterex.utils

import androidx.appcompat.app.AlertDialog
import api.ApiClient
import app.device.ApiResponse2
import app.device.EmptyRequest
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.model.AppConfig
import java.lang.ref.WeakReference
import app.presenter.ApiCallback
import app.update.UpdateTipDialog

object UpdateDialogHelper {

    /**
     * Weak so a dismissed dialog is not kept alive; each button clears it when it dismisses the
     * dialog.
     */
    private var dialogRef: WeakReference<AlertDialog>? = null

    /**
     * 检测app版本更新
     * @param isForce 是否强制更新
     * @param title 显示的提示文本，为空时用默认文本
     */
    @JvmStatic
    fun checkUpdate(isForce: Boolean, title: String?) {
        // A top activity that is not a BaseActivity, or one that is finishing, stops the check
        // before any request.
        val activity = ActivityStack.instance.topActivity as? BaseActivity ?: return
        if (activity.isFinishing) {
            return
        }
        if (dialogRef?.get()?.isShowing == true) {
            return
        }
        val versionCall = ApiClient.getInstance().getApiService().checkUpdate(
            EmptyRequest()
        )
        activity.autoCompose(versionCall).subscribe(object : ApiCallback<ApiResponse2<AppConfig.UpdateInfo?>>(
            1, activity
        ) {

            override fun onSuccess(t: ApiResponse2<AppConfig.UpdateInfo?>) {
                // 先关闭已有的更新弹窗
                try {
                    dialogRef?.get()?.dismiss()
                    dialogRef = null
                } catch (e: Exception) {
                    LogUtils.d(e)
                }
                // This runs after the old dialog is closed, so even an empty reply removes a stale
                // dialog.
                val body = t.body ?: return
                if (body.updateType == AppConfig.UpdateInfo.TYPE_NONE) {
                    return
                }
                // Looked up again because the top activity may have changed while the request ran.
                val current = ActivityStack.instance.topActivity as? BaseActivity
                    ?: return
                try {
                    val dialog = AlertDialog.Builder(current)
                        .setMessage(
                            title.takeIf { !it.isNullOrEmpty() }
                                ?: AppTextUtils.getStringById(R.string.update_tip)
                        )
                        .setCancelable(!isForce)
                        .setPositiveButton(R.string.action_upgrade) { dialogInterface, which ->
                            val fr = UpdateTipDialog.Companion
                            // 启动app更新
                            val downloadId = fr.enqueueDownload(
                                current, current.window?.decorView, body.url
                            )
                            if (isForce) {
                                // With a download id of -1 or lower the forced dialog stays open,
                                // so the user can only press again or close the app.
                                if (downloadId > -1L) {
                                    dialogRef = null
                                    dialogInterface.dismiss()
                                    fr.showDownloadDialog(current, downloadId)
                                }
                            } else {
                                dialogRef = null
                                dialogInterface.dismiss()
                            }
                            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which)
                        }
                        .setNegativeButton(
                            if (isForce) R.string.action_close else R.string.action_cancel
                        ) { dialogInterface, which ->
                            dialogRef = null
                            dialogInterface.dismiss()
                            if (isForce) {
                                // 选择关闭应用
                                ActivityStack.instance.exitApp()
                            }
                            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which)
                        }.show()
                    // Stored only after show() succeeds; if building or showing throws, dialogRef
                    // stays null and the next check can run.
                    dialogRef = WeakReference(dialog)
                } catch (e: Exception) {
                    LogUtils.d(e)
                }
            }
        })
    }
}
