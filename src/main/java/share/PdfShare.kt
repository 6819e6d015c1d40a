/*
 * Shares one PDF file with a WeChat friend through the WeChat open SDK. sharePdf checks that the
 * file exists, then builds a request from a title, a thumbnail and a file object. It tags the
 * request with this instance's transaction string and registers the instance with GuideManager
 * only if sending succeeds. The result callbacks then act only on results carrying that same
 * string. Callers should call unregister once results are no longer wanted, because nothing here
 * removes the listener.
 */
package share

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.SystemClock
import androidx.core.content.FileProvider
import app.device.DeviceIdHelper
import app.guide.GuideManager
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.AppEngine
import cn.org.dalrifen.solterex.component.share.IGuidePdfFileShareListener
import cn.org.dalrifen.solterex.net.commandhelper.Statistics.ShareStatsReporter
import cn.org.dalrifen.solterex.utils.IoUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXFileObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * 使用微信分享PDF
 *
 * @param filePath PDF文件的路径
 * @param fileName PDF相关的名称
 */
class PdfShare(private val filePath: String?, private val fileName: String?) : IGuidePdfFileShareListener {
    /**
     * Application context, used for the SDK, resources, the FileProvider and URI permission
     * grants.
     */
    private val application = AppEngine.getInstance().application

    /**
     * 事务ID，加判断防止结果错乱。
     */
    private val transaction = SystemClock.elapsedRealtime().toString()

    /**
     * Computed on first use only, so resolveFileName runs at most once per instance; NONE assumes
     * single-thread access.
     */
    private val title by lazy(LazyThreadSafetyMode.NONE) { resolveFileName() }

    /**
     * A null or foreign transaction never matches, so results belonging to other PdfShare
     * instances are ignored.
     */
    private fun isSameTransaction(transaction: String?): Boolean =
        this.transaction == transaction

    override fun onShareSuccess(transaction: String?) {
        if (isSameTransaction(transaction)) {
            ToastUtils.showResToast(R.string.share_success)
        }
    }

    override fun onShareError(transaction: String?) {
        if (isSameTransaction(transaction)) {
            ToastUtils.showResToast(R.string.share_fail)
        }
    }

    override fun onShareCancel(transaction: String?) {
        if (isSameTransaction(transaction)) {
            // A cancel shows no toast and only reports statistics.
            ShareStatsReporter.rewardPointsByMessage(
                3, 31, ""
            )
        }
    }

    fun unregister() {
        GuideManager.removeListener(this)
    }

    /**
     * Called only from sharePdf after the path was checked, which is why filePath!! cannot throw
     * here.
     */
    private fun createFileObject(wxapi: IWXAPI): WXFileObject {
        val wxFileObject = WXFileObject()
        // For SDK versions at or above this threshold the file is passed as a content URI instead
        // of a raw path.
        val sharedPath = if (wxapi.wxAppSupportAPI >= 654314752) {
            //微信支持的API版本达到该值时通过FileProvider共享文件
            val uri = FileProvider.getUriForFile(
                application, AppEngine.APP_NAME,
                File(filePath!!)
            )
            // WeChat must be given read permission on the URI before it can open the file through
            // the provider.
            application.grantUriPermission(
                "com.tencent.mm", uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            uri.toString()
        } else {
            //直接使用文件路径
            filePath
        }
        wxFileObject.setFilePath(sharedPath)
        return wxFileObject
    }

    /**
     * Returns an empty array if decoding or compressing fails; the error is logged and the share
     * still proceeds.
     */
    private fun createThumbnail(): ByteArray {
        var thumbData = ByteArray(0)
        val baos = ByteArrayOutputStream()

        try {
            val thumb = BitmapFactory.decodeResource(
                application.resources,
                R.drawable.ic_thumb_wechat
            )

            //将其压缩到位图到目标字节流。
            thumb.compress(Bitmap.CompressFormat.PNG, 100, baos)
            // Recycled right after compressing, since only the PNG bytes are kept.
            thumb.recycle()
            thumbData = baos.toByteArray()
        } catch (e: Exception) {
            LogUtils.logException(e)
        } finally {
            IoUtils.closeQuietly(baos)
        }
        return thumbData
    }

    /**
     * Example: fileName null and path "/docs/report" gives "report", then "report.pdf". A path
     * ending in "/" yields an empty name, so the device id is used instead.
     */
    private fun resolveFileName(): String {
        var fName = fileName
        if (fName.isNullOrEmpty()) {
            val path = filePath
            if (!path.isNullOrEmpty()) {
                val lastIndex = path.lastIndexOf("/")
                if (lastIndex != -1) {
                    fName = path.substring(lastIndex + 1)
                }
            }
        }
        if (fName.isNullOrEmpty()) {
            fName = DeviceIdHelper.getDeviceId()
        }
        val ext = ".pdf"
        // A name that already ends in ".pdf" is left unchanged, so the suffix is never doubled.
        if (!fName.endsWith(ext)) {
            fName += ext
        }
        return fName
    }

    /**
     * 分享PDF
     */
    fun sharePdf() {
        // Both guards return silently, with only a log entry and no toast.
        if (filePath.isNullOrEmpty()) {
            LogUtils.log("分享pdf失败：路径为空")
            return
        }
        if (!File(filePath).exists()) {
            LogUtils.log("分享pdf失败：文件不存在")
            return
        }
        val api: IWXAPI =
            WXAPIFactory.createWXAPI(application, "YOUR_WECHAT_APP_ID")
        val req = SendMessageToWX.Req()
        req.transaction = transaction
        val msg = WXMediaMessage()
        // 分享的标题
        msg.title = title
        msg.thumbData = createThumbnail()
        msg.mediaObject = createFileObject(api)
        req.message = msg
        //分享给微信好友
        req.scene = SendMessageToWX.Req.WXSceneSession
        // A false result means the request was not dispatched, so no listener is registered and a
        // failure toast is shown.
        val success = api.sendReq(req)
        if (success) {
            //注册分享结果回调
            GuideManager.addListener(this)
        } else {
            ToastUtils.showResToast(R.string.common_share_failed)
        }
    }
}
