/*
 * Stops every HTTP call while the JVM reports an HTTP proxy, unless enableProxyNet is set. In that
 * case it shows NetProxyDialog and answers with a locally built 400 response instead of reaching
 * the network.
 */
package cn.org.dalrifen.solterex.network.kt

import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.aes.AES
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * 检查代理情况
 */
class CheckProxyInterceptor : Interceptor {
    companion object {
        /**
         * Shared by all instances; setting it true lets requests pass even with a proxy
         * configured.
         */
        var enableProxyNet = false
    }

    private fun hasSystemProxy(): Boolean {
        var host: String? = null
        var port = -1
        try {
            host = System.getProperty("http.proxyHost")
            val portStr = System.getProperty("http.proxyPort")
            if(!portStr.isNullOrEmpty()){
                port = portStr.toInt()
            }
        } catch (e: Exception) {
            LogUtils.e(e)
        }

        // True only when a host is set and the port parsed; a non-numeric port is logged and
        // leaves -1, which counts as no proxy.
        return !(host.isNullOrEmpty() || port == -1)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        if(!enableProxyNet && hasSystemProxy()){
            NetProxyDialog.instance.show()
            val plantData = "{\"data\":\"${AES.encryptNew("")}\"}"
            return Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(400)
                .message("")
                .body(plantData.toResponseBody(null))
                .build()
        }
        return chain.proceed(chain.request())
    }
}
