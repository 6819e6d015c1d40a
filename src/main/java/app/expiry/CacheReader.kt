/*
 * Reads a cached JSON string by key, parses it into the given type and logs how long the read
 * took.
 */
package app.expiry

import android.os.SystemClock
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import java.lang.reflect.Type

object CacheReader {

  fun <T> readCache(cache: DataCache, key: String, type: Type): T? {
    val start = SystemClock.elapsedRealtime()
    val json = cache.getAsString(key)
    val result: T? = JsonUtils.fromJsonWithType(json, type)
    // A null parse result evicts the key from the cache.
    if (result == null) {
      cache.remove(key)
    }

    LogUtils.i("jdoe", "$key 读取缓存耗时：${SystemClock.elapsedRealtime() - start} 毫秒")

    return result
  }

}
