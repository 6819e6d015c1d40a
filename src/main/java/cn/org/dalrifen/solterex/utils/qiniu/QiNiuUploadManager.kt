/*
 * Uploads images, voice clips, documents and UGC files to Qiniu storage under generated keys and
 * reports the public URL, host plus key, to an OnUploadListener on the main thread. Each public
 * upload method builds a key from the user uid and a millisecond timestamp, then passes it to
 * uploadFileByPath or uploadDocUri with the host. Those check the token for that host through
 * ensureTokenThen; when it is empty or expired they fetch fresh tokens through ApiManager and,
 * once saved, call themselves again. The tokens, their shared expiry and the loading flag live in
 * the single instance.
 */
package cn.org.dalrifen.solterex.utils.qiniu

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils

import cn.org.dalrifen.solterex.analytics.sensor.ErrorAnalytics
import cn.org.dalrifen.solterex.engine.bean.QiniuTokenBean
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.BaseRequestHelper
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.rxjava.CallBackWrapper
import cn.org.dalrifen.solterex.network.rxjava.RxSchedulersHelper
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.MD5Encoder
import cn.org.dalrifen.solterex.utils.StringUtil
import cn.org.dalrifen.solterex.utils.UserUtils

import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCancellationSignal
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions

import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 七牛上传管理类
 *
 */
class QiNiuUploadManager private constructor() {

    /**
     * One token per host; getTokenForHost picks among these four, and all of them share the one
     * tokenExpireAt.
     */
    private var imgToken: String? = null

    private var voiceToken: String? = null

    private var pdfToken: String? = null

    private var ugcVoiceToken: String? = null

    //token的过期时间点(elapsedRealtime)
    private var tokenExpireAt: Long = 0

    /**
     * Set while a token request is in flight, so a second upload during that time starts no
     * further request.
     */
    private var tokenLoading: Boolean = false

    /**
     * Millisecond precision keeps keys from the same user distinct unless two are built in the
     * same millisecond.
     */
    private val dateFormat by lazy {
        SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA)
    }

    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Built on first use, so the system property is read only once for the life of the instance.
     */
    private val uploadManager: UploadManager by lazy {
        // With the setting solterex.server the uploads go to that server (its root is the upload host)
        val server = System.getProperty("solterex.server")
        // Without the property the SDK defaults are used; otherwise only the authority (host and
        // port) of the server URI becomes a fixed zone over plain HTTP.
        if (server.isNullOrEmpty()) UploadManager()
        else UploadManager(com.qiniu.android.storage.Configuration.Builder().useHttps(false)
            .zone(com.qiniu.android.common.FixedZone(arrayOf(java.net.URI(server).authority))).build())
    }

    /**
     * 上传pdf文件
     * @param filePath 文件本地路径
     * @param fixedPrefix 文件名中附加的前缀
     * @param listener
     */
    fun uploadDocFile(filePath: String?, fixedPrefix: String?, listener: OnUploadListener? = null)
            = uploadFileByPath(filePath ?: "", buildDocFileName(filePath ?: "", fixedPrefix ?: ""), pdfHost, listener)


    //回调线程工作
    class DispatcherRunnable(
            var listener: OnUploadListener?,
            var urlServer: String,
            var info: ResponseInfo
    ) : Runnable {
        // Posted to the main handler by the upload callbacks, so the listener always runs on the
        // main thread; failures also report the status code and error to ErrorAnalytics.
        override fun run() {
            if (info.isOK) {
                listener?.onSuccess(urlServer)
            } else {
                listener?.onFailed("上传失败${'['}${info.statusCode}${']'}")
                ErrorAnalytics.bussinessError(1, info.statusCode, info.error)
            }
        }
    }


    /**
     * 保存token
     */
    private fun saveTokens(bean: QiniuTokenBean?, onError: ((msg: String) -> Unit)) {

        if (null != bean) {
            // expireTime is in seconds; for example 3600 sets the expiry 3,600,000 ms after the
            // current elapsedRealtime, which keeps counting through deep sleep.
            tokenExpireAt = SystemClock.elapsedRealtime() + bean.expireTime * 1000
            imgToken = bean!!.imgToken
            voiceToken = bean!!.voiceToken
            pdfToken = bean!!.pdfToken
            ugcVoiceToken = bean.ugcVoice
        } else {
            onError.invoke("获取token失败,请检查网络")
        }
    }

    /**
     * 验证是否已经有token
     */
    private fun ensureTokenThen(host: String, onNeedRefresh: () -> Unit): Pair<String?, Boolean?> {
        val token = getTokenForHost(host)
        // Returns the current token with a flag: true when this call started a refresh, false when
        // one is already loading, and null when the token is usable and the caller should upload
        // now.
        return if (TextUtils.isEmpty(token) || SystemClock.elapsedRealtime() >= tokenExpireAt) {
            if (!tokenLoading) {
                onNeedRefresh()
                return Pair(token, true)
            } else {
                return Pair(token, false)
            }
        } else {
            Pair(token, null)
        }
    }

    /**
     * 类内部获取token方法
     */
    private fun requestQiniuToken(onReady: () -> Unit, onFail: (msg: String) -> Unit) {
        // Results arrive on the main thread, so tokenLoading and the token fields are written
        // there.
        ApiManager.getInstance().ktServiceV2
                .getQiniuToken()
                .compose(RxSchedulersHelper.ioMainThread())
                .subscribe(object : CallBackWrapper<Result<QiniuTokenBean>>() {
                    // Set on subscription, before the network call, so calls made while it runs
                    // see the flag.
                    override fun onBegin(d: Disposable) {
                        tokenLoading = true
                    }

                    override fun onError(msg: String, code: Int) {
                        onFail("获取token失败,请检查网络")
                    }

                    // Cleared in this hook before the success or error branch runs.
                    override fun onPreSuccessOrError() {
                        tokenLoading = false
                    }

                    override fun onSuccess(qiniuTokenBeanResult: Result<QiniuTokenBean>) {
                        try {
                            // When the body is null, saveTokens reports a failure and onReady
                            // is skipped, so the upload is not retried.
                            val body = qiniuTokenBeanResult.body
                            saveTokens(body, onFail)
                            if (body != null) onReady()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            onFail("服务器异常")
                        }

                    }
                })

    }

    /**
     * 上传文件（uri) PDF上传
     *
     * @param listener
     * @return 有token是否已经触发了上传行为
     */
    private fun uploadDocUri(context: Context, uri: Uri, key: String, host: String, listener: OnUploadListener?): Boolean {
        // On refresh, this method is called again with the same arguments and then finds the new
        // token.
        val pair = ensureTokenThen(host) {
            requestQiniuToken(
                    { uploadDocUri(context, uri, key, host, listener) },
                    { msg -> listener?.onFailed(msg) }
            )
        }
        val token = pair.first
        // Any non-null flag means no upload happens in this call, and that flag is returned as is.
        pair.second?.let { return it }

        // qiniu-android-sdk 7.5.2 has no Uri upload, so the document is read from the resolver and
        // sent as bytes; an unreadable uri is reported to the listener as a failure.
        val data = try {
            context.applicationContext.contentResolver.openInputStream(uri)?.use { it.readBytes() }
        } catch (e: Exception) {
            LogUtils.e(e)
            null
        }
        if (data == null) {
            listener?.onFailed("文件读取失败")
            return true
        }
        // The reported URL is the host followed by the key, and not a value read from the server
        // response.
        uploadManager.put(data, key, token,
                { _, info, _ ->
                    mainHandler.post(DispatcherRunnable(listener, host + key, info)) },
                buildUploadOptions(listener))
        return true
    }

    /**
     * 上传文件（filePath)
     *
     * @param listener
     * @return 有token是否已经触发了上传行为
     */
    private fun uploadFileByPath(filePath: String, fileKey: String, host: String, listener: OnUploadListener?): Boolean {
        // Same token flow as uploadDocUri, but the SDK reads the file itself from the path.
        val pair = ensureTokenThen(host) {
            requestQiniuToken(
                    { uploadFileByPath(filePath, fileKey, host, listener) },
                    { msg -> listener?.onFailed(msg) }
            )
        }

        val token = pair.first
        // Returns early with true after starting a refresh, or with false while a refresh is
        // already loading.
        pair.second?.let { return it }

        uploadManager.put(filePath, fileKey, token, { key, info, jsonObject ->
            mainHandler.post(DispatcherRunnable(listener, host + fileKey, info)) }, buildUploadOptions(listener))
        return true
    }

    /**
     * Hosts are compared by string value; an unknown host gets null, which always leads to a
     * refresh.
     */
    private fun getTokenForHost(host: String): String?    = when (host) {
        voiceHost   -> voiceToken
        imageHost   -> imgToken
        pdfHost     -> pdfToken
        ugcVoiceHost -> ugcVoiceToken
        else -> null
    }

    
    /**
     * 上传文件（uris)
     *
     * @param listener
     * @return true 能触发上传
     */
    fun uploadDocFile(context: Context, uri: Uri, fixName: String, listener: OnUploadListener? = null) = uploadDocUri(context, uri, buildFixedDocName(fixName), pdfHost, listener)

    /**
     * The timestamp is added only when fixName is non-empty; "report.pdf" gives
     * ADR_<uid>-<time>-report.pdf, while an empty name gives ADR_<uid>- plus a trailing dash.
     */
    private fun buildFixedDocName(fixName: String): String {
        val builder = buildNamePrefix()
        if (!TextUtils.isEmpty(fixName)) {
            builder.append('-')
            builder.append(dateFormat.format(Date()))
        }
        return builder.append('-').append(fixName).toString()
    }

    fun uploadImage(filePath: String?, listener: OnUploadListener?) = uploadFileByPath(filePath
            ?: "", buildImageFileName(filePath), imageHost, listener)

    /**
     * For "/sdcard/a.jpg" this gives ADR_<uid>-<time>.jpg; a null path gives a key with no suffix.
     */
    private fun buildImageFileName(filePath: String?): String {
        val builder = buildTimestampPrefix()
        if (filePath != null) {
            // Only the text from the last dot of the file name onward is kept as the suffix, so
            // "a/b.c/file" yields none.
            val index = filePath.lastIndexOf(".")
            // A dot counts only after the last slash; with no dot, index is -1 and the check
            // fails.
            if (index > filePath.lastIndexOf('/'))
                builder.append(filePath.substring(index))
        }
        return builder.toString()
    }

    fun uploadUgcVideo(filePath: String?, listener: OnUploadListener?) = uploadFileByPath(filePath
            ?: "", buildUgcVideoFileName(filePath), ugcVoiceHost, listener)

    /**
     * An empty or null path gives an empty key, and uploadFileByPath is still called with it.
     */
    private fun buildUgcVideoFileName(filePath: String?): String {
        if (StringUtil.isEmpty(filePath)) {
            return ""
        }
        val builder = buildTimestampPrefix().append(BaseRequestHelper.getUID())
        var fileName: String = builder.toString()
        // Non-null here because isEmpty returned false above.
        val index = filePath!!.lastIndexOf(".")
        val fileSuffix = if (index > filePath.lastIndexOf('/')) filePath.substring(index) else ""

        try {
            // The hashed prefix plus uid hides both in the key; if hashing throws, the plain
            // prefix with the suffix is used.
            fileName = MD5Encoder.encode(fileName)
            return fileName + fileSuffix
        } catch (e: Exception) {
            LogUtils.e(e)
            return builder.append(fileSuffix).toString()
        }
    }

    fun uploadVoice(filePath: String?, listener: OnUploadListener?) = uploadFileByPath(filePath
            ?: "", buildVoiceFileName(), voiceHost, listener)

    /**
     * Voice keys carry no file suffix.
     */
    private fun buildVoiceFileName(): String {
        return buildTimestampPrefix().toString()
    }

    /**
     * Gives ADR_<uid>-<time>; each call formats the current time again.
     */
    private fun buildTimestampPrefix(): StringBuilder = buildNamePrefix().apply { append('-'); append(dateFormat.format(Date())) }

    private fun buildNamePrefix(): StringBuilder = StringBuilder("ADR_").append(UserUtils.getUid())


    /**
     * With prefix "cv" and path "/x/a.pdf" this gives ADR_<uid>-cv-<time>.pdf; an empty prefix
     * drops the "cv-" part.
     */
    private fun buildDocFileName(filePath: String, fixedPrefix: String): String {
        val builder = buildNamePrefix()
        if (!TextUtils.isEmpty(fixedPrefix)) {
            builder.append('-')
            builder.append(fixedPrefix)
        }
        builder.append('-')
        builder.append(dateFormat.format(Date()))
        if (filePath.lastIndexOf(".") > filePath.lastIndexOf('/'))
            builder.append(filePath.substring(filePath.lastIndexOf(".")))
        return builder.toString()
    }

    /**
     * Listeners that extend this receive progress callbacks and may cancel; plain OnUploadListener
     * instances get neither.
     */
    abstract class OnUploadFileListener : OnUploadListener{
        open fun progress(key:String?, percent:Double) {}

        open fun isCancelled(): Boolean? {return null}
    }

    /**
     * 上传回调监听
     */
    interface OnUploadListener {
        /**
         * 上传失败
         */
        fun onFailed(msg: String?)

        /**
         * 上传成功并返回上传地址
         *
         * @param url
         */
        fun onSuccess(url: String?)
    }

    private fun buildUploadOptions(listener: OnUploadListener?): UploadOptions? {
        if (listener is OnUploadFileListener) {
            var signal: UpCancellationSignal? = null
            // isCancelled is checked once when the options are built: null means no cancellation
            // signal, and any non-null value installs a signal that calls it again during the
            // upload.
            if (listener.isCancelled() != null) {
                signal = UpCancellationSignal {
                    listener.isCancelled() == true
                }
            }

            // Only the progress handler and the signal are set; the other option arguments are
            // null or false.
            return UploadOptions(null, null,
                    false
                    , { key, percent -> listener.progress(key, percent) }, signal);
        }
        return null
    }

    companion object {

        private const val voiceHost = "http://voice.example/"
        private const val imageHost = "http://image.example/"
        private const val pdfHost = "https://pdf.example/"
        private const val ugcVoiceHost = "http://ugcvoice.example/"

        /**
         * A synchronized lazy singleton; the private constructor makes this the only instance, so
         * every caller shares the tokens.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            QiNiuUploadManager()
        }
    }


}
