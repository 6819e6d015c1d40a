/*
 * Casts away the map's variance so getOrDefault and value-matched remove accept plain keys and
 * values.
 */
package app.util.collections

inline fun <K, V> Map<out K, V>.getOrDefaultValue(key: K, defaultValue: V) = (this as Map<K, V>).getOrDefault(key, defaultValue)

inline fun <K, V> MutableMap<out K, out V>.removeEntry(key: K, value: V) = (this as MutableMap<K, V>).remove(key, value)
