/*
 * The check runs before each request proceeds, reading the shared isProxyAllowed flag and the JVM
 * proxy system properties. On a block it asks the ProxyWarningDialog singleton to warn the user
 * and builds the reply itself, so the chain after it is never called.
 */
package cn.org.dalrifen.solterex.network.kt

import cn.org.dalrifen.solterex.utils.LogUtils
import crypto.CryptoUtils
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * While a system HTTP proxy is configured (and proxies are not allowed), answers every request
 * locally with a 400 response instead of calling the server.
 */
class ProxyBlockInterceptor : Interceptor {

    companion object {
        /**
         * Shared by every instance and read on every request, so setting it to true lets all
         * requests through at once.
         */
        var isProxyAllowed = false
    }

    @Suppress("LocalVariableName")
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isProxyAllowed && isProxyConfigured) {
            ProxyWarningDialog.Companion.instance.showIfProxyDetected()
            // The reply body has the same {"data": ...} shape that LoggingInterceptor decrypts.
            val response = """{"data":"${CryptoUtils.encrypt("")}"}"""
            return Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(400)
                .message("")
                .body(response.toResponseBody(null))
                .build()
        }
        return chain.proceed(chain.request())
    }

    /**
     * True only when both http.proxyHost and a numeric http.proxyPort are set: a host with port
     * 8888 counts, while a host with no port, or a port such as "abc" whose parse fails and is
     * caught, leaves port at -1.
     */
    val isProxyConfigured: Boolean
        get() {
            var host: String? = null
            var port = -1
            try {
                host = System.getProperty("http.proxyHost")
                val portStr = System.getProperty("http.proxyPort")
                if (!portStr.isNullOrEmpty()) {
                    port = portStr.toInt()
                }
            } catch (e: Exception) {
                LogUtils.d(e)
            }
            return !host.isNullOrEmpty() && port != -1
        }

}
