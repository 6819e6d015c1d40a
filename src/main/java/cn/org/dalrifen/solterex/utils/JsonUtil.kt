/*
 * Converts between JSON text, Gson trees, org.json objects, plain maps and lists, and typed
 * objects. The reading helpers do not throw: parse or lookup failures are logged or printed and
 * become null, -1, an empty string or an empty map. The private jsonToMap and jsonToArray walk an
 * org.json tree recursively. object2Map and map2Obj pass through a JSON string, so a bean can be
 * turned into a map and back.
 */
package cn.org.dalrifen.solterex.utils

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import java.lang.reflect.Type
import java.util.ArrayList
import java.util.LinkedHashMap

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonUtil {
    val gson = Gson()

    /**
     * Converts a JSONArray into a list in index order. Nested objects become maps, nested arrays
     * become lists, and JSONObject.NULL becomes Kotlin null; other values are kept as org.json
     * returns them.
     */
    private fun jsonToArray(jsonArray: JSONArray): List<Any?> {
        val list = ArrayList<Any?>()
        for (i in 0 until jsonArray.length()) {
            var value = jsonArray[i]
            if (value is JSONObject) {
                value = jsonToMap(value)
            } else if (value is JSONArray) {
                value = jsonToArray(value)
            } else if (value == JSONObject.NULL) {
                value = null
            }
            list.add(value)
        }
        return list
    }

    private fun jsonToMap(jsonObject: JSONObject): Map<String, Any?> {
        // LinkedHashMap keeps the keys in the order the JSONObject iterator yields them.
        val map = LinkedHashMap<String, Any?>()
        val it = jsonObject.keys()
        var key: String
        var value: Any?
        while (it.hasNext()) {
            key = it.next()
            value = jsonObject[key]
            if (value is JSONObject) {
                value = jsonToMap(value)
            } else if (value is JSONArray) {
                value = jsonToArray(value)
            } else if (value == JSONObject.NULL) {
                value = null
            }
            map[key] = value
        }
        return map
    }

    @JvmStatic
    fun getBooleanParameter(jsonObject: JsonObject?, key: String?): Boolean? {
        if (jsonObject == null) {
            return null
        }
        try {
            val jsonElement = jsonObject[key]
            if (jsonElement != null) {
                return jsonElement.asBoolean
            }
        } catch (e: Exception) {
            LogUtils.e(e)
            return null
        }
        return null
    }

    @JvmStatic
    fun getIntParameter(jsonObject: JsonObject?, key: String?): Int {
        if (jsonObject == null) {
            return -1
        }
        try {
            val jsonElement = jsonObject[key]
            if (jsonElement != null) {
                return jsonElement.asInt
            }
        } catch (e: Exception) {
            LogUtils.e(e)
            return -1
        }
        return -1
    }

    @JvmStatic
    fun getJsonStr(callback: (jsonObject: JSONObject) -> Unit): String {
        val body = JSONObject()
        try {
            callback(body)
        } catch (e: Exception) {
            LogUtils.e(e)
        }
        return body.toString()
    }

    @JvmStatic
    fun getLongParameter(jsonObject: JsonObject?, key: String?): Long {
        if (jsonObject == null) {
            return -1L
        }
        try {
            val jsonElement = jsonObject[key]
            if (jsonElement != null) {
                return jsonElement.asLong
            }
        } catch (e: Exception) {
            LogUtils.e(e)
            return -1L
        }
        return -1L
    }

    @JvmStatic
    fun getStringParameter(jsonObject: JsonObject?, key: String?): String {
        if (jsonObject == null) {
            return ""
        }
        try {
            val jsonElement = jsonObject[key]
            if (jsonElement != null) {
                return jsonElement.asString ?: ""
            }
        } catch (e: Exception) {
            LogUtils.e(e)
            return ""
        }
        return ""
    }

    @JvmStatic
    fun <T> json2Object(json: String?, type: Type): T? {
        if (json == null || json.isEmpty()) return null

        try {
            return gson.fromJson<T>(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    @JvmStatic
    inline fun <reified B> json2Object(json: String?): B? {
        if (json == null || json.isEmpty()) return null

        try {
            return gson.fromJson(json, B::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    @JvmStatic
    inline fun <reified B> jsonToArrayList(json: String?): ArrayList<B>? {
        if (json == null || json.isEmpty()) return null

        try {
            val listRet = ArrayList<B>()
            val jsonArray = JsonParser.parseString(json).asJsonArray
            for (jsonItem in jsonArray) {
                listRet.add(Gson().fromJson(jsonItem, B::class.java))
            }
            return listRet
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    @JvmStatic
    fun jsonToMap(json: String?): Map<String, Any?> {
        return if (json == null) LinkedHashMap() else try {
            jsonToMap(JSONObject(json))
        } catch (e: JSONException) {
            LogUtils.e(e)
            LinkedHashMap()
        }
    }

    @JvmStatic
    fun object2Json(obj: Any?): String? {
        if (obj == null) return null

        try {
            return gson.toJson(obj)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    @JvmStatic
    fun object2Map(obj: Any?): Map<String, Any?>? {
        if (obj == null) return null
        val json = object2Json(obj)
        return jsonToMap(json)
    }

    /**
     * Reverses object2Map: the map is serialized with Gson and read back as B. The result is null
     * if either step fails.
     */
    inline fun <reified B> map2Obj(map: Map<String, Any?>): B? {
        val json = object2Json(map)
        if (json != null && json.isNotEmpty()) {
            try {
                return gson.fromJson(json, B::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }
}
