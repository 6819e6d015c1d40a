/*
 * Prefetches detail responses into a named ACache store. cache() checks the store first; otherwise
 * it starts the subclass's getApi request on the io scheduler and writes the result body with
 * maxCacheTime. The item's state tracks progress: 0 is idle, 1 is a request in flight and 2 is
 * cached.
 */
package cn.org.dalrifen.solterex.cache.detail

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.cache.ACache
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import app.cache.CacheStateHolder
import java.io.Serializable

/**
 * 所有详解类接口缓存的基类
 *
 * @param <T> 具体接口的数据类
 */
abstract class DetailCache<T : Serializable, K : Any>(  // 缓存文件名称
    private val cacheName: String, // 缓存时长
    var maxCacheTime: Int = -1
) {
    private var aCache: ACache

    init {
        // Opens the store by cacheName, so subclasses that pass the same name share entries.
        aCache = ACache.get(DSApplication.mCtx, cacheName)
    }

    fun cache(k: K, cacheKey: String) {
        if (aCache.hasCache(cacheKey)) {
            k.state = 2
        } else if (k.state == 0) {
            k.state = 1
            getApi(k).subscribeOn(Schedulers.io()).subscribe(object :
                FlagCallbackWrapper<Result<T>>(0) {

                override fun onSuccess(result: Result<T>) {
                    aCache.put(cacheKey, result.body, maxCacheTime)
                    k.state = 2
                }

                override fun onError(msg: String, code: Int) {
                    // Resetting to 0 lets the next cache() call retry.
                    k.state = 0
                    super.onError(msg, code)
                }
            })
        }
    }

    /**
     * 具体缓存接口由子类实现
     */
    protected abstract fun getApi(k: K): Observable<Result<T>>

    /**
     * The cache state of an item: items implement either [CacheStateHolder] (Kotlin beans) or
     * [ICacheState] (Java and drug beans); anything else reads as 0 and ignores writes.
     */
    private var K.state: Int
        get() = when (this) {
            is CacheStateHolder -> cacheState
            is ICacheState -> getCacheState()
            else -> 0
        }
        set(value) {
            when (this) {
                is CacheStateHolder -> cacheState = value
                is ICacheState -> setCacheState(value)
            }
        }
}
