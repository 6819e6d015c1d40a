/*
 * Wraps Gson and org.json so that failures give a default value or null instead of an exception.
 * The get* helpers read single fields of a Gson JsonObject. fromJson, parseList, fromJsonWithType
 * and toJson convert between strings and objects. parseToMap, with the two recursive helpers,
 * turns an object string into plain nested maps and lists. toMap and mapToBean chain these
 * conversions through a JSON string.
 */
package cn.org.dalrifen.solterex.utils

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.lang.reflect.Type
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonUtils {

    @JvmField
    val gson = Gson()

    /** The shared Gson, under the name the callers use. */
    @JvmStatic
    fun getGson(): Gson = gson


    /**
     * A null object or missing key gives the fallback. A present value that can't be read as the
     * type, such as a JSON null, throws; the exception is logged and the same fallback is
     * returned.
     */
    @JvmStatic
    fun getStringOrEmpty(json: JsonObject?, key: String?): String {
        return try {
            json?.get(key)?.asString ?: ""
        } catch (e: Exception) {
            LogUtils.d(e)
            ""
        }
    }

    @JvmStatic
    fun getIntOrDefault(json: JsonObject?, key: String?): Int {
        return try {
            // -1 comes back both for a missing key and for an unreadable value, so callers can't
            // tell these apart from a stored -1.
            json?.get(key)?.asInt ?: -1
        } catch (e: Exception) {
            LogUtils.d(e)
            -1
        }
    }

    @JvmStatic
    fun getLongOrDefault(json: JsonObject?, key: String?): Long {
        return try {
            json?.get(key)?.asLong ?: -1L
        } catch (e: Exception) {
            LogUtils.d(e)
            -1L
        }
    }

    @JvmStatic
    fun getBooleanOrNull(json: JsonObject?, key: String?): Boolean? {
        return try {
            json?.get(key)?.asBoolean
        } catch (e: Exception) {
            LogUtils.d(e)
            null
        }
    }

    /**
     * reified T lets T::class.java be taken at each call site. A generic T such as List<Foo> loses
     * its type argument, so that case needs fromJsonWithType with a Type.
     */
    @JvmStatic
    inline fun <reified T> fromJson(json: String?): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, T::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    inline fun <reified T> parseList(content: String?): ArrayList<T>? {
        if (content.isNullOrEmpty()) return null
        return try {
            val list = arrayListOf<T>()
            // The whole content must be a JSON array; an object or bad text throws and yields
            // null. Each element is read with a new Gson, not the shared one.
            val jsonArray = JsonParser.parseString(content).asJsonArray
            jsonArray.forEach { jsonElement ->
                val item = Gson().fromJson(jsonElement, T::class.java)
                list.add(item)
            }
            list
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    inline fun <reified T> mapToBean(map: Map<String, Any?>): T? {
        val jsonString = toJson(map) ?: return null
        return fromJson(jsonString)
    }

    @JvmStatic
    fun <T> fromJsonWithType(json: String?, type: Type): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson<T>(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun toJson(value: Any?): String? {
        if (value == null) return null
        return try {
            gson.toJson(value)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    @JvmStatic
    fun toMap(value: Any?): Map<String, Any?>? {
        if (value == null) return null
        // Goes through a JSON string, so nested objects come back as maps and numbers as org.json
        // number types. A value that can't be serialized gives an empty map.
        return parseToMap(toJson(value))
    }

    @JvmStatic
    fun buildJsonString(block: JSONObject.() -> Unit): String {
        val json = JSONObject()
        try {
            // If the block throws, the exception is logged and the keys put before the failure
            // stay in the result.
            json.block()
        } catch (e: Exception) {
            LogUtils.d(e)
        }
        return json.toString()
    }

    @JvmStatic
    fun parseToMap(jsonString: String?): Map<String, Any?> {
        val json = jsonString?.trim()
        // Only text starting with "{" is parsed. A top-level array, a literal or "null" gives an
        // empty map; for example " [1] " trims to "[1]" and returns {}.
        if (json.isNullOrEmpty() || json == "null" || !json.startsWith("{")) {
            return mutableMapOf()
        }
        return try {
            jsonObjectToMap(JSONObject(json))
        } catch (e: JSONException) {
            LogUtils.d(e)
            mutableMapOf()
        }
    }

    fun jsonArrayToList(array: JSONArray): List<Any?> {
        val list = mutableListOf<Any?>()
        for (i in 0 until array.length()) {
            val value = array.get(i)
            when {
                value is JSONObject -> list.add(jsonObjectToMap(value))
                value is JSONArray -> list.add(jsonArrayToList(value))
                // JSONObject.NULL markers become Kotlin null, so the results never hold org.json's
                // null object.
                value == JSONObject.NULL -> list.add(null)
                else -> list.add(value)
            }
        }
        return list
    }

    fun jsonObjectToMap(jsonObject: JSONObject): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = jsonObject.get(key)
            when {
                value is JSONObject -> map[key] = jsonObjectToMap(value)
                value is JSONArray -> map[key] = jsonArrayToList(value)
                value == JSONObject.NULL -> map[key] = null
                else -> map[key] = value
            }
        }
        return map
    }
}
