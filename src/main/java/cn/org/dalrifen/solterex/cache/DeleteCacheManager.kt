/*
 * Deletes expired TCache rows and their files, then sets a timer for the next expiry. Constructing
 * the manager starts the first pass. Each pass runs on the io scheduler and removes rows whose
 * expired_time, in seconds, is at or before now. Its onNext then schedules the following pass, so
 * passes chain one after another.
 */
package cn.org.dalrifen.solterex.cache

import cn.org.dalrifen.solterex.engine.bean.TCache
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit

class DeleteCacheManager {
    private val expiredTimeColumn = "expired_time"
    /**
     * Data access object for TCache rows keyed by Long, used by both the cleanup pass and the
     * scheduling query.
     */
    private val dao = DBhelper.getHelper().get<TCache, Long>(TCache::class.java)

    init {
        startCleanup()
    }

    private fun startCleanup() {
        // 使用独立线程来删除过期缓存，避免阻塞主线程
        Observable.create<Any?> { emitter: ObservableEmitter<Any?> ->
            val list =
                dao.queryBuilder().where().le(
                    expiredTimeColumn,
                    System.currentTimeMillis() / 1000
                ).query()
            if (list != null) {
                for (cache in list) {
                    var delete = true
                    // A row without a path has no file, so delete stays true and only the row is
                    // removed.
                    if (cache.path != null) {
                        val file = File(cache.path!!)
                        if (file.exists()) {
                            // If the file cannot be removed, the row is kept, so a later pass
                            // tries again.
                            delete = file.delete()
                        }
                    }
                    if (delete) {
                        dao.delete(cache)
                    }
                }
            }
            // Emits a single item, and this onNext is what triggers scheduleNextCleanup. If the
            // query throws, onError is empty and no further pass is scheduled.
            emitter.onNext(Any())
        }
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<Any?> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: Any) {
                    scheduleNextCleanup()
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    private fun scheduleNextCleanup() {
        // Ascending order on expired_time, filtered to values after now, picks the soonest future
        // expiry.
        val cache: TCache? = dao.queryBuilder().orderBy(expiredTimeColumn, true).where()
            .gt(expiredTimeColumn, System.currentTimeMillis() / 1000).queryForFirst()
        var nextCleanupDelaySec: Long
        if (cache != null) {
            val expiredTime: Long = cache.expiredTime
            // Example: now is 1000 s and expiredTime is 4600, giving a delay of 3600 s.
            nextCleanupDelaySec = expiredTime - System.currentTimeMillis() / 1000
            // A delay above 86400 s schedules nothing, so no further pass runs from this instance.
            if (nextCleanupDelaySec in 1..86400) {
                // The timer calls startCleanup, which starts a fresh pass on the io scheduler.
                Observable.timer(nextCleanupDelaySec, TimeUnit.SECONDS)
                    .subscribe { this.startCleanup() }
            }
        }
    }
}
