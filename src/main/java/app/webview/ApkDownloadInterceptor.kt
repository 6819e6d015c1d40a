/*
 * Handles WebView links to APK files and opens other URLs in an external app, with a ToggleState
 * passed between the calls. A successful openExternalUrl turns the state on. While the state is
 * on, handleApkUrl still claims APK URLs but shows no confirmation dialog. A failed launch turns
 * the state off again.
 */
package app.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import ext.getString4
import app.update.ApkDownloader
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.CommonDialogHelper
import cn.org.dalrifen.solterex.utils.DialogListener
import cn.org.dalrifen.solterex.utils.LogUtils
import kotlin.jvm.JvmStatic

object ApkDownloadInterceptor {

    @JvmStatic
    fun handleApkUrl(activity: Activity, webView: WebView, url: String, toggleState: ToggleState?): Boolean {
        val uri = Uri.parse(url)
        val path = uri.path
        // Only the parsed path is checked, and case matters, so "a.apk?v=2" matches but "A.APK"
        // does not.
        if (path != null && path.endsWith(".apk", false)) {
            // 状态未开启时弹出下载确认对话框
            if (toggleState == null || !toggleState.isOn()) {
                showApkDownloadDialog(activity, webView, url, uri)
            }
            // True is returned for every APK path, even when no dialog is shown, so the caller
            // treats the URL as handled.
            return true
        }
        return false
    }

    @JvmStatic
    fun openExternalUrl(context: Context?, url: String?, toggleState: ToggleState? = null, shouldFinishActivity: Boolean = false): Boolean {
        // A null context or URL starts nothing and reports false, and the toggle state is left
        // unchanged.
        if (context != null && url != null) {
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(url)
            }
            try {
                context.startActivity(intent)
                toggleState?.turnOn()
                if (shouldFinishActivity && context is Activity) {
                    context.finish()
                }
            } catch (e: Exception) {
                LogUtils.d(e)
                toggleState?.turnOff()
                return false
            }
            return true
        }
        return false
    }

    fun showApkDownloadDialog(activity: Activity, webView: WebView, url: String, uri: Uri) {
        CommonDialogHelper.createTwoButtonDialog(
            activity,
            getString4(R.string.is_download_apk),
            ApkDownloader.getFileName(uri),
            null, null, null, null,
            object : DialogListener {
                // Pressing the dialog's confirming key enqueues the download for the original URL,
                // not the parsed Uri.
                override fun onDialogKeyDown(dialog: AlertDialog): Boolean {
                    ApkDownloader(activity, webView).enqueueDownload(url, null, "安装包下载中")
                    return false
                }
            }
        )
    }
}
