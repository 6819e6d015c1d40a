/*
 * Reads typed route parameters from an Intent or Bundle. It checks the JSON string that
 * ArouterHelper stores under rk first, then falls back to ordinary extras and then to the caller's
 * default. putObj stores a Parcelable under params, the key that the getObj overloads without a
 * key fall back to.
 */
package cn.org.dalrifen.solterex.route

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import cn.org.dalrifen.solterex.utils.JsonUtil
import com.google.gson.JsonObject

/**
 * 从Intent、静态数据key-value取值帮助类
 */
object RouteParam {
    const val PARAMS = "params"

    inline fun <reified T : Parcelable?>Intent.getObj(key: String? = null, def: T? = null): T? {
        var obj: T? = null
        val json = with(ArouterHelper) { getRouterExtraJson() }
        if (!json.isNullOrEmpty()) {
            try {
                // The whole JSON string becomes the object; key is used only for the Parcelable
                // fallback below.
                obj = with(JsonUtil) { gson.fromJson(json, T::class.java)}
            } catch (tr: Exception) {
                tr.printStackTrace()
            }
        }
        // The order is the parsed JSON, then the Parcelable under key if it is a T, then def.
        return obj ?: getParcelableExtra(key) as? T ?: def
    }

    inline fun <reified T : Parcelable?>Intent.getObj(def: T? = null): T? {
        var obj: T? = null
        val json = with(ArouterHelper) { getRouterExtraJson() }
        if (!json.isNullOrEmpty()) {
            try {
                obj = with(JsonUtil) { gson.fromJson(json, T::class.java)}
            } catch (error: Exception) {
                error.printStackTrace()
            }
        }
        return obj ?: getParcelableExtra(PARAMS) as? T ?: def
    }

    inline fun <reified T : Parcelable?>Bundle.getObj(def: T? = null): T? {
        // Bundles have no JSON path, so only the Parcelable under params is read.
        return getParcelable(PARAMS) as? T ?: def
    }

    @JvmStatic
    fun <T : Parcelable?> Intent.putObj(value: T?): Intent {
        return apply {
            putExtra(PARAMS, value)
        }
    }

    fun <T : Parcelable?> Bundle.putObj(value: T?): Bundle {
        return apply {
            putParcelable(PARAMS, value)
        }
    }

    fun Intent.getString(key: String?, def: String? = null, jsonParams : JsonObject? = null): String? {
        if (key == null) {
            return def
        }
        // Passing jsonParams lets a caller parse the JSON once for many lookups; otherwise each
        // call parses the Intent's JSON again.
        val jsonObj = jsonParams ?: with(ArouterHelper) { getJsonObject() }
        val jsonString = JsonUtil.getStringParameter(jsonObj, key)
        // An empty JSON value counts as absent and falls through to the extra.
        if (!jsonString.isNullOrEmpty())
            return jsonString
        return getStringExtra(key) ?: def
    }

    fun Intent.getInt(key: String?, def: Int = -1, jsonParams : JsonObject? = null): Int {
        if (key == null)
            return def
        val jsonObj = jsonParams ?: with(ArouterHelper) { getJsonObject() }
        val jsonInt = JsonUtil.getIntParameter(jsonObj, key)
        // A JSON lookup result of -1 is taken as not found and falls through to the Intent extra,
        // then def; getLong uses -1L the same way.
        if (jsonInt != -1)
            return jsonInt
        return getIntExtra(key, def)
    }

    fun Intent.getLong(key: String?, def: Long = -1, jsonParams : JsonObject? = null): Long {
        if (key == null)
            return def
        val jsonObj = jsonParams ?: with(ArouterHelper) { getJsonObject() }
        val jsonLong = JsonUtil.getLongParameter(jsonObj, key)
        if (jsonLong != -1L)
            return jsonLong
        return getLongExtra(key, def)
    }

    fun Intent.getBoolean(key: String?, def: Boolean = false, jsonParams : JsonObject? = null): Boolean {
        if (key == null)
            return def
        val jsonObj = jsonParams ?: with(ArouterHelper) { getJsonObject() }
        val jsonBoolean = JsonUtil.getBooleanParameter(jsonObj, key)
        // Only null marks the JSON value as missing, so any non-null result, false included, is
        // returned.
        if (jsonBoolean != null)
            return jsonBoolean
        return getBooleanExtra(key, def)
    }
}
