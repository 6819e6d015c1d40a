/*
 * Saves a remote image into the pictures directory in the background and reports the result on the
 * main thread. doInBackground takes the URL from the first parameter and names the file from its
 * MD5 hex and extension. It either reuses an existing file or streams a download into a temporary
 * file and then renames it. Each path returns a message string, and onPostExecute runs the
 * callback only when the saved flag is set, then shows that string as a toast.
 */
package app.media

import android.os.AsyncTask
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.ImageHelper
import cn.org.dalrifen.solterex.utils.IoUtils
import cn.org.dalrifen.solterex.utils.StorageUtils
import cn.org.dalrifen.solterex.utils.UrlUtils
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL

/**
 * useDefaultMessage swaps each failure text for the save_failed string; callback fires only after
 * a save.
 */
class ImageSaveTask(
    baseActivity: BaseActivity,
    private val useDefaultMessage: Boolean = false,
    private val callback: (() -> Unit)? = null
) : AsyncTask<String, Int, String>() {

    /**
     * Held weakly so the task does not keep the activity alive; once it is cleared, the toast is
     * skipped.
     */
    private val activityRef = WeakReference(baseActivity)

    // Set in doInBackground when the image is saved; the callback then runs in onPostExecute.
    private var saved = false

    /**
     * Runs on a worker thread; params must hold at least one element or params[0] throws.
     */
    override fun doInBackground(vararg params: String): String {
        val originUrl = params[0]
        val md5 = AppTextUtils.md5Hex(originUrl)
        var extension = UrlUtils.getExtension(originUrl)
        // A null extension ends the task before any I/O, while an empty one falls back to jpg.
        if (extension == null) {
            return resolveMessage(DSApplication.appContext.getString(R.string.no_gif_pre_save))
        }
        if (extension.isEmpty()) {
            extension = "jpg"
        }

        val saveDir = StorageUtils.getPicturesDir()
        // Example: md5 "abc" and extension "png" give "abcm.png", so a repeat save of the same URL
        // finds and reuses it.
        val targetFile = File(saveDir, "${md5}m.$extension")
        if (targetFile.exists()) {
            ImageHelper.saveImage(targetFile.absolutePath)
            saved = true
            return "保存成功"
        }

        // Download into a temporary file first, then rename it to the target name
        val tempFile = File(saveDir, md5)
        // Declared outside try so finally can release whatever was opened.
        var connection: HttpURLConnection? = null
        var output: FileOutputStream? = null
        var input: InputStream? = null
        return try {
            val url = URL(originUrl)
            connection = url.openConnection() as HttpURLConnection
            // Any status other than 200, or a null stream, falls through to the connection failure
            // message.
            if (HttpURLConnection.HTTP_OK == connection.responseCode) {
                input = connection.inputStream
                if (input != null) {
                    output = FileOutputStream(tempFile)
                    var len = 0
                    val bytes = ByteArray(1024)
                    // Copies in 1024-byte chunks until read returns -1 at end of stream.
                    while (input.read(bytes).also { len = it } != -1) {
                        output.write(bytes, 0, len)
                    }
                    if (tempFile.renameTo(targetFile)) {
                        ImageHelper.saveImage(targetFile.absolutePath)
                    }
                    // The callback is deferred to onPostExecute, so it runs on the main thread.
                    saved = true
                    return "保存成功"
                }
            }
            resolveMessage("连接服务器失败..")
        } catch (e: Exception) {
            e.printStackTrace()
            // Removes a partly written download so nothing is left under the bare md5 name.
            if (tempFile.exists()) {
                tempFile.delete()
            }
            resolveMessage("请检查网络..")
        } finally {
            connection?.disconnect()
            IoUtils.closeQuietly(input)
            IoUtils.closeQuietly(output)
        }
    }

    /**
     * Every failure path returns through here.
     */
    private fun resolveMessage(default: String): String {
        return if (useDefaultMessage) {
            DSApplication.appContext.getString(R.string.save_failed)
        } else {
            default
        }
    }

    override fun onPostExecute(result: String) {
        super.onPostExecute(result)
        // AsyncTask calls onPostExecute after doInBackground returns, so the flag set there is
        // visible here.
        if (saved) {
            callback?.invoke()
        }
        if (activityRef.get() != null) {
            activityRef.get()?.showToast(result)
        }
    }
}
