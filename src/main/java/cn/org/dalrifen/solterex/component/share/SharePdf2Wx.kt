/*
 * Shares a local PDF to a WeChat chat session through the WeChat OpenSDK and reacts to the
 * outcome. share() checks the path, then builds a file message whose title comes from
 * computeFileName, whose thumbnail is a bundled PNG and whose file reference comes from
 * createFileObject, and sends it tagged with transactionId. Only after sendReq succeeds does the
 * instance register with GuideConstant. Its callbacks then act only when the transaction matches,
 * and clear() removes the registration.
 */
package cn.org.dalrifen.solterex.component.share

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.SystemClock

import androidx.core.content.FileProvider

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.AppEngine
import cn.org.dalrifen.solterex.guide.GuideConstant
import cn.org.dalrifen.solterex.net.commandhelper.Statistics.StatisticsCommandHelper
import cn.org.dalrifen.solterex.network.base.BaseRequestHelper
import cn.org.dalrifen.solterex.utils.IOUtil
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.ToastHelper

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXFileObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.io.ByteArrayOutputStream
import java.io.File

class SharePdf2Wx(private val filePath: String?, private val fileName: String?) : IGuidePdfFileShareListener {

    private val context = AppEngine.getInstance().applicationContext
    /**
     * Elapsed-realtime milliseconds as text, fixed per instance; it tags the request and is
     * compared with each callback's transaction.
     */
    private val transactionId = SystemClock.elapsedRealtime().toString()
    /**
     * Computed on first read, which happens in share(), without synchronisation, then cached.
     */
    private val lazyFileName = lazy(LazyThreadSafetyMode.NONE) { computeFileName() }
    private val getFileName get() = lazyFileName.value

    private fun isCurrentTransaction(transaction: String?): Boolean {
        return transactionId == transaction
    }

    fun clear() {
        GuideConstant.removePdfFileListener(this)
    }

    override fun onShareCancel(transaction: String?) {
        if (isCurrentTransaction(transaction)) {
            ToastHelper.show(R.string.share_cancel)
        }
    }

    override fun onShareError(transaction: String?) {
        if (isCurrentTransaction(transaction)) {
            ToastHelper.show(R.string.share_fail)
        }
    }

    override fun onShareSuccess(transaction: String?) {
        if (isCurrentTransaction(transaction)) {
            StatisticsCommandHelper.reportShareSuccess(3, 31, "")
        }
    }

    fun share() {
        val path = filePath
        if (path.isNullOrEmpty()) {
            LogUtils.e("分享pdf失败：路径为空")
            return
        }
        if (!File(path).exists()) {
            LogUtils.e("分享pdf失败：文件不存在")
            return
        }
        val wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
        val req = SendMessageToWX.Req().apply {
            transaction = transactionId
            message = WXMediaMessage().apply {
                title = getFileName
                thumbData = buildThumbData()
                mediaObject = createFileObject(wxApi)
            }
            scene = SendMessageToWX.Req.WXSceneSession
        }
        // Registering only on a successful send means a failed launch leaves nothing for clear()
        // to remove.
        if (wxApi.sendReq(req)) {
            GuideConstant.addPdfFileListener(this)
        } else {
            ToastHelper.show(R.string.arouse_wechat_failure)
        }
    }

    private fun createFileObject(wxApi: IWXAPI): WXFileObject {
        return WXFileObject().apply {
            // A content URI is used only when the installed app's supported API level reaches this
            // constant and the device runs Android N or later; otherwise the raw path is passed.
            setFilePath(if (wxApi.wxAppSupportAPI >= 0x27000D00 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The !! relies on share() having rejected null or empty paths first; read
                // permission lets the WeChat package open the URI.
                FileProvider.getUriForFile(context, AppEngine.FILE_PROVIDER_AUTHORITIES, File(this@SharePdf2Wx.filePath!!)).also {
                    context.grantUriPermission("com.tencent.mm", it, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }.toString()
            } else {
                this@SharePdf2Wx.filePath
            })
        }
    }

    /**
     * Returns the icon's PNG bytes, or an empty array if anything throws, so the message is still
     * sent without a thumbnail.
     */
    private fun buildThumbData(): ByteArray {
        var outPut: ByteArrayOutputStream? = null
        try {
            outPut = ByteArrayOutputStream()
            val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.guide_ic_share_pdf_file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outPut)
            bitmap.recycle()
            return outPut.toByteArray()
        } catch (e: Exception) {
            LogUtils.e(e)
        } finally {
            IOUtil.close(outPut)
        }
        return byteArrayOf()
    }

    /**
     * Uses fileName, else the text after the last slash of filePath, else a UUID, and appends .pdf
     * if missing; e.g. name null, path /a/b/report gives report.pdf, while path /a/b/ gives an
     * empty name and so a UUID plus .pdf.
     */
    private fun computeFileName(): String {
        var name = fileName
        if (name.isNullOrEmpty()) {
            val path = filePath
            if (!path.isNullOrEmpty()) {
                val index = path.lastIndexOf("/")
                if (index != -1) {
                    name = path.substring(index + 1)
                }
            }
        }
        val result: String = if (name.isNullOrEmpty()) BaseRequestHelper.getUuid() else name
        return if (!result.endsWith(".pdf")) result + ".pdf" else result
    }
}
