/*
 * Uploads local file content or string data to Qiniu storage under generated names, using upload
 * tokens fetched from the content service. Each public entry point builds a remote name and calls
 * doUpload or doUploadString. If the host's token is missing or expired, those first fetch tokens
 * and then call themselves again. Otherwise they hand the data to UploadManager.put. The result
 * comes back through ThreadUtils to UploadResultTask, which reports the object URL or an error to
 * the callback. The four tokens share one expiry time and a single fetching flag, so callers use
 * the one instance from Factory.get.
 */
package upload

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import api.ApiClient
import cn.org.dalrifen.solterex.network.kt.EmptyRequestBody
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.Md5Utils
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCancellationSignal
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import app.config.HostConfig
import app.constants2.EventReporter
import app.device.ApiResponse2
import app.device.DeviceIdHelper
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.model.TokenInfo
import org.json.JSONObject
import app.presenter.ApiObserver
import app.presenter.SchedulerUtils
import thread.ThreadUtils

class QiniuUploader {

    private var imgToken: String? = null
    private var voiceToken: String? = null
    private var pdfToken: String? = null
    private var ugcToken: String? = null
    /**
     * Built on first access, so the system property is read once for the life of the instance.
     */
    val uploadManager: UploadManager by lazy {
        // With the setting solterex.server the uploads go to that server (its root is the upload host)
        val server = System.getProperty("solterex.server")
        if (server.isNullOrEmpty()) UploadManager()
        else UploadManager(com.qiniu.android.storage.Configuration.Builder().useHttps(false)
            .zone(com.qiniu.android.common.FixedZone(arrayOf(java.net.URI(server).authority))).build())
    }
    /**
     * A single expiry in elapsedRealtime milliseconds covers all four tokens; 0 means none has
     * been fetched yet.
     */
    private var tokenExpireTime: Long = 0
    /**
     * True while a token request is in flight. Uploads that need a token during that time are
     * refused rather than queued.
     */
    private var fetching: Boolean = false
    /**
     * Gives a 17-digit timestamp down to milliseconds. It is used in every generated name so that
     * repeated uploads get distinct keys.
     */
    private val dateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA)
    }

    /**
     * Uploads the uri's bytes to baseUrl, and so uses pdfToken. Returns false when the upload
     * could not start.
     */
    fun uploadFile(context: Context, uri: Uri, fixName: String, uploadCallback: UploadCallback? = null): Boolean {
        val remoteName = buildFileName(fixName)
        return doUpload(context, uri, remoteName, baseUrl, uploadCallback)
    }

    /**
     * The string sent as data is fixName itself. The remote name is built from suffix, a timestamp
     * and fixName's extension.
     */
    fun uploadWithName(fixName: String?, suffix: String?, uploadCallback: UploadCallback? = null): Boolean {
        val remoteName = buildNameWithDate(fixName ?: "", suffix ?: "")
        return doUploadString(fixName ?: "", remoteName, baseUrl, uploadCallback)
    }

    /**
     * For "doc.pdf" this gives "ADR_<uid>-<timestamp>-doc.pdf". For an empty fixName the timestamp
     * is left out, giving "ADR_<uid>-".
     */
    private fun buildFileName(fixName: String?): String {
        val sb = newPrefix()
        if (!TextUtils.isEmpty(fixName)) {
            sb.append("-").append(dateFormat.format(Date()))
        }
        sb.append("-").append(fixName)
        return sb.toString()
    }

    private fun doUpload(context: Context, uri: Uri, remoteName: String, baseUrl: String, uploadCallback: UploadCallback?): Boolean {
        // The token is chosen by host: baseUrl maps to pdfToken, the other hosts to their own
        // tokens.
        var token = tokenForUrl(baseUrl)
        // token 为空或已过期时先获取 token，成功后重新上传
        if (TextUtils.isEmpty(token) || SystemClock.elapsedRealtime() >= tokenExpireTime) {
            // Returns false without any callback, so the caller must treat false as "not started".
            if (fetching) {
                return false
            }
            // After a successful fetch, doUpload runs again through uploadWithToken and rechecks
            // the fresh token and expiry before uploading.
            fetchTokenThen(
                {
                    uploadWithToken(context, uri, remoteName, baseUrl, uploadCallback)
                },
                { errorMessage ->
                    uploadCallback?.onError(errorMessage)
                }
            )
            // True here means the upload is pending the token fetch; its outcome arrives only
            // through uploadCallback.
            return true
        }
        // 上传文件
        // The served Qiniu SDK (7.x) has no Uri upload, so the content is read into memory and
        // uploaded as bytes; an unreadable uri is reported as an error.
        val bytes = try {
            context.applicationContext.contentResolver.openInputStream(uri)?.use { it.readBytes() }
        } catch (e: Exception) {
            null
        }
        if (bytes == null) {
            uploadCallback?.onError("cannot read $uri")
            return false
        }
        // Completion goes to notifyUploadResult, which builds the public URL from baseUrl plus
        // remoteName rather than from the returned key.
        uploadManager.put(
            bytes,
            remoteName,
            token,
            { url, info, response ->
                notifyUploadResult(uploadCallback, baseUrl, remoteName, url, info, response)
            },
            buildUploadOptions(uploadCallback)
        )
        return true
    }

    private fun doUploadString(data: String, remoteName: String, baseUrl: String, uploadCallback: UploadCallback?): Boolean {
        // Same token check, fetch and retry as doUpload, but the string data is passed straight to
        // put.
        var token = tokenForUrl(baseUrl)
        // token 为空或已过期时先获取 token，成功后重新上传
        if (TextUtils.isEmpty(token) || SystemClock.elapsedRealtime() >= tokenExpireTime) {
            if (fetching) {
                return false
            }
            fetchTokenThen(
                {
                    uploadStringWithToken(data, remoteName, baseUrl, uploadCallback)
                },
                { errorMessage ->
                    onUploadStringFail(uploadCallback, errorMessage)
                }
            )
            return true
        }
        // 上传文件
        uploadManager.put(
            data,
            remoteName,
            token,
            { key, info, response ->
                notifyUploadStringResult(uploadCallback, baseUrl, remoteName, key, info, response)
            },
            buildUploadOptions(uploadCallback)
        )
        return true
    }

    /**
     * Requests fresh tokens from the server and switches the result to the main scheduler. On
     * success it stores the tokens and runs success; on network failure, a null body or an
     * exception it runs error with a message.
     */
    private fun fetchTokenThen(success: () -> Unit, error: (String) -> Unit) {
        ApiClient.getInstance().getContentService().getQiniuToken(EmptyRequestBody())
            .compose(SchedulerUtils.applyIoToMainScheduler())
            .subscribe(
                object : ApiObserver<ApiResponse2<TokenInfo>>() {
                    // The flag is set when the subscription starts and cleared in hideLoading.
                    // This blocks overlapping fetches from doUpload and doUploadString.
                    override fun onStart(d: Disposable) {
                        this@QiniuUploader.fetching = true
                    }

                    override fun hideLoading() {
                        this@QiniuUploader.fetching = false
                    }

                    override fun onSuccess(qiniuTokenBeanResult: ApiResponse2<TokenInfo>) {
                        try {
                            // If the body is null, applyToken reports the error and success()
                            // is skipped, so the upload is not retried.
                            val body = qiniuTokenBeanResult.body
                            applyToken(body, error)
                            if (body != null) success()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            error("服务器异常")
                        }
                    }

                    // msg and code are dropped; the caller always gets the same network message.
                    override fun onFailure(msg: String, code: Int) {
                        error("获取token失败,请检查网络")
                    }
                }
            )
    }

    private fun applyToken(tokenData: TokenInfo?, error: (String) -> Unit) {
        if (tokenData != null) {
            // expireTime is in seconds. For example, 3600 sets the expiry to now + 3,600,000 ms on
            // the elapsedRealtime clock.
            this.tokenExpireTime = SystemClock.elapsedRealtime() + tokenData.expireTime * 1000
            this.imgToken = tokenData.imgToken
            this.voiceToken = tokenData.voiceToken
            this.pdfToken = tokenData.pdfToken
            // The UGC token comes from the ugcVoice field.
            this.ugcToken = tokenData.ugcVoice
            return
        }
        error("获取token失败,请检查网络")
    }

    private fun uploadWithToken(context: Context, uri: Uri, remoteName: String, baseUrl: String, uploadCallback: UploadCallback?) {
        doUpload(context, uri, remoteName, baseUrl, uploadCallback)
    }

    private fun uploadStringWithToken(data: String, remoteName: String, baseUrl: String, uploadCallback: UploadCallback?) {
        doUploadString(data, remoteName, baseUrl, uploadCallback)
    }

    private fun onUploadStringFail(uploadCallback: UploadCallback?, error: String) {
        uploadCallback?.onError(error)
    }

    /**
     * Returns options only for UploadCallbackAdapter callbacks; plain UploadCallback uploads get
     * null.
     */
    private fun buildUploadOptions(uploadCallback: UploadCallback?): UploadOptions? {
        return (uploadCallback as? UploadCallbackAdapter)?.let { callback ->
            UploadOptions(
                null, null, false,
                { key, percent ->
                    callback.onProgress(key, percent)
                },
                callback.getCancelled()?.let {
                    // A cancellation signal is attached only if getCancelled was non-null when the
                    // options were built. Once attached, the signal calls getCancelled again on
                    // each check.
                    UpCancellationSignal { callback.getCancelled() == true }
                }
            )
        }
    }

    /**
     * Turns a Qiniu ResponseInfo into a callback call. urlServer is the public URL passed to
     * onSuccess.
     */
    class UploadResultTask(
        var callback: UploadCallback?,
        var urlServer: String,
        var info: ResponseInfo
    ) : Runnable {

        override fun run() {
            if (info.isOK()) {
                callback?.onSuccess(urlServer)
                return
            }
            callback?.onError("上传失败[${info.statusCode}]")
            // Failures are also sent to EventReporter with event type 1, the HTTP status code and
            // the SDK's error text.
            EventReporter.reportEvent(1, info.statusCode, info.error)
        }
    }

    private fun notifyUploadResult(
        uploadCallback: UploadCallback?,
        baseUrl: String,
        remoteName: String,
        key: String?,
        info: ResponseInfo,
        response: JSONObject?
    ) {
        // The callback runs through ThreadUtils.execute, not on the SDK's completion thread.
        ThreadUtils.execute {
            runUploadCallback(uploadCallback, baseUrl, remoteName, info)
        }
    }

    private fun runUploadCallback(uploadCallback: UploadCallback?, baseUrl: String, remoteName: String, info: ResponseInfo) {
        UploadResultTask(uploadCallback, baseUrl + remoteName, info).run()
    }

    private fun notifyUploadStringResult(
        uploadCallback: UploadCallback?,
        baseUrl: String,
        remoteName: String,
        key: String?,
        info: ResponseInfo,
        response: JSONObject?
    ) {
        ThreadUtils.execute {
            runUploadStringCallback(uploadCallback, baseUrl, remoteName, info)
        }
    }

    private fun runUploadStringCallback(uploadCallback: UploadCallback?, baseUrl: String, remoteName: String, info: ResponseInfo) {
        UploadResultTask(uploadCallback, baseUrl + remoteName, info).run()
    }

    /**
     * Subclass this instead of UploadCallback to receive progress reports and to cancel uploads.
     */
    abstract class UploadCallbackAdapter : UploadCallback {

        /**
         * null means the upload cannot be cancelled; a non-null value turns on polling, and true
         * stops the upload.
         */
        open fun getCancelled(): Boolean? {
            return null
        }

        open fun onProgress(key: String?, percent: Double) {}
    }

    interface UploadCallback {
        fun onSuccess(url: String?)
        fun onError(msg: String?)
    }

    /**
     * The path string itself is uploaded as the data to the image host. Its name is
     * "ADR_<uid>-<timestamp>" plus the path's extension.
     */
    fun uploadImage(path: String?, callback: UploadCallback?): Boolean {
        return doUploadString(path ?: "", buildSuffixName(path), imgUrl, callback)
    }

    /**
     * For a null or empty path the remote name is empty.
     */
    fun uploadUgc(path: String?, callback: UploadCallback?): Boolean {
        return doUploadString(path ?: "", buildRemoteName(path), ugcUrl, callback)
    }

    private fun buildRemoteName(path: String?): String {
        if (AppTextUtils.isEmpty(path)) return ""
        // Hashes "ADR_<uid>-<timestamp><deviceId>", so the uploaded name does not expose the uid
        // or device id.
        val builder = newBaseBuilder().append(DeviceIdHelper.getDeviceId())
        // The suffix starts at the first dot of the file name, so "a.tar.gz" gives ".tar.gz".
        val index = path!!.indexOf(".", path.lastIndexOf('/') + 1)
        val suffix = if (index > -1) path.substring(index) else ""
        return try {
            Md5Utils.getStringMd5(builder.toString()) + suffix
        } catch (e: Exception) {
            // If hashing throws, the unhashed string is used as the name, still followed by the
            // suffix.
            LogUtils.logError(e)
            builder.toString() + suffix
        }
    }

    /**
     * Voice uploads carry no extension: the name is just "ADR_<uid>-<timestamp>".
     */
    fun uploadVoice(path: String?, callback: UploadCallback?): Boolean {
        return doUploadString(path ?: "", buildBaseName(), voiceUrl, callback)
    }

    fun buildBaseName(): String {
        return newBaseBuilder().toString()
    }

    /**
     * Compares in the order shown, so if two configured hosts were equal, the first match would
     * win. An unknown host gives null, which makes every upload to it fetch tokens first.
     */
    private fun tokenForUrl(url: String): String? {
        if (url == baseUrl) {
            return pdfToken
        } else if (url == imgUrl) {
            return imgToken
        } else if (url == voiceUrl) {
            return voiceToken
        } else if (url == ugcUrl) {
            return ugcToken
        }
        return null
    }

    /**
     * For fixName "dir/clip.mp3" and suffix "x" this gives "ADR_<uid>-x-<timestamp>.mp3". An empty
     * suffix drops the "-x" part.
     */
    private fun buildNameWithDate(fixName: String?, suffix: String?): String {
        val sb: StringBuilder = newPrefix()
        if (!TextUtils.isEmpty(suffix)) {
            sb.append("-").append(suffix)
        }
        sb.append("-").append(dateFormat.format(Date()))
        // The extension is taken from the first dot of fixName's file name and is appended after
        // the timestamp with no separator.
        return if (fixName!!.indexOf(".", fixName.lastIndexOf('/') + 1) != -1) {
            sb.append(fixName.substring(fixName.indexOf(".", fixName.lastIndexOf('/') + 1))).toString()
        } else sb.toString()
    }

    /**
     * For "a/b.c.jpg" this gives "ADR_<uid>-<timestamp>.c.jpg"; a null path or a name without a
     * dot gives no extension.
     */
    private fun buildSuffixName(path: String?): String {
        val sb = newBaseBuilder()
        if (path != null) {
            val index = path.indexOf(".", path.lastIndexOf('/') + 1)
            if (index != -1) {
                sb.append(path.substring(index))
            }
        }
        return sb.toString()
    }

    /**
     * Every remote name starts with "ADR_" followed by the current session uid.
     */
    private fun newPrefix(): StringBuilder {
        val sb = StringBuilder("ADR_")
        sb.append(UserSessionHelper.getUid())
        return sb
    }

    private fun newBaseBuilder(): StringBuilder {
        return newPrefix().append("-").append(dateFormat.format(Date()))
    }

    companion object Factory {
        const val baseUrl = "https://files.upload.example/"
        val voiceUrl = HostConfig.getStudioVoiceHost()
        val imgUrl = HostConfig.getStudioImageHost()
        val ugcUrl = HostConfig.getUgcVoiceHost()
        /**
         * SYNCHRONIZED makes sure all threads get the same instance, which holds the shared tokens
         * and the fetching flag.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { QiniuUploader() }

        fun get(): QiniuUploader {
            return instanceLazy.value
        }
    }
}
