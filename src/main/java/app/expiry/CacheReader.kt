package app.expiry

import android.os.SystemClock
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import java.lang.reflect.Type

object CacheReader {

  /**
   * An entry that parses to null is removed so the same unreadable data is not read again.
   */
  fun <T> readCache(aCache: DataCache, key: String, type: Type): T? {
    val start = SystemClock.elapsedRealtime()
    val s = aCache.getAsString(key)
    val result: T? = JsonUtils.fromJsonWithType(s, type)
    if (result == null) {
      aCache.remove(key)
    }

    LogUtils.i("jdoe", "$key 读取缓存耗时：${SystemClock.elapsedRealtime() - start} 毫秒")

    return result
  }

}
