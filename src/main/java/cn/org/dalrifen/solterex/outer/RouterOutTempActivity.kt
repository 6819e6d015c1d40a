/*
 * Reads a RouterOutParam from the intent and tries to open its routerUrl outside the app. If that
 * fails and a download prompt applies, a dialog offers the download; otherwise the activity closes
 * at once.
 */
package cn.org.dalrifen.solterex.outer

import android.content.DialogInterface
import android.os.Parcelable
import androidx.appcompat.app.AlertDialog
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.base.BaseTempActivity
import cn.org.dalrifen.solterex.utils.JsonUtils
import com.alibaba.android.arouter.facade.annotation.Route
import cn.org.dalrifen.solterex.utils.ApkDownloader
import app.route.RouteHelper
import app.webview.ApkDownloadInterceptor

/**
 * 跳转到外部APP时的跳板，可以判断是否已安装，可以自定义提示信息
 */
@Route(path = "/app/toOtherApp")
class RouterOutTempActivity : BaseTempActivity() {
    override fun dispatchJump() {
        // A false result means the dialog is showing and its buttons or cancel listener will
        // finish the activity.
        if (routeFromIntent()) {
            finish()
        }
    }

    fun startDownload(di: DialogInterface, url: String?) {
        // Only a result above -1 closes the dialog; otherwise it stays open.
        if (ApkDownloader.download(this, window.decorView, url) > -1) {
            di.dismiss()
            finish()
        }
    }

    fun routeFromIntent(): Boolean {
        val intent = intent
        val param = RouteHelper.getRouteExtra(intent)
        // JSON route extra wins; an empty or unparsable value falls back to the "params"
        // Parcelable, and with neither the method returns true so the activity finishes.
        val outParam = (try {
            if (param.isNullOrEmpty()) null else JsonUtils.gson.fromJson(param, RouterOutParam::class.java)
        } catch (e: Exception) { e.printStackTrace(); null })
            ?: intent.getParcelableExtra<Parcelable>("params") as? RouterOutParam
            ?: return true
        return if (ApkDownloadInterceptor.openExternalUrl(this, outParam.routerUrl)) true else {
            if (outParam.isShowDownloadDialog) {
                AlertDialog.Builder(this).setMessage(outParam.des).setNegativeButton(R.string.general_cancel) { di: DialogInterface, i: Int ->
                    di.dismiss()
                    finish()
                }.setPositiveButton(R.string.general_yes) { di: DialogInterface, i: Int ->
                    startDownload(di, outParam.downloadUrl)
                }.setOnCancelListener { finish() }.show()
                false
            } else true
        }
    }
}
