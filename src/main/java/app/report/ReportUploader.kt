/*
 * Persists analytics events to a local ORMLite table and uploads them in batches of up to 20.
 * trackEvent posts to a dedicated "report" handler thread, which inserts the row and calls
 * triggerUpload; uploadBatch then claims pending rows by setting them to STATE_DONE and hands them
 * to sendBatch. The server response settles each batch: success deletes it and looks for the next
 * one at once, while failure releases, retries or drops the rows, stamps lastUploadTime and arms a
 * three-minute timer on the handler. lastUploadTime is the throttle shared between the network
 * callbacks and uploadBatch, and postInitialize releases rows left claimed by an earlier process
 * before its first upload.
 */
package app.report

import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.text.format.DateUtils
import app.database2.DatabaseHelper
import app.device.ApiResponse
import app.device.DeviceIdHelper
import api.ApiClient
import app.presenter.ApiObserver
import thread.ThreadUtils
import cn.org.dalrifen.solterex.statistic.StatisticBody
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import com.j256.ormlite.dao.Dao
import java.math.BigDecimal
import java.sql.SQLException
import java.util.ArrayList
import java.util.HashMap
import io.reactivex.schedulers.Schedulers

class ReportUploader : Runnable {
    /**
     * Created on first use from the shared DatabaseHelper; every read and write below goes through
     * this one DAO.
     */
    @get:JvmName("lazyDao")
    private val dao: Dao<ReportEvent, Long> by lazy {
        createDao()
    }
    /**
     * Backed by one HandlerThread started on first access, so posted inserts and timer runs
     * execute one at a time in posting order.
     */
    private val handler: Handler by lazy {
        createHandler()
    }

    /**
     * Time of the last failed send, with 0 meaning no throttle; written from the network callback
     * and read inside uploadBatch, hence volatile.
     */
    @Volatile
    private var lastUploadTime: Long = 0
    fun postInitialize() {
        getUploadHandler().post { initialize(this) }
    }

    fun trackEvent(eventName: String, map: HashMap<String, Any>?) {
        // Blank names such as "" or "  " are dropped before anything is stored.
        if (eventName.isBlank()) return
        getUploadHandler().post {
            trackEventAsync(this, eventName, map)
        }
    }

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ReportUploader()
        }

        fun getInstance(): ReportUploader {
            return instance
        }

        private fun uploadBatch(uploader: ReportUploader) {
            // Locking on the uploader stops two concurrent triggers from claiming the same rows.
            synchronized(uploader) {
            // Example: a failure at t=0 s blocks every trigger until t=180 s, when the timer armed
            // by scheduleNextUpload fires and passes this check.
            if ((uploader.lastUploadTime == 0L) || (System.currentTimeMillis() - uploader.lastUploadTime) >= DateUtils.MINUTE_IN_MILLIS * 3) {
                val records = uploader.queryPendingBatch()
                // Each row is claimed as STATE_DONE before sending, which keeps it out of the next
                // queryPendingBatch while the request is in flight.
                records.forEach {
                    it.markRetrying()
                    uploader.dao.update(it)
                }
                // With nothing pending, the three-minute timer is armed so the queue is polled
                // again.
                if (records.isEmpty()) {
                    uploader.scheduleNextUpload()
                    return
                }
                uploader.sendBatch(records)
            }
            }
        }

        private fun initialize(uploader: ReportUploader) {
            // Rows a previous process left in STATE_DONE go back to STATE_RETRYING first, so the
            // upload started after pruning can pick them up.
            uploader.markAllUnreported()
            uploader.deleteExpiredRecords()
            uploader.triggerUpload()
        }
        private fun trackEventAsync(uploader: ReportUploader, eventName: String, map: HashMap<String, Any>?) {
            // The row is committed before triggerUpload, so the new event can be part of the batch
            // it starts.
            uploader.insertEvent(eventName, map)
            uploader.triggerUpload()
        }

        private fun createDao(): Dao<ReportEvent, Long> {
            return DatabaseHelper.getInstance().getCachedDao(ReportEvent::class.java)
        }

        private fun createHandler(): Handler {
            val thread = HandlerThread("report")
            thread.start()
            return Handler(thread.looper)
        }
    }


    fun triggerUpload() {
        // Runs uploadBatch through ThreadUtils.runAsync instead of on the calling thread; this is
        // also what the delayed timer ends up invoking via run().
        ThreadUtils.runAsync({
            uploadBatch(this)
        })
    }


    /**
     * The batch list holds the same objects claimed in uploadBatch, so the updates below overwrite
     * their STATE_DONE claim.
     */
    fun sendBatch(batch: List<ReportEvent>) {
        ApiClient.getInstance().getQueryService().reportStatistic(StatisticBody(buildPayload(batch)))
            .subscribeOn(Schedulers.io()).subscribe(object : ApiObserver<ApiResponse>() {
                override fun onFailure(msg: String, code: Int) {
                    when (code) {
                        // Code 10001 puts the rows back to STATE_RETRYING without counting a
                        // retry, so they are resent later unchanged.
                        ApiObserver.CODE_10001 -> markSent(batch)
                        // 10002 and any 5xx count as a failed attempt; every other code deletes
                        // the batch outright.
                        ApiObserver.CODE_10002 -> retryFailed(batch)
                        else -> if (code in 500..599) {
                            retryFailed(batch)
                        } else {
                            deleteRecords(batch)
                        }
                    }
                    // Any failure starts the three-minute throttle, prunes old and excess rows and
                    // arms the timer for the next try.
                    lastUploadTime = System.currentTimeMillis()
                    deleteExpiredRecords()
                    scheduleNextUpload()
                }

                override fun onSuccess(response: ApiResponse) {
                    // Success clears the throttle and posts another trigger, so a backlog drains
                    // batch after batch without waiting for the timer.
                    lastUploadTime = 0
                    deleteRecords(batch)
                    getUploadHandler().post {
                        triggerUpload()
                    }
                }
            })
    }


    override fun run() {
        triggerUpload()
    }

    fun getUploadHandler(): Handler {
        return handler
    }

    fun getDao(): Dao<ReportEvent, Long> {
        return dao
    }

    fun scheduleNextUpload() {
        // Removing first keeps at most one pending timer, however often this is called.
        getUploadHandler().removeCallbacks(this)
        getUploadHandler().postDelayed(this, DateUtils.MINUTE_IN_MILLIS * 3)
    }

    fun markAllUnreported() {
        // Every row not already in STATE_RETRYING is moved into it, including rows claimed as
        // STATE_DONE by a send that never finished.
        val allRecords = getDao().queryForAll()
        markSent(allRecords)
    }

    fun markSent(records: List<ReportEvent>?) {
        if (records != null) {
            for (record in records) {
                // Rows already in STATE_RETRYING are skipped, so no redundant update is written.
                if (!record.isReported) {
                    record.markSent()
                    getDao().update(record)
                }
            }
        }
    }

    fun queryPendingBatch(): List<ReportEvent> {
        // Up to 20 rows not in STATE_DONE, highest id first, so the newest events go out before
        // older ones.
        return getDao().queryBuilder().orderBy(ReportEvent.COLUMN_ID, false).limit(20L).where()
            .ne(ReportEvent.COLUMN_REPORT_STATE, ReportEvent.STATE_DONE).query()
    }

    private fun buildPayload(batch: List<ReportEvent>): List<Map<String, Any>> {
        val payload = ArrayList<Map<String, Any>>()
        for (record in batch) {
            val eventName = record.eventName
            // Records with a null or empty eventName are left out of the payload, yet sendBatch
            // still deletes them with the rest of the batch on success.
            if (eventName != null && eventName.isNotEmpty()) {
                val body = HashMap<String, Any?>()
                // Fixed fields go in first, so attribute keys with the same name, such as uid,
                // overwrite them in the loop below.
                body["uid"] = record.uid
                body["guid"] = record.guid
                body["version"] = record.version
                body["sysVersion"] = record.sysVersion
                body["eventTime"] = record.eventTime
                body["eventType"] = record.eventType
                val eventAttribute = record.eventAttribute
                val parsed = if (eventAttribute != null && eventAttribute.isNotEmpty()) {
                    try {
                        // Gson reads JSON numbers into an untyped map as Double; unparseable JSON
                        // is logged and the event is sent without attributes.
                        JsonUtils.gson.fromJson(
                            eventAttribute,
                            HashMap::class.java
                        ) as HashMap<String, Any?>?
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                if (parsed != null) {
                    for ((key, value) in parsed) {
                        // Whole-number doubles from JSON are sent as longs
                        if (value is Double) {
                            val bigDecimal = BigDecimal.valueOf(value.toDouble())
                            // Example: 3.0 minus its integer part 3 is zero, so 3L is sent; 2.5
                            // leaves 0.5 and stays a Double.
                            if (bigDecimal.subtract(BigDecimal(bigDecimal.toBigInteger())).compareTo(
                                    BigDecimal.ZERO
                                ) == 0
                            ) {
                                body[key] = value.toDouble().toLong()
                                continue
                            }
                        }
                        body[key] = value
                    }
                }
                // One entry per event, holding its name and the merged body map.
                payload.add(mapOf("eventName" to eventName, "body" to body))
            }
        }
        return payload
    }

    fun deleteRecords(batch: List<ReportEvent>) {
        for (record in batch) {
            getDao().delete(record)
        }
    }

    fun retryFailed(batch: List<ReportEvent>?) {
        if (batch != null) {
            for (record in batch) {
                // A row is deleted once its count passes 10, that is on its 11th failed send;
                // otherwise it returns to STATE_RETRYING for a later batch.
                record.retryCount = record.retryCount + 1
                if (record.retryCount > 10) {
                    getDao().delete(record)
                } else {
                    record.markSent()
                    getDao().update(record)
                }
            }
        }
    }

    /**
     * Applies two limits: rows whose eventTime is over seven days old (7 × 86,400,000 ms) are
     * deleted, then the table is capped at 2000 rows by deleting the lowest ids first.
     */
    fun deleteExpiredRecords() {
        try {
            val builder = getDao().deleteBuilder()
            builder.where().lt(
                ReportEvent.COLUMN_EVENT_TIME,
                System.currentTimeMillis() - 86400000L * 7L
            )
            builder.delete()
            // Example: 2600 rows give an excess of 600, removed as 500 and then 100 in two
            // statements.
            var excessCount = getDao().countOf() - 2000
            if (excessCount > 0) {
                while (excessCount > 0) {
                    val batchSize = Math.min(excessCount, 500L)
                    val deleted = getDao().executeRaw(
                        "DELETE FROM report_event_tb WHERE id IN (SELECT id FROM report_event_tb ORDER BY id ASC LIMIT ?)",
                        batchSize.toString()
                    )
                    // Stops when a statement removes nothing, so an excess that cannot be reached
                    // does not loop forever.
                    if (deleted <= 0) {
                        break
                    }
                    excessCount -= deleted.toLong()
                }
            }
        } catch (e: SQLException) {
            // SQL errors are only logged, and callers carry on as if pruning had finished.
            LogUtils.d(e)
        }
    }

    fun insertEvent(eventName: String, map: HashMap<String, Any>?) {
        val dao = getDao()
        // New rows keep the defaults STATE_NEW, retryCount 0 and eventType 0, and get their id
        // from the database.
        val record = ReportEvent()
        record.uid = DeviceIdHelper.getUid()
        record.guid = DeviceIdHelper.getGuid()
        record.version = "8.8.4"
        record.sysVersion = Build.VERSION.RELEASE
        record.eventTime = System.currentTimeMillis()
        record.eventName = eventName
        // Attributes are stored as a JSON string and parsed back into a map only when a batch is
        // built.
        record.eventAttribute = JsonUtils.toJson(map)
        dao.create(record)
    }
}
