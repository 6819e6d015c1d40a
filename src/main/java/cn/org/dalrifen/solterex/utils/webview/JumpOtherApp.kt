/*
 * Helpers a WebView host uses when a URL should leave the page. go2OtherApp hands the URL to any
 * activity that can view it, and checkApk treats URLs whose path ends in .apk as downloads. A
 * ToOtherAppResult links them: go2OtherApp marks it success or fail, and checkApk shows the
 * download dialog unless it reports success.
 */
package cn.org.dalrifen.solterex.utils.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.update.DownloadManagerUtil
import cn.org.dalrifen.solterex.expansion.getStr
import cn.org.dalrifen.solterex.utils.CommonDialogHelper
import cn.org.dalrifen.solterex.utils.DialogListener
import cn.org.dalrifen.solterex.utils.LogUtils

object JumpOtherApp {

    /**
     * url路径以.apk结尾时视为apk下载，未成功跳转时弹出下载确认框
     */
    @JvmStatic
    fun checkApk(activity: Activity, view: WebView, url: String, result: ToOtherAppResult?): Boolean {
        val uri: Uri = Uri.parse(url)
        val path = uri.path
        if (path != null && path.endsWith(".apk")) {
            if (result?.isSuccess() != true) {
                showSureDownloadDialog(activity, view, url, uri)
            }
            return true
        }
        return false
    }

    /**
     * 是否下载app应用
     * @param activity 当前Activity
     */
    private fun showSureDownloadDialog(activity: Activity, view: WebView, url: String, uri: Uri) {
        // The title is a string resource, and the message is the file name DownloadManagerUtil
        // derives from the URI.
        CommonDialogHelper.createTwoButtonDialog(activity, R.string.confirm_download_apk.getStr(), DownloadManagerUtil.getSaveFileName(uri), callback = object : DialogListener {

            // The secondary button starts the download; returning false lets the dialog close.
            override fun onDialogKeyDown(dialog: AlertDialog): Boolean {
                DownloadManagerUtil(activity, view).download(url, null, "安装包下载中")
                return false
            }
        })
    }


    /**
     * 跳转到DeepLink指定的RL（其他app或者页面）
     *
     * @param context Context.
     * @param url     跳转地址.
     * @param finish  跳转后是否关闭当前的context
     */
    @JvmStatic
    fun go2OtherApp(context: Context?, url: String?, result: ToOtherAppResult? = null, finish: Boolean = false): Boolean {
        // This is the only path that returns false; once the intent is built the method returns
        // true whether or not an app opened it, and callers learn the outcome from result.
        if (context == null || url == null) {
            return false
        }
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        try {
            // 如果curr无法打开url，不做处理
            if (intent.resolveActivity(context.packageManager) != null) {
                // 可以打开
                context.startActivity(intent)
                result?.setSuccess()
                // 是否需要finish当前Activity
                if (finish && context is Activity) {
                    context.finish()
                }
                return true
            }
        } catch (e: Exception) {
            // A failure in resolveActivity or startActivity is logged and ends like an unresolved
            // intent, with result marked as failed.
            LogUtils.e(e)
        }
        result?.setFail()
        return true
    }
}
