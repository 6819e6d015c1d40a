/*
 * Prefetches one server response per cache key into a named DataCache; subclasses only supply the
 * request for a key holder. The holder's cacheState tracks progress, so repeated calls for a
 * holder start no new request while one is running.
 */
package app.cache

import app.device.ApiResponse2
import app.expiry.DataCache
import app.presenter.ApiCallback
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import cn.org.dalrifen.solterex.DSApplication
import java.io.Serializable

abstract class ResponseCache<T : Serializable, in K : CacheStateHolder>(private val cacheName: String, var expirySeconds: Int = -1) {

    private var cache: DataCache = DataCache.get(DSApplication.appContext, cacheName)

    abstract fun request(k: K): Observable<ApiResponse2<T>>

    // Cache states: 0 = not cached, 1 = request running, 2 = cached
    fun loadWithCache(k: K, cacheKey: String) {
        if (cache.contains(cacheKey)) {
            k.cacheState = 2
        } else {
            // A holder in state 1 already has a request running, so nothing is sent again; a
            // failure resets it to 0 so the next call retries.
            if (k.cacheState == 0) {
                k.cacheState = 1
                request(k).subscribeOn(Schedulers.io()).subscribe(object : ApiCallback<ApiResponse2<T>>(0) {
                    override fun onSuccess(response: ApiResponse2<T>) {
                            cache.put(cacheKey, response.body, expirySeconds);
                        k.cacheState = 2
                    }

                    override fun onFailure(msg: String, code: Int) {
                        k.cacheState = 0
                        super.onFailure(msg, code)
                    }
                })
            }
        }
    }

}
