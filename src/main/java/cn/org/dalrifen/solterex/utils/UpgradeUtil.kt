/*
 * Asks the server whether an update exists and, if so, shows an upgrade dialog on the top
 * BaseActivity. showUpgradeDialog stops when there is no usable activity or a dialog is already
 * showing, then subscribes to the check request through the activity. The success callback
 * dismisses any earlier dialog, builds a new one and keeps it in mUpdateDialogRef so later calls
 * can see whether it is showing. A forced upgrade makes the dialog non-cancelable and turns the
 * negative button into an app exit.
 */
package cn.org.dalrifen.solterex.utils

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.LaunchInfoBean
import cn.org.dalrifen.solterex.engine.update.VersionUpdateManager
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.NoBodyRequest
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic

object UpgradeUtil {
    /**
     * Held weakly so a dialog left with a destroyed activity is not kept reachable. Both buttons
     * clear it before dismissing.
     */
    private var mUpdateDialogRef : WeakReference<AlertDialog>? = null

    @JvmStatic
    fun showUpgradeDialog(forceUpgrade: Boolean, prompt: String?) {
        val activity = ActivityStack.getInstance().topActivity
                as? BaseActivity ?: return
        if (activity.isFinishing) return
        val dialog = mUpdateDialogRef?.get()
        // The return inside apply leaves showUpgradeDialog, so a visible dialog stops a new
        // request. A request still in flight does not count, so two quick calls both send the
        // check.
        dialog?.apply { if (isShowing) return }
        val observable = ApiManager.getInstance().service.check(
            NoBodyRequest()
        )
        activity.autoCompose(observable).subscribe(object :
            FlagCallbackWrapper<Result<LaunchInfoBean.Update>>(
                1, activity
            ) {
            public override fun onSuccess(t: Result<LaunchInfoBean.Update>) {
                try {
                    if (mUpdateDialogRef != null) {
                        // Any earlier dialog is dismissed before the reply is examined, so even a
                        // TYPE_NONE reply removes a stale prompt.
                        mUpdateDialogRef!!.get()?.dismiss()
                    }
                    mUpdateDialogRef = null
                } catch (e: Exception) {
                    LogUtils.e(e)
                }
                val info = t.body ?: return
                if (info.updateType == LaunchInfoBean.Update.TYPE_NONE) return
                // The top activity is read again because it may have changed while the request
                // ran.
                val current = ActivityStack.getInstance().topActivity
                        as? BaseActivity ?: return
                try {
                    val builder = AlertDialog.Builder(current)
                    val msg = if (prompt.isNullOrEmpty()
                    ) StringUtil.getString(R.string.common_please_upgrade_version)
                    else prompt
                    this@UpgradeUtil.mUpdateDialogRef = WeakReference(builder.setMessage(msg).setCancelable(!forceUpgrade)
                            .setPositiveButton(R.string.download, DialogInterface.OnClickListener { dialog: DialogInterface, _: Int ->
                                val id = VersionUpdateManager.tryDownload(current, current.window?.decorView, info.url)
                                // In a forced upgrade the dialog stays open when tryDownload
                                // returns -1 or less, so the user can only retry or exit. A
                                // started download swaps it for VersionUpdateManager's download
                                // dialog for that id.
                                if (forceUpgrade) {
                                    if (id > -1L) {
                                        mUpdateDialogRef = null
                                        dialog.dismiss()
                                        VersionUpdateManager.showDownloadDialog(
                                            current,
                                            id
                                        )
                                    }
                                } else {
                                    mUpdateDialogRef = null
                                    dialog.dismiss()
                                }
                            }).setNegativeButton(if (forceUpgrade) R.string.exit1 else R.string.cancel) { dialog: DialogInterface, _: Int ->
                                mUpdateDialogRef = null
                                dialog.dismiss()
                                if (forceUpgrade) ActivityStack.getInstance().exitApp()
                            }.show())
                } catch (e: Exception) {
                    LogUtils.e(e)
                }
            }
        })
    }
}
