/*
 * Saves an image from a URL into the album directory in the background and reports the outcome as
 * a toast. doInBackground streams params[0] into a temporary file named by the URL's MD5 and reads
 * the file type from its leading bytes. It then renames the file with that extension and asks for
 * an album refresh, and returns a message that onPostExecute shows on the main thread. The
 * optional callback runs on the background thread, before the toast.
 */
package cn.org.dalrifen.solterex.engine.task.async

import android.os.AsyncTask
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.FileTypeUtil
import cn.org.dalrifen.solterex.utils.FileUtil
import cn.org.dalrifen.solterex.utils.IOUtil
import cn.org.dalrifen.solterex.utils.ImageViewUtil
import cn.org.dalrifen.solterex.utils.StringUtil
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL

class DownloadImageTask(
    baseActivity: BaseActivity,
    callback: (() -> Unit)? = null
) : AsyncTask<String, Int, String>() {
    /**
     * Held weakly so the task does not keep the activity alive; if it is gone, no toast is shown.
     */
    private val activityRef: WeakReference<BaseActivity> = WeakReference(baseActivity)
    private val callback: (() -> Unit)? = callback

    override fun doInBackground(vararg params: String): String {
        var urlString = params[0]
        var urlConn: HttpURLConnection? = null
        var fos: FileOutputStream? = null
        var inputStream: InputStream? = null
        val fileNameMd5 = StringUtil.getMD5Str(urlString)
        val imageDir = FileUtil.getAlbumStorageDir()
        // Download into a temporary file first, then rename it to the final name
        val tempFile = File(imageDir, fileNameMd5)
        try {
            val url = URL(urlString)
            urlConn = url.openConnection() as HttpURLConnection
            // A non-200 status returns early, before any file is created.
            if (HttpURLConnection.HTTP_OK != urlConn.responseCode) {
                return "连接服务器失败.."
            }
            inputStream = urlConn.inputStream
            if (inputStream == null) {
                return "连接服务器失败.."
            }
            fos = FileOutputStream(tempFile)
            val buffer = ByteArray(1024)
            var len: Int
            while ((inputStream.read(buffer).also { len = it }) != -1) {
                fos.write(buffer, 0, len)
            }
            // The type is read from the downloaded file's first bytes. A null type aborts with an
            // error message; an empty type falls back to jpg.
            var fileType = FileTypeUtil.getTypeFromFileHeadInfo(tempFile.absolutePath)
                ?: return DSApplication.mCtx.getString(R.string.get_file_type_fail)
            if (fileType.length == 0) {
                fileType = "jpg"
            }
            // The name comes from the MD5 of the URL, so the same URL always maps to the same file.
            val targetFile = File(imageDir, fileNameMd5 + "m." + fileType)
            // If the rename fails, the album is not refreshed and the temporary file stays, yet
            // the callback and success message still follow.
            val rename = tempFile.renameTo(targetFile)
            if (rename) {
                ImageViewUtil.refresh2Album(targetFile.absolutePath)
            }
            this.callback?.invoke()
            return "保存成功"
        } catch (ex: Exception) {
            // Any exception removes the partial temporary file and falls through to the network
            // message returned at the end.
            ex.printStackTrace()
            if (tempFile.exists()) {
                tempFile.delete()
            }
        } finally {
            if (urlConn != null) {
                urlConn.disconnect()
            }
            IOUtil.close(inputStream)
            IOUtil.close(fos)
        }
        return "请检查网络.."
    }

    override fun onPostExecute(result: String) {
        super.onPostExecute(result)
        val activity = this.activityRef.get()
        if (activity != null) {
            activity.showToast(result)
        }
    }
}
