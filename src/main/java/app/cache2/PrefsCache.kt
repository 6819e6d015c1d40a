/*
 * Keeps string settings in a memory map in front of a private SharedPreferences file, so repeated
 * reads skip the preferences lookup; init must run first, or reads return null and writes reach
 * only the map.
 */
package app.cache2

import android.content.Context
import android.content.SharedPreferences
import logging.DebugLog

internal object PrefsCache {
    private val cache = mutableMapOf<String, String>()
    private var prefs: SharedPreferences? = null

    @JvmStatic
    fun init(context: Context) {
        prefs = context.getSharedPreferences("spCompliance", Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun getCached(name: String, default: String? = null): String? {
        cache[name]?.let { return it }

        // On a miss the stored value, or the caller's default when the key is absent, is
        // memorized, so a later call with a different default still gets the first one.
        return readPref(name, default)
            .also { result ->
                result?.let { cache[name] = it }
                DebugLog.log("缓存中获取的： $name=$result")
            }
    }

    @JvmStatic
    fun putCached(name: String, value: String) {
        cache[name] = value
        writePref(name, value)
    }

    private fun readPref(
        name: String,
        default: String?,
    ): String? {
        return prefs?.getString(name, default)
    }

    private fun writePref(name: String, value: String): Unit? {
        return prefs?.edit()?.putString(name, value)?.apply()
    }
}
