package cn.org.dalrifen.compliancelib.cache

import android.content.Context
import android.content.SharedPreferences

import cn.org.dalrifen.compliancelib.log.L

/**
 * Api缓存工具对象
 *
 * 内存 cacheMap 与 SharedPreferences 两级缓存
 */

object CacheApiUtil {
  /**
   * Stays null until init runs; before that, reads return null and writes are silently dropped, so
   * only the in-memory map holds values.
   */
  private var preferences: SharedPreferences? = null
  private val cacheMap = mutableMapOf<String, String>()
  private fun readPref(key: String, defValue: String?): String? {
    return preferences?.getString(key, defValue)
  }

  private fun writePref(key: String, list: String) {
    preferences?.edit()?.putString(key, list)?.apply()
  }

  /**
   * 获取缓存的值
   *
   * @return String
   * 如果从cacheMap 缓存对象为空 会读取 prefences再尝试一次根据name获取value
   *
   */
  @JvmStatic
  fun getCacheApi(name: String, defaultValue: String? = null): String? {
    // A cached value wins over defaultValue; a miss falls back to preferences, and only a non-null
    // result is kept in memory, so a default is never cached.
    return cacheMap[name] ?: let {
      val apiTokenRead: String? = readPref(name, defaultValue)
      if (apiTokenRead != null) {
        cacheMap[name] = apiTokenRead
      }
      L.d("缓存中获取的： $name=$apiTokenRead")
      apiTokenRead
    }
  }

  /**
   * 初始化 prefences
   *
   * @param context: Context
   * @return Unit
   */
  @JvmStatic
  fun init(context: Context) {
    preferences = context.getSharedPreferences("spCompliance", Context.MODE_PRIVATE)
  }

  /**
   * 缓存值
   * @param name 键
   * @param value 值
   * @return Unit:
   */
  @JvmStatic
  fun putCacheApi(name: String, value: String) {
    // The memory map is updated even when preferences are not yet initialised.
    cacheMap[name] = value
    writePref(name, value)
  }
}
