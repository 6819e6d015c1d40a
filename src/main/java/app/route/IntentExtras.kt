/*
 * Reads typed route parameters from an Intent, first from the JSON string under the rk extra that
 * RouteHelper parses, then from ordinary Intent extras. It also reads and writes a Parcelable
 * under the fixed "params" key in Intents and Bundles. A caller reading several values can parse
 * the JSON once with parseJsonExtra and pass it as routeJson; otherwise each call parses the extra
 * again.
 */
package app.route

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import cn.org.dalrifen.solterex.utils.JsonUtils
import com.google.gson.JsonObject
import kotlin.jvm.JvmStatic

/**
 * Route / Intent extras facade
 */
object IntentExtras {

    const val paramsKey = "params"

    /**
     * 读取 boolean 参数，优先透传 JSON，再回退 Intent
     */
    fun Intent.getBooleanParam(
        key: String?,
        default: Boolean = false,
        routeJson: JsonObject? = null,
    ): Boolean {
        if (key == null) return default
        // with(RouteHelper) is needed to call its parseJsonExtra extension on this Intent.
        val json = routeJson ?: with(RouteHelper) { parseJsonExtra() }
        JsonUtils.getBooleanOrNull(json, key)?.let { return it }
        return getBooleanExtra(key, default)
    }

    /**
     * 读取 int 参数，优先透传 JSON，再回退 Intent
     */
    fun Intent.getIntParam(
        key: String?,
        default: Int = -1,
        routeJson: JsonObject? = null,
    ): Int {
        if (key == null) return default
        val json = routeJson ?: with(RouteHelper) { parseJsonExtra() }
        // A value of -1 from the JSON lookup counts as absent, so for {"id": -1} the result comes
        // from getIntExtra with the given default.
        JsonUtils.getIntOrDefault(json, key).takeIf { it != -1 }?.let { return it }
        return getIntExtra(key, default)
    }

    /**
     * 读取 long 参数，优先透传 JSON，再回退 Intent
     */
    fun Intent.getLongParam(
        key: String?,
        default: Long = -1,
        routeJson: JsonObject? = null,
    ): Long {
        if (key == null) return default
        val json = routeJson ?: with(RouteHelper) { parseJsonExtra() }
        JsonUtils.getLongOrDefault(json, key).takeIf { it != -1L }?.let { return it }
        return getLongExtra(key, default)
    }

    /**
     * 读取 string 参数，优先透传 JSON，再回退 Intent
     */
    fun Intent.getStringParam(
        key: String?,
        default: String? = null,
        routeJson: JsonObject? = null,
    ): String? {
        if (key == null) return default
        val json = routeJson ?: with(RouteHelper) { parseJsonExtra() }
        val jsonValue = JsonUtils.getStringOrEmpty(json, key)
        // An empty JSON string counts as absent, so the lookup falls through to the Intent extra
        // and then to default.
        if (jsonValue.isNotEmpty()) return jsonValue
        return getStringExtra(key) ?: default
    }

    /**
     * 读取单个 Parcelable 参数，按顺序回退：
     * 1. 透传 JSON 整体反序列化
     * 2. 通用 Intent extra
     */
    inline fun <reified T : Parcelable> Intent.getParcelableParam(
        defaultValue: T? = null,
    ): T? {
        return getParcelableParamByKey(paramsKey, defaultValue)
    }

    /**
     * 以自定义 key 读取 Parcelable（透传 JSON 整体反序列化优先）
     */
    inline fun <reified T : Parcelable> Intent.getParcelableParamByKey(
        key: String? = null,
        defaultValue: T? = null,
    ): T? {
        var result = defaultValue
        val raw = with(RouteHelper) { getRouteExtra() }
        // The whole rk JSON is deserialized into T regardless of key, which is used only for the
        // Parcelable extra fallback; malformed JSON is printed and treated as absent.
        val fromJson: T? = if (raw.isNullOrEmpty()) null else try {
            JsonUtils.gson.fromJson(raw, T::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (fromJson != null) {
            return fromJson
        }
        (getParcelableExtra<Parcelable>(key) as? T)?.let { result = it }
        return result
    }

    /**
     * 写入 Parcelable 参数到 Intent extra（key = "params"）
     */
    @JvmStatic
    fun <T : Parcelable?> Intent.putParcelableParams(data: T?): Intent {
        // Returns the same Intent so calls can be chained.
        return apply { putExtra(paramsKey, data) }
    }

    /**
     * 从 Bundle 读取 Parcelable 参数（key = "params"）
     */
    inline fun <reified T : Parcelable> Bundle.getParcelableFromBundle(
        defaultValue: T? = null,
    ): T? {
        // as? binds tighter than ?:, so an absent value or a value of another type yields
        // defaultValue.
        return getParcelable<Parcelable>(paramsKey) as? T ?: defaultValue
    }

    /**
     * 将 Parcelable 参数写入 Bundle（key = "params"）
     */
    fun <T : Parcelable?> Bundle.putParcelableToBundle(data: T?): Bundle {
        return apply { putParcelable(paramsKey, data) }
    }
}
