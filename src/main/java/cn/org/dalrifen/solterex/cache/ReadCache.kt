/*
 * Reads a cached JSON string by key and converts it to the given type, logging how long the read
 * took in milliseconds.
 */
package cn.org.dalrifen.solterex.cache

import android.os.SystemClock
import cn.org.dalrifen.solterex.utils.JsonUtil
import cn.org.dalrifen.solterex.utils.LogUtils
import java.lang.reflect.Type

object ReadCache {
    fun <T> readCache(aCache: ACache, key: String, type: Type): T? {
        val start: Long = SystemClock.elapsedRealtime()
        val data: T? = JsonUtil.json2Object(aCache.getAsString(key), type) as T?
        if (data == null) {
            // A null result removes the key, so later reads do not keep hitting that entry.
            aCache.remove(key)
        }
        val stop: Long = SystemClock.elapsedRealtime()
        LogUtils.log("tyf", "$key 读取缓存耗时：${stop - start} 毫秒")
        return data
    }
}
