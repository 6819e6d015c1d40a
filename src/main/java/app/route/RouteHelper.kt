/*
 * Wraps ARouter navigation so a route can be opened by path, by a JSON redirect description, or
 * with options and a request code. A JSON string is passed to the target under the "rk" extra. The
 * same string can be read back from Intents, Uris and Bundles, and turned into objects with Gson,
 * with a fallback to a Parcelable stored under IntentExtras.paramsKey. ARouter must be initialized
 * through initRouter before any navigation, and navigation errors are printed rather than thrown.
 */
package app.route

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import app.model.VersionRedirect
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * ARouter 路由辅助类
 * 
 * 封装常用的路由跳转操作，提供统一的路由调用接口
 */
object RouteHelper {

    /**
     * 标准 extra key（路由透传 JSON 的主入口）
     */
    const val routeKey = "rk"

    /**
     * 初始化路由框架
     * 
     * @param application Application 实例
     */
    fun initRouter(application: Application) {
        ARouter.init(application)
    }

    /**
     * 1) 跳转到路由
     */
    @JvmStatic
    @JvmOverloads
    fun openRoute(
        path: String?,
    ) {
        openRouteChecked(path, null, false)
    }

    /**
     * 2) 跳转到路由，带参数
     */
    @JvmStatic
    @JvmOverloads
    fun openRouteWithParams(
        path: String?,
        routeJson: String?,
    ) {
        openRouteChecked(path, routeJson, false)
    }

    /**
     * 3) 跳转到路由，带参数和透传
     */
    @JvmStatic
    fun openRouteChecked(
        path: String?,
        routeJson: String? = null,
        greenChannel: Boolean = false,
    ) {
        // A JSON that navigateFromJson resolves takes priority over path; if parsing it throws,
        // the catch below also skips the path navigation.
        try {
            // 优先按 routeJson 统一匹配跳转
            if (navigateFromJson(routeJson)) return

            // 若未匹配到 routeJson，则按 path 直接跳转
            val postcard = ARouter.getInstance().build(path)
            if (!routeJson.isNullOrEmpty()) {
                postcard.withString(routeKey, routeJson)
            }
            if (greenChannel) {
                postcard.greenChannel()
            }
            postcard.navigation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun navigateFromJson(routeJson: String?): Boolean {
        if (routeJson.isNullOrEmpty()) return false
        val gson = Gson()
        // Gson throws on malformed JSON, and this method does not catch it; a null resolution
        // returns false so the caller can use its path. The first value of the result is the
        // target path, and a non-empty second value is forwarded as rk.
        val redirect = gson.fromJson(routeJson, VersionRedirect::class.java).resolveRoute(gson) ?: return false
        val postcard = ARouter.getInstance().build(redirect.first)
        if (!redirect.second.isNullOrEmpty()) {
            postcard.withString(routeKey, redirect.second)
        }
        postcard.navigation()
        // true tells openRouteChecked that navigation already happened, so the path is not used.
        return true
    }

    @JvmStatic
    @JvmOverloads
    fun navigateToRoute(
        context: Context?,
        path: String?,
        options: ((Postcard) -> Unit)?,
    ) {
        navigateWithOptions(context, path, options = options)
    }

    /**
     * 导航到目标页面（标准路由写法）
     * 
     * @param context 上下文环境
     * @param path 目标页面路由地址
     * @param params 传递的参数
     */
    @JvmStatic
    @JvmOverloads
    fun navigateTo(
        context: Context?,
        path: String?,
        params: String?,
        options: ((Postcard) -> Unit)?,
    ) {
        navigateWithOptions(context, path, params, options = options)
    }

    /**
     * 底层跳转框架
     */
    @JvmStatic
    fun navigateWithOptions(
        context: Context?,
        path: String?,
        params: String? = null,
        requestCode: Int? = null,
        options: ((Postcard) -> Unit)?,
    ) {
        try {
            val postcard = ARouter.getInstance().build(path)
            if (!params.isNullOrEmpty()) {
                postcard.withString(routeKey, params)
            }
            // Options run after rk is set, so they can add extras or flags and can overwrite rk by
            // using the same key.
            options?.invoke(postcard)

            // Cases are checked in order: no context, then no requestCode, then an Activity with a
            // requestCode; a requestCode is ignored when context is null.
            if (context == null) {
                postcard.navigation()
                return
            }

            if (requestCode == null) {
                postcard.navigation(context)
                return
            }

            if (context is Activity) {
                postcard.navigation(context, requestCode)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 从 Intent 获取路由透传 JSON 字符串（纯字符串，调用方自行解析）
     */
    @JvmName("routeExtraOf")
    fun Intent.getRouteExtra(): String? = getStringExtra(routeKey)

    /**
     * 从 Intent 获取路由透传 JSON 字符串（intent 为空时为 null）
     */
    @JvmStatic
    fun getRouteExtra(intent: Intent?): String? = intent?.getStringExtra(routeKey)

    /**
     * getRouteJson, getJsonParams and getParamsJson are aliases that all return the same rk
     * string.
     */
    @JvmStatic
    fun getRouteJson(intent: Intent?): String? = getRouteExtra(intent)

    @JvmStatic
    fun getJsonParams(intent: Intent?): String? = getRouteExtra(intent)

    @JvmStatic
    fun getParamsJson(intent: Intent?): String? = getRouteExtra(intent)

    /**
     * 读取路由参数：优先把透传 JSON 解析为 clazz，解析不出时回退 "params" extra
     */
    @JvmStatic
    fun <T> getParams(intent: Intent?, clazz: Class<T>): T? {
        // For example, rk = {"id":3} and a clazz with an id field yields that object; if parsing
        // fails or gives null, a "params" extra is returned only when it is an instance of clazz,
        // otherwise null.
        val json = getRouteExtra(intent)
        if (!json.isNullOrEmpty()) {
            try {
                Gson().fromJson(json, clazz)?.let { return it }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val extra: Any? = intent?.extras?.get(IntentExtras.paramsKey)
        return if (clazz.isInstance(extra)) clazz.cast(extra) else null
    }

    /**
     * The reified variants delegate to getParams(intent, clazz) with T's class; parseRouteParams
     * and parseParamsFromIntent are aliases of this one.
     */
    inline fun <reified T> getParams(intent: Intent?): T? = getParams(intent, T::class.java)

    inline fun <reified T> parseRouteParams(intent: Intent?): T? = getParams(intent, T::class.java)

    inline fun <reified T> parseParamsFromIntent(intent: Intent?): T? = getParams(intent, T::class.java)

    /**
     * 写入 Parcelable 参数到 Intent extra（key = "params"）
     */
    @JvmStatic
    fun putParcelableParams(intent: Intent, data: Parcelable?): Intent =
        intent.putExtra(IntentExtras.paramsKey, data)

    /**
     * 跳转到路由（同 openRoute）
     */
    @JvmStatic
    fun navigate(path: String?) {
        openRoute(path)
    }

    /**
     * 跳转到路由，走 greenChannel（跳过拦截器）
     */
    @JvmStatic
    fun openRouteWithFlag(path: String?) {
        openRouteChecked(path, null, true)
    }

    /**
     * 从 Intent 获取并解析路由透传 JSON（解析失败返回 null）
     */
    @JvmStatic
    fun Intent.parseJsonExtra(): JsonObject? = try {
        val raw = getRouteExtra()
        if (raw.isNullOrEmpty()) {
            null
        } else {
            // JSON that is valid but not an object, such as "[1]", throws from asJsonObject and
            // also ends up as null.
            JsonParser.parseString(raw).asJsonObject
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /**
     * 从 URI 的 query 参数中获取 rk JSON 字符串（纯字符串，调用方自行解析）
     */
    @JvmStatic
    fun Uri.getRouteFromUri(): String? = getQueryParameter(routeKey)

    /**
     * 从 Bundle 中读取路由透传 JSON 字符串
     */
    fun Bundle.getRouteFromBundle(): String? = getString(routeKey)
}
