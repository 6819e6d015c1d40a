/*
 * Wraps ARouter navigation so every route carries its parameters as one JSON string under the key
 * rk, and offers extensions that read that string back from a Uri, Bundle or Intent. The path-only
 * start first lets startUpdateRoute redirect navigation when the JSON itself describes a
 * replacement route. The context overload skips that check and adds request codes and a Postcard
 * hook. Both start methods print and swallow any exception, so a failed navigation returns
 * normally.
 */
package cn.org.dalrifen.solterex.route

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import cn.org.dalrifen.solterex.engine.bean.RouterUpdateBean
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * 页面路由页面参数json工具
 */
object ArouterHelper {
    /**
     * 路由参数json 统一key
     */
    const val ROUTER_EXTRA_JSON = "rk"
    /**
     * 初始化路由框架
     */
    fun init(application: Application) {
        ARouter.init(application)
    }

    /**
     * 优先解析更新的页面路由
     */
    private fun startUpdateRoute(json: String?): Boolean {
        json?.also {
            if (!it.isNullOrEmpty()) {
                val gson = Gson()
                // Any non-empty JSON is parsed as RouterUpdateBean; malformed input throws here
                // and lands in the catch of start, so no navigation happens at all.
                val updateBean = gson.fromJson(it, RouterUpdateBean::class.java)
                // When the bean yields a route, its first value is the target path and its second
                // the JSON to pass on, and the caller's path is then never used.
                updateBean.getUpdateRoute(gson)?.also {route ->
                    val updatePostcard = ARouter.getInstance().build(route.first)
                    if (!route.second.isNullOrEmpty())
                        updatePostcard.withString(ROUTER_EXTRA_JSON, route.second)
                    updatePostcard.navigation()
                    return true
                }
            }
        }
        return false
    }
    /**
     * json 页面路由
     * @param path 路由地址
     * @param json json字符串
     */
    @JvmOverloads
    @JvmStatic
    fun start(path : String?,
        json: String? = null,
        greenChannel: Boolean = false
    ) {
        try {
            if (startUpdateRoute(json))
                return
            val postCard = ARouter.getInstance().build(path)
            if (!json.isNullOrEmpty()) {
                postCard.withString(ROUTER_EXTRA_JSON, json)
            }
            if (greenChannel)
                postCard.greenChannel()
            postCard.navigation()
        } catch (tr: Exception) {
            tr.printStackTrace()
        }
    }

    /**
     * json 页面路由
     * @param context Context 可选
     * @param path 路由地址
     * @param json json字符串
     * @param requestCode 请求码
     * @param navigationProc 跳转前对Postcard的处理
     */
    @JvmOverloads
    @JvmStatic
    fun start(context: Context?,
                  path : String?,
                  json: String? = null,
                  requestCode: Int? = null,
                  navigationProc: ((p: Postcard) -> Unit)?
    ) {
        try {
            val postCard = ARouter.getInstance().build(path)

            if (!json.isNullOrEmpty()) {
                postCard.withString(ROUTER_EXTRA_JSON, json)
            }
            // Runs after the JSON extra is set, so the hook can add to or override extras before
            // navigating.
            navigationProc?.invoke(postCard)
            if (context == null) {
                postCard.navigation()
            } else if (requestCode == null){
                postCard.navigation(context)
            } else if (context is Activity) {
                postCard.navigation(context, requestCode)
            }
        } catch (tr: Exception) {
            tr.printStackTrace()
        }
    }

    @JvmStatic
    fun Uri.getRouterQueryJson(): String? {
        return getQueryParameter(ROUTER_EXTRA_JSON)
    }

    /**
     * 从Bundle中获取路由参数json
     */
    fun Bundle.getRouterExtraJson(): String? {
        return getString(ROUTER_EXTRA_JSON)
    }
    /**
     * 从Intent中获取路由参数json
     */
    @JvmStatic
    fun Intent.getRouterExtraJson(): String? {
        return getStringExtra(ROUTER_EXTRA_JSON)
    }
    /**
     * 从Intent中获取路由参数json转成JsonObject对象
     */
    @JvmStatic
    fun Intent.getJsonObject(): JsonObject? {
        val json = getRouterExtraJson()
        if (!json.isNullOrEmpty()) {
            // Returns null for empty input, for malformed JSON, or for JSON that is not an object,
            // such as "[1]".
            return try {
                JsonParser.parseString(json).asJsonObject
            } catch (error: Exception) {
                error.printStackTrace()
                null
            }
        }
        return null
    }
}
