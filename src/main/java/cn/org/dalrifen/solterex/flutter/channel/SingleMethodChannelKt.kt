/*
 * Null-safe readers for Flutter's untyped argument maps: a null map, absent key or wrong type
 * gives null, and Numbers are narrowed, so 3.9 gives getInt 3.
 */
@file:JvmName("SingleMethodChannelKt")

package cn.org.dalrifen.solterex.flutter.channel

fun getString(map: Map<String, Any?>?, key: String): String? {
    map ?: return null
    return map[key] as? String
}

fun getLong(map: Map<String, Any?>?, key: String): Long? {
    map ?: return null
    return (map[key] as? Number)?.toLong()
}

fun getInt(map: Map<String, Any?>?, key: String): Int? {
    map ?: return null
    return (map[key] as? Number)?.toInt()
}

fun getBoolean(map: Map<String, Any?>?, key: String): Boolean? {
    map ?: return null
    return map[key] as? Boolean
}
