/*
 * Turns route strings into a page path and a parameter string read from the rk query, then opens
 * the page through ArouterHelper.start. Every entry point ends in parseUriToRoute. checkRouteOuter
 * and routerEncryptJump first go through parseRoute, which runs AES.decryptNew on the text after
 * "/app/" and re-parses the result. parseMissionRoute and routerJump parse the given path as it
 * is. generateRouteIntent and getRouteUrl work the other way, building intents and rk URLs.
 */
package cn.org.dalrifen.solterex.route

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.analytics.sensor.AppStartAnalytics
import cn.org.dalrifen.solterex.utils.JsonUtil
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.ToastHelper
import cn.org.dalrifen.solterex.utils.aes.AES
import java.net.URLEncoder
import kotlin.jvm.JvmStatic

object RouterJump {
    /**
     * 检查外部路由跳转
     */
    @JvmStatic
    fun checkRouteOuter(context: Context?, data: Uri?): Boolean {
        // Returns true only for a URI whose host equals R.string.route_host and that yields a
        // non-null path; the scheme is never compared.
        when {
            context == null -> return false
            data == null -> return false
            context.getString(R.string.route_host) == data.host -> {
                val pair = parseRoute(data)
                val path = pair.first
                val params = pair.second
                val flag = path != null
                // Runs before the null check, so the analytics source is set even when no page
                // opens.
                AppStartAnalytics.setSource("H5 " + AppStartAnalytics.getSourceFromPath(path))
                if (path != null) {
                    ArouterHelper.start(path, params)
                }
                return flag
            }
            else -> return false
        }
    }

    /**
     * 解析url的scheme
     *
     * @param data scheme
     * @return 成功为Pair<path, params>, 失败为Pair<null, null>
     */
    fun parseRoute(data: Uri): Pair<String?, String?> {
        try {
            val path = data.path
            // Paths of five characters or fewer, such as "/app/", skip decryption and fall through
            // to Pair(null, null).
            if (path != null && path.length > 5) {
                // 去掉"/app/"前缀后解密
                val realPath = path.substring(5)
                val aesDecrypt: String = AES.decryptNew(realPath)
                val sb = StringBuilder()
                sb.append(data.scheme)
                        .append("://")
                        .append(data.host)
                        .append("/app/")
                        .append(aesDecrypt)
                // The decrypted text lands after "/app/" in a fresh URI, so any "?rk=" inside it
                // becomes the query read by parseUriToRoute; the incoming URI's own query is not
                // carried over.
                val realUri: Uri = Uri.parse(sb.toString())
                return parseUriToRoute(realUri)
            }
        } catch (e: Exception) {
            LogUtils.e(e)
        }
        return Pair(null, null)
    }

    /**
     * 解析 Uri 的 path 和 rk 参数
     * @return Pair<path, params>
     */
    private fun parseUriToRoute(data: Uri): Pair<String?, String?> {
        val params = with(ArouterHelper) { data.getRouterQueryJson() }
        val path = data.path
        LogUtils.log("路由跳转：path = $path，params = $params")
        return Pair(path, params)
    }

    /**
     * 任务路由跳转
     * @param url 路由path
     */
    @JvmStatic
    fun parseMissionRoute(url: String?): Boolean {
        if (url == null) {
            return false
        } else if (url.isEmpty()) {
            return false
        }
        val ctx = DSApplication.mCtx
        val realUri = Uri.parse(ctx.getString(R.string.route_scheme)
                + "://" + ctx.getString(R.string.route_host)
                + url)
        val pair = parseUriToRoute(realUri)
        val path = pair.first
        val params = pair.second
        val flag = path != null
        if (flag) {
            ArouterHelper.start(path!!, params)
        }
        return flag
    }

    /**
     * 解密并跳转加密的路由url
     */
    @JvmStatic
    fun routerEncryptJump(routeUrl: String?) {
        if (routeUrl == null) {
            LogUtils.log("routerEncryptJump的入参routeUrl为空")
            return
        }
        // Same as checkRouteOuter but without the host check or analytics, so a URL with any
        // scheme and host is accepted.
        val pair = RouterJump.parseRoute(Uri.parse(routeUrl))
        val path = pair.first
        val params = pair.second
        if (path != null) {
            ArouterHelper.start(path, params)
        }
    }

    /**
     * 跳转带有rk参数的路由path
     */
    fun routerJump(routeUrl: String?) {
        // 拼上占位的scheme和host以便解析path
        val fullPath = "a://b$routeUrl"
        val pair = parseUriToRoute(Uri.parse(fullPath))
        val path = pair.first
        val params = pair.second
        if (path == null) {
            ToastHelper.show(DSApplication.mCtx, R.string.lack_of_necessary_parameters)
        } else {
            ArouterHelper.start(path, params)
        }
    }

    /**
     * 返回生成路由跳转需要的intent
     */
    fun generateRouteIntent(context: Context, activityClass: Class<out Activity>,
                            params: Parcelable? = null,
                            intent: Intent? = null): Intent {
        // A passed-in intent keeps its existing extras and flags; only its target class is
        // replaced.
        return (intent ?: Intent()).apply {
            setClass(context, activityClass)
            params?.let { with(RouteParam) { putObj(it) } }
        }
    }

    /**
     * 带rk参数跳转路由的请求URL
     * @param path [RouterConstant]的常量type String
     * @param obj 入参,可以为Parcelable,String,或者其他的普通实体类
     */
    fun getRouteUrl(path: String, obj: Any? = null): String {
        return obj?.let {
            // A String becomes the rk value as it is, without URL encoding, so it must already be
            // encoded; any other object is turned into JSON and encoded. A null obj returns path
            // unchanged.
            val targetStr = (obj as? String) ?: URLEncoder.encode(JsonUtil.object2Json(it))
            "$path?rk=${targetStr}"
        } ?: path
    }
}
