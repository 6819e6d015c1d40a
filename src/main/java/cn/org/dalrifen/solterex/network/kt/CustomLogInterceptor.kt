/*
 * Logs each request and response with headers, timing and decrypted bodies, and does nothing extra
 * in release builds. Bodies are expected as JSON with an encrypted data field, which decode
 * unwraps with the AES routine picked by type. The response body is read from a buffered clone, so
 * the caller still receives it unread.
 */
package cn.org.dalrifen.solterex.network.kt

import android.os.SystemClock
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.TestHelper
import cn.org.dalrifen.solterex.utils.aes.AES
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import okio.BufferedSource
import org.json.JSONObject
import java.nio.charset.Charset
import java.security.InvalidKeyException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException

/**
 * A type of 1 selects AES.decryptNew; any other value selects AES.decryptStatistic.
 */
class CustomLogInterceptor(val type: Int) : Interceptor {

    fun decode(encryptData: String?): String? {
        if (encryptData == null) return null

        // Non-JSON input makes JSONObject throw, and decode does not catch that; a missing data
        // field gives an empty string and so null.
        var realData = JSONObject(encryptData).optString("data")
        if(realData.isEmpty()) return null
        return try {
            if(type == 1){
                AES.decryptNew(realData)
            }else {
                AES.decryptStatistic(realData)
            }
        } catch (e: BadPaddingException) {
            LogUtils.e(e)
            null
        } catch (e: IllegalBlockSizeException) {
            LogUtils.e(e)
            null
        } catch (e: InvalidKeyException) {
            LogUtils.e(e)
            null
        }
    }

    /**
     * Content-Type and Content-Length are taken from the body only when no explicit header exists,
     * so the log shows them even when only the body carries them; a length of -1 means unknown and
     * is left out.
     */
    private fun buildHeaderString(request: Request): String {
        val headers = request.headers
        val sb = StringBuilder()

        with(request.body) {
            if (this != null) {
                this.contentType()?.also{
                    if(headers["Content-Type"] == null){
                        sb.append("Content-Type: $it\n")
                    }
                }
                this.contentLength().also{
                    if(it != -1L && headers["Content-Length"] == null){
                        sb.append("Content-Length: $it\n")
                    }
                }
            }
        }

        if(headers.size > 0) sb.append(headers.toString())
        return sb.toString()
    }

    private fun readRequestBody(request: Request): String {
        var bodyContent = "Empty!"
        try {
            with(request.body) {
                if (this != null) {
                    val buffer = Buffer()
                    this.writeTo(buffer)
                    // With no content type the charset is null and "Empty!" is logged; a content
                    // type without a charset falls back to UTF-8.
                    val charset = this.contentType()?.charset(Charset.forName("UTF-8"))
                    if (charset != null) {
                        bodyContent = buffer.readString(charset)
                        // If decode returns null, the !! throws before the assignment, so the raw
                        // text read above is what gets logged.
                        bodyContent = decode(bodyContent)!!
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bodyContent
    }

    private fun readResponseBody(response: Response): String{
        var bodyContent = "Empty!"
        try {
            with(response.body) {
                // An unknown length of -1 still passes this check; only an explicit 0 skips
                // reading.
                if (this != null && this.contentLength() != 0L) {
                    val source: BufferedSource = this.source()
                    // Buffer the entire body.
                    source.request(Long.MAX_VALUE)
                    val buffer: Buffer = source.buffer
                    val charset: Charset? = Charset.forName("UTF-8")
                    if (charset != null) {
                        // Reading a clone leaves the buffered bytes in the source, so the body
                        // passed back up the chain is not consumed.
                        bodyContent = buffer.clone().readString(charset)
                        bodyContent = decode(bodyContent)!!
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bodyContent
    }

    private fun logRequest(request: Request?) {
        if (request == null) {
            return
        }
        LogUtils.log("CustomLogInterceptor", "-->[${request.method}]：${request.url}" +
                "\n${buildHeaderString(request)}\n${readRequestBody(request)}")
    }

    private fun logResponse(url: HttpUrl, response: Response?, cost: Long) {
        if (response == null) {
            return
        }
        LogUtils.log("CustomLogInterceptor", "<--[${cost}ms] ${response.code} $url：${readResponseBody(response)}")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if(TestHelper.isRelease()){
            return chain.proceed(request)
        }

        logRequest(request)

        val startNs = SystemClock.elapsedRealtime()
        val response = chain.proceed(request)
        val endNs = SystemClock.elapsedRealtime()
        // elapsedRealtime counts milliseconds, so the difference is the round trip in ms,
        // including all later interceptors.
        val costMs = endNs - startNs
        logResponse(request.url, response, costMs)

        return response
    }
}
