/*
 * Deletes cached files whose database entries have expired, then schedules the next pass for the
 * soonest upcoming expiry. Construction starts a cleanup on the IO scheduler. When it emits, the
 * companion calls scheduleNextExpiry, which sets a timer whose tick calls startCleanup again, so
 * passes chain themselves while the next expiry falls within a day. Expiry times are compared in
 * seconds since the epoch.
 */
package app.expiry

import app.database2.DatabaseHelper
import app.model.CacheEntry
import com.j256.ormlite.dao.Dao
import io.reactivex.disposables.Disposable
import io.reactivex.Observer
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit

class ExpiredFileCleaner {

    private val dao: Dao<CacheEntry, Long> = DatabaseHelper.getInstance().getCachedDao(CacheEntry::class.java)
    private val expiredColumn = "expired_time"

    init {
        startCleanup()
    }

    private fun startCleanup() {
        Observable.create<Any> {
            // Rows whose expiry is at or before the current second count as expired.
            val list = dao.queryBuilder()
                    .where()
                    .le(expiredColumn, System.currentTimeMillis() / 1000)
                    .query()

            list?.forEach {
                val path = it.path
                // An entry with no path, or whose file is already gone, counts as deleted.
                // Otherwise the row stays unless File.delete succeeds, so it is tried again on a
                // later pass.
                val deleted = if (path.isNullOrEmpty()) true else {
                    val f = File(path)
                    if (!f.exists()) true  else {
                        f.delete()
                    }
                }

                if (deleted) {
                    dao.delete(it)
                }
            }

            it.onNext(Any())
        }
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<Any> {
                    // the subscription is never cancelled, so the handle is not kept
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onNext(t: Any) {
                        Companion.onCleanupFinished(this@ExpiredFileCleaner)
                    }

                })
    }

    private fun scheduleNextExpiry() {
        val entry = dao.queryBuilder()
                .orderBy(expiredColumn, true)
                .where()
                .gt(expiredColumn, System.currentTimeMillis() / 1000)
                .queryForFirst() ?: return

        val delay = entry.expiredTime - System.currentTimeMillis() / 1000

        // Only expiries within the next 24 hours get a timer; for example, an entry expiring 90000
        // seconds from now sets none.
        if (delay <= 0 || delay > 24 * 3600) {
            return
        }

        Observable.timer(delay, TimeUnit.SECONDS)
                .subscribe {
                    Companion.rescheduleCheck(this@ExpiredFileCleaner, it)
                }
    }

    companion object {
        private fun onCleanupFinished(cleaner: ExpiredFileCleaner) {
            cleaner.scheduleNextExpiry()
        }

        private fun rescheduleCheck(cleaner: ExpiredFileCleaner, tick: Long?) {
            cleaner.startCleanup()
        }

    }
}
