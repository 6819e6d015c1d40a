/*
 * Reads typed values from a MethodChannel argument map, returning a default or null instead of
 * throwing on a missing map, a missing key or a wrong type.
 */
package app.flutter.guide

/** 统一解析 Channel 传来的 Map 参数。 */
internal object MapArgs {
    /**
     * Lenient reading: a number is true when non-zero after toInt, so 0.5 gives false. The strings
     * "1" and "true" in any case give true; null and anything else give false.
     */
    fun getBoolean(map: Map<String, Any?>?, key: String): Boolean {
        if (map == null) return false
        val v = map[key]
        return when (v) {
            is Boolean -> v
            is Number -> v.toInt() != 0
            is String -> v == "1" || v.equals("true", true)
            else -> false
        }
    }

    /**
     * Strict reading: only a real Boolean is returned, and a number or string gives null rather
     * than false.
     */
    fun getBooleanOrNull(map: Map<String, Any?>?, key: String): Boolean? {
        if (map == null) return null
        val v = map[key]
        return when (v) {
            is Boolean -> v
            else -> null
        }
    }

    /**
     * Any Number type is converted, so an Int sent from Flutter still reads as a Double. getInt
     * and getLong drop fractions, so 2.7 becomes 2.
     */
    fun getDouble(map: Map<String, Any?>?, key: String): Double? {
        return (map?.get(key) as? Number)?.toDouble()
    }

    fun getInt(map: Map<String, Any?>?, key: String): Int? {
        return (map?.get(key) as? Number)?.toInt()
    }

    fun getLong(map: Map<String, Any?>?, key: String): Long? {
        return (map?.get(key) as? Number)?.toLong()
    }

    fun getString(map: Map<String, Any?>?, key: String): String? {
        return map?.get(key) as? String
    }
}
