/*
 * Logs each HTTP exchange through LogUtils, unless TestTypeHelper.debugFlag is set, in which case
 * requests pass through without logging. intercept logs the request line, headers and body,
 * proceeds down the chain, times the call, then logs duration, status code, URL and response body.
 * Bodies are read as text and their JSON "data" field is decrypted with the cipher chosen by
 * cipherMode. When decryption gives no result the raw text is logged, and "Empty!" is logged when
 * there is no readable body.
 */
package cn.org.dalrifen.solterex.network.kt

import android.os.SystemClock
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.TestTypeHelper
import crypto.CryptoUtils
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import java.nio.charset.Charset
import java.security.InvalidKeyException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import org.json.JSONObject

@Suppress("UNUSED", "PrivatePropertyName")
class LoggingInterceptor(val cipherMode: Int) : Interceptor {

    companion object {
        private const val TAG = "CustomLogInterceptor"
        private const val UTF8 = "UTF-8"
    }

    @Suppress("LocalVariableName")
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (TestTypeHelper.debugFlag) {
            return chain.proceed(request)
        } else {
            logRequest(request)
            // elapsedRealtime counts milliseconds, so the difference is already the duration in
            // ms.
            val startNs = SystemClock.elapsedRealtime()
            val response: Response = chain.proceed(request)
            val tookMs: Long = (SystemClock.elapsedRealtime() - startNs)
            logResponse(request.url, response, tookMs)
            return response
        }
    }

    fun logRequest(request: Request?) {
        if (request == null) {
            return
        }
        val sb = StringBuilder()
        sb.append("-->[").append("${request.method}")
        sb.append("]：").append("${request.url}").append("\n")
        sb.append(describeRequest(request)).append("\n")
        sb.append(readRequestBody(request))
        LogUtils.i(TAG, sb.toString())
    }

    fun logResponse(
        url: HttpUrl?, response: Response?,
        tookMs: Long
    ) {
        if (response == null) {
            return
        }
        val sb = StringBuilder()
        sb.append("")
        sb.append("<--[").append("${tookMs}ms").append("]")
        sb.append(" ").append(response.code)
        sb.append(" ").append(url).append("：")
        sb.append(readResponseBody(response))
        LogUtils.i(TAG, sb.toString())
    }

    /**
     * Content-Type and Content-Length are taken from the body only when the headers lack them, and
     * are written before the explicit headers.
     */
    fun describeRequest(request: Request): String {
        val headers = request.headers
        val sb = StringBuilder()

        val body = request.body
        if (body != null) {
            body.contentType()?.let { mediaType ->
                if (headers["Content-Type"] == null) {
                    sb.append("Content-Type")
                        .append(": ")
                        .append(mediaType).append("\n")
                }
            }
            // A length of -1 means the body does not know its size, so nothing is written for it.
            body.contentLength().let { contentLength ->
                if (contentLength != -1L
                    && headers["Content-Length"] == null
                ) {
                    sb.append("Content-Length")
                        .append(": ")
                        .append(contentLength).append("\n")
                }
            }
        }
        if (headers.size > 0) {
            sb.append(headers.toString())
        }

        return sb.toString()
    }

    /**
     * The body is copied into a separate Buffer for logging; a body without a content type yields
     * a null charset and the log shows "Empty!".
     */
    fun readRequestBody(request: Request): String {
        var result = "Empty!"
        try {
            val requestBody = request.body
            if (requestBody != null) {
                val requestBuffer = Buffer()
                requestBody.writeTo(requestBuffer)
                val charset =
                    requestBody.contentType()?.charset(Charset.forName(UTF8))
                charset?.let {
                    result = requestBuffer.readString(it)
                    // If decrypt returns null, the !! throws, the catch below swallows it, and the
                    // raw text already stored in result is returned, so unencrypted bodies are
                    // still logged as they are.
                    return decrypt(result)!!
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun readResponseBody(response: Response): String {
        var result = "Empty!"
        try {
            val responseBody = response.body
            // Only a known length of 0 is skipped; an unknown length of -1 is still read.
            if (responseBody != null && responseBody.contentLength() != 0L) {
                val responseSource = responseBody.source()
                // Requesting Long.MAX_VALUE buffers the whole body, and reading from a clone
                // leaves the buffered bytes unread so the caller can still consume the response.
                responseSource.request(Long.MAX_VALUE)
                val responseBuffer: Buffer? = responseSource.buffer
                val charset = Charset.forName(UTF8)
                charset?.let {
                    result = responseBuffer?.clone()?.readString(charset)!!
                    return decrypt(result)!!
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Returns null when content is null or has no non-empty "data" field; text that is not JSON
     * makes JSONObject throw, which the read methods catch.
     */
    fun decrypt(content: String?): String? {
        content ?: return null
        val data = JSONObject(content).optString("data")
        if (data.isEmpty()) {
            return null
        }
        return try {
            // cipherMode 1 picks decryptPrimary and every other value picks decryptSecondary.
            if (cipherMode == 1) {
                CryptoUtils.decryptPrimary(data)
            } else {
                CryptoUtils.decryptSecondary(data)
            }
        } catch (e: BadPaddingException) {
            LogUtils.d(e)
            null
        } catch (e: IllegalBlockSizeException) {
            LogUtils.d(e)
            null
        } catch (e: InvalidKeyException) {
            LogUtils.d(e)
            null
        }
    }
}
