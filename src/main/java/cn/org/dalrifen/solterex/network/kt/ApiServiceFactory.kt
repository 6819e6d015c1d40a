/*
 * Builds three Retrofit instances, for the gateway, debug and swagger hosts, whose base URLs come
 * from getBaseUrls. Each client passes through configureClient, which sets 30-second timeouts, the
 * shared disk cache, a TLS setup on the platform's default trust manager and a
 * ProxyBlockInterceptor. The debug and swagger clients first get an interceptor that stamps device
 * headers on every request; because it is added before configureClient runs, it executes ahead of
 * ProxyBlockInterceptor. The swagger service differs by passing version 2 to the converter
 * factory.
 */
package cn.org.dalrifen.solterex.network.kt

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.network.DecodeConverterFactory
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.TestTypeHelper
import app.device.DeviceInfo
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.io.File
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object ApiServiceFactory {
    /**
     * 添加debug设备信息
     */
    private fun addDebugHeaders(chain: Interceptor.Chain): Response {
        // A new DeviceInfo is created for each intercepted request.
        val deviceInfo= DeviceInfo()
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        // If any addHeader call throws, the exception is only logged; headers added before the
        // failure stay on the builder and the request still goes out.
        try {
            requestBuilder.addHeader("debug", deviceInfo.isDebug.toString())
                .addHeader("version", deviceInfo.version)
                .addHeader("platform", deviceInfo.platform)
            // orEmpty turns a null value into an empty string so the header can still be added.
            requestBuilder.addHeader("guid", deviceInfo.guid.orEmpty())
            requestBuilder.addHeader("model", deviceInfo.model.orEmpty())
            requestBuilder.addHeader("sysVersion", deviceInfo.sysVersion.orEmpty())
                .addHeader("time", deviceInfo.time.toString())
                .addHeader("uid", deviceInfo.uid.toString())
            requestBuilder.addHeader("session", deviceInfo.session.orEmpty())
                .addHeader("appMarketSource", deviceInfo.appMarketSource)
                .addHeader("sensorId", deviceInfo.sensorId)
                .addHeader("androidCpu", deviceInfo.androidCpu)
                .addHeader("anonymousId", deviceInfo.anonymousId)
            requestBuilder.addHeader("brand", deviceInfo.brand.orEmpty())
        } catch (e: Exception) {
            LogUtils.d(e)
        }
        return chain.proceed(requestBuilder.build())
    }

    /**
     * 添加设备信息，并标记isSwagger为false
     */
    private fun addHeaders(chain: Interceptor.Chain): Response {
        // Unlike addDebugHeaders, this sends no debug, uid or sensorId headers and adds
        // isSwagger=false.
        val deviceInfo= DeviceInfo()
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        try {
            requestBuilder.addHeader("version", deviceInfo.version)
                .addHeader("platform", deviceInfo.platform)
            requestBuilder.addHeader("guid", deviceInfo.guid.orEmpty())
            requestBuilder.addHeader("model", deviceInfo.model.orEmpty())
            requestBuilder.addHeader("sysVersion", deviceInfo.sysVersion.orEmpty())
                .addHeader("time", deviceInfo.time.toString())
            requestBuilder.addHeader("session", deviceInfo.session.orEmpty())
                .addHeader("appMarketSource", deviceInfo.appMarketSource)
                .addHeader("androidCpu", deviceInfo.androidCpu)
                .addHeader("anonymousId", deviceInfo.anonymousId)
            requestBuilder.addHeader("brand", deviceInfo.brand.orEmpty())
                .addHeader("isSwagger", "false")
        } catch (e: Exception) {
            LogUtils.d(e)
        }
        return chain.proceed(requestBuilder.build())
    }

    private fun verifyHostname(hostname: String?, session: SSLSession?): Boolean {
        // Delegates hostname checks to the JDK default verifier used by HttpsURLConnection.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }

    fun createRetrofitBuilder(url: String, version: Int = 1): Retrofit.Builder {
        val retrofitBuilder = Retrofit.Builder()
        // version picks the DecodeConverterFactory variant: createSwaggerService passes 2, and the
        // other services use the default 1.
        retrofitBuilder.addConverterFactory(DecodeConverterFactory.create(version))
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        // Retrofit rejects a base URL whose path does not end in a slash, which is why getBaseUrls
        // appends one to a custom server.
        retrofitBuilder.baseUrl(url)
        return retrofitBuilder
    }

    fun configureClient(client: OkHttpClient.Builder?, version: Int = 1): OkHttpClient.Builder {
        var client = client
        if (client == null) {
            // A null builder is replaced by a fresh one, so createBasicService gets only the
            // interceptor added below.
            client = OkHttpClient().newBuilder()
        }
        //超时均为30秒
        client!!.connectTimeout(30, TimeUnit.SECONDS)
        client.readTimeout(30, TimeUnit.SECONDS)
        // All clients made here share one Cache over the HttpCache directory.
        client.cache(sharedCache)
        try {
            // A TrustManagerFactory initialised with a null KeyStore uses the system default trust
            // store; the first X509TrustManager it offers backs the socket factory.
            val sslContext = SSLContext.getInstance("SSL")
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            val trustManager = trustManagerFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager
            sslContext!!.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
            val sslFactory = sslContext.socketFactory
            client.sslSocketFactory(sslFactory, trustManager)
                .hostnameVerifier { hostname, session -> verifyHostname(hostname, session) }
        } catch (e: Exception) {
            // Any failure here, including first finding no X509TrustManager, leaves the client on
            // OkHttp's default TLS settings.
            e.printStackTrace()
        }
        // Appended last, so it runs after any interceptor already on the incoming builder.
        client.addInterceptor(ProxyBlockInterceptor())
        return client
    }

    //基础Api，不需要添加额外的header
    fun createBasicService(baseUrl: String): Retrofit {
        return createRetrofitBuilder(baseUrl)
            .client(configureClient(null).build())
            .build()
    }

    //参数增加额外的header
    fun createDebugService(baseUrl: String): Retrofit {
        return createRetrofitBuilder(baseUrl)
            .client(
                configureClient(OkHttpClient().newBuilder().apply {  //用apply好处是内部可以自动调用client.addxxx 而不用自己进行赋值给client变量
                    // Added before configureClient appends ProxyBlockInterceptor, so the debug
                    // headers are set first.
                    addInterceptor { chain -> addDebugHeaders(chain) }
                })
                    .build()
            )
            .build()
    }

    fun createSwaggerService(baseUrl: String): Retrofit {
        return createRetrofitBuilder(baseUrl, version = 2)
            .client(
                configureClient(OkHttpClient().newBuilder().apply {  //用apply好处是内部可以自动调用client.addxxx 而不用自己进行赋值给client变量
                    addInterceptor { chain -> addHeaders(chain) }
                }, version = 2)
                    .build()
            )
            .build()
    }

    /**
     * Created on the first configureClient call, which therefore needs DSApplication.instance to
     * be set by then.
     */
    private val sharedCache: Cache by lazy { createCache() }

    fun createCache(): Cache {
        // Size limit is 10 × 1024 × 1024 = 10,485,760 bytes.
        return Cache(File(DSApplication.instance.cacheDir, "HttpCache"), 10L * 1024 * 1024)
    }

    //host
    fun getBaseUrls(): Triple<String,String,String> {
        //debug测试地址
        val testBaseGateway = "https://test-api.service.example/gw/"
        val testDebugBaseUrl = "https://test-api.portal.example/"
        val testSwagger = "https://test-analyse.service.example/"
        val onlineBaseGateway      = "https://api.service.example/gw/"
        val onlineDebugBaseUrl     = "https://pcapi.portal.example/"
        val onlineSwagger    = "https://analyse.service.example/"
        // The setting solterex.server (a base URL such as http://localhost:8080/) points all three
        // services at one server: gateway under gw/, debug and swagger at its root.
        val server = System.getProperty("solterex.server")
        if (!server.isNullOrEmpty()) {
            val root = if (server.endsWith("/")) server else "$server/"
            return Triple(root + "gw/", root, root)
        }
        // Only testTypePreference 2 selects the test hosts; any other value selects the online
        // ones.
        return if (TestTypeHelper.testTypePreference == 2) Triple(testBaseGateway,testDebugBaseUrl,testSwagger) else Triple(onlineBaseGateway,onlineDebugBaseUrl,onlineSwagger)
    }

    /**
     * Each call builds three new clients; all of them share sharedCache.
     */
    @JvmStatic
    fun createApis(): Triple<Retrofit, Retrofit,Retrofit> {
        // The order is gateway, debug, swagger, matching the Triple from getBaseUrls.
        val (baseGateway,debugBaseUrl,swagger) = getBaseUrls()
        return Triple(createBasicService(baseGateway),createDebugService(debugBaseUrl),createSwaggerService(swagger))

    }
}
