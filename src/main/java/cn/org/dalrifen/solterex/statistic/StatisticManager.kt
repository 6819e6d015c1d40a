/*
 * Queues statistic events in a local ORMLite table and uploads them in batches. Work posted to one
 * background HandlerThread runs in order: submit saves a row and then tries a batch, and each
 * batch marks up to 20 rows as reporting before sending them. A successful upload deletes those
 * rows and immediately tries the next batch. A failure marks them failed and retries after three
 * minutes, and so does finding nothing to send. startReportTask should run once at startup so that
 * rows left in the reporting state become sendable again.
 */
package cn.org.dalrifen.solterex.statistic

import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import cn.org.dalrifen.solterex.common.CommonHelper
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.BaseRequestHelper
import cn.org.dalrifen.solterex.network.base.BaseResult
import cn.org.dalrifen.solterex.network.rxjava.CallBackWrapper
import cn.org.dalrifen.solterex.utils.JsonUtil
import com.j256.ormlite.dao.Dao
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal

/**
 * 统计事件先存储在数据库中，再批量上报
 */
class StatisticManager private constructor() : Runnable {
    /**
     * The handler is created on first use, and every post goes to the same single looper, so
     * posted tasks run one at a time in posting order.
     */
    private val handlerLazy = lazy { createHandler() }
    private val handler: Handler
        get() = handlerLazy.value

    private val daoLazy = lazy { createDao() }
    private val dao: Dao<ReportEventTb, Long>
        get() = daoLazy.value

    /**
     * 开启第一个任务开始上报之前的数据
     */
    fun startReportTask() {
        handler.post { reportOnStart() }
    }

    /**
     * 保存事件并触发上报
     */
    fun submit(eventName: String, params: HashMap<String, Any>?) {
        // Blank names are dropped here, before any database write.
        if (eventName.isBlank()) {
            return
        }
        handler.post { saveAndReport(eventName, params) }
    }

    private fun reportOnStart() {
        // Marks every stored row failed that is not already failed, including rows stuck in the
        // reporting state after an interrupted upload. Without this step, queryPendingEvents would
        // exclude those rows forever.
        markAllReportFailed()
        reportPendingEvents()
    }


    /**
     * 每次都上报完成一个批次的信息
     */
    private fun reportPendingEvents() {
        CommonHelper.catchRun({ reportPendingBatch() })
    }

    /**
     * 保存信息到数据库，上报数据库里面的数据
     */
    private fun saveAndReport(eventName: String, params: HashMap<String, Any>?) {
        saveEvent(eventName, params)
        reportPendingEvents()
    }

    /**
     * 定时检测是否有未上传的数据，如果有上传最多20条
     */
    override fun run() {
        // This is the entry point for the delayed timer set in scheduleNextReport.
        reportPendingEvents()
    }

    /**
     * 3分钟后再次上报
     */
    private fun scheduleNextReport() {
        // Removing earlier posts of this Runnable keeps at most one timer pending, so repeated
        // empty batches or failures do not stack retries. 180000 ms is three minutes.
        handler.removeCallbacks(this)
        handler.postDelayed(this, 180000L)
    }

    /**
     * 组装对应的retrofit的body数据
     */
    private fun buildStatisticBodies(events: MutableList<ReportEventTb>): List<Map<String, Any>> {
        val bodies = ArrayList<Map<String, Any>>()
        for (eventTb in events) {
            val eventName = eventTb.eventName
            // Rows without a name are left out of the request, but they stay in events, so they
            // are still deleted on success or marked failed on error.
            if (eventName.isNullOrEmpty()) {
                continue
            }
            val bodyM = HashMap<String, Any?>()
            bodyM["uid"] = eventTb.uid
            bodyM["guid"] = eventTb.guid
            bodyM["version"] = eventTb.version
            bodyM["sysVersion"] = eventTb.sysVersion
            bodyM["eventTime"] = eventTb.eventTime
            bodyM["eventType"] = eventTb.eventType

            val eventAttribute = eventTb.eventAttribute
            if (!eventAttribute.isNullOrEmpty()) {
                @Suppress("UNCHECKED_CAST")
                val eventAttrMapList = try {
                    // Gson reads an untyped map with every JSON number as a Double, which is why
                    // whole numbers are converted back below.
                    JsonUtil.gson.fromJson(eventAttribute, HashMap::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                } as HashMap<String, Any?>?
                //设置参数，整数值的浮点数换成长整数，其他的不动
                eventAttrMapList?.forEach {
                    val value = it.value
                    if (value is Double) {
                        // For example, 3.0 has no fractional part and is sent as 3L, while 2.5
                        // stays a Double; other value types are copied unchanged. Parameters share
                        // bodyM with the fixed fields, so a parameter named uid or eventTime
                        // replaces that field.
                        val integerPart = BigDecimal.valueOf(value)
                        if (integerPart
                                .subtract(BigDecimal(integerPart.toBigInteger())).compareTo(BigDecimal.ZERO) == 0
                        ) {
                            bodyM[it.key] = value.toLong()
                        } else {
                            bodyM[it.key] = value
                        }
                    } else {
                        bodyM[it.key] = value
                    }
                }
            }

            bodies.add(mapOf(
                          "eventName" to eventName,
                            "body" to bodyM
                        ))
        }
        return bodies
    }

    /**
     * 每次上报最多20条不在上报中的数据，没有数据时等待下次定时上报
     */
    private fun reportPendingBatch() {
        // Rows are flagged as reporting and saved before the upload starts, so a batch triggered
        // meanwhile by submit skips them instead of sending duplicates.
        val pendingEvents = queryPendingEvents()
        pendingEvents.onEach {
            it.setReporting()
            dao.update(it)
        }
        // With nothing pending, polling resumes through the three-minute timer.
        if (pendingEvents.isEmpty()) {
            scheduleNextReport()
            return
        }

        uploadEvents(pendingEvents)
    }

    private fun uploadEvents(events: MutableList<ReportEventTb>) {
        ApiManager.getInstance().ktServiceV3
            .statistic(StatisticBody(buildStatisticBodies(events)))
            .subscribeOn(Schedulers.io())
            .subscribe(object : CallBackWrapper<BaseResult>() {
                override fun onError(msg: String, errorCode: Int) {
                    // Failed rows stay in the table. Because they are no longer in the reporting
                    // state, the next batch picks them up again.
                    markReportFailed(events)
                    scheduleNextReport()
                }

                override fun onSuccess(t: BaseResult) {
                    deleteRecords(events)
                    // Posting back to the handler runs the next batch on the report thread, and
                    // this repeats until a query returns no rows.
                    handler.post { reportPendingEvents() }
                }
            })
    }

    private fun queryPendingEvents(): MutableList<ReportEventTb> {
        // Returns the newest rows first by id, at most 20, in any state except reporting, so both
        // failed and never-sent rows are eligible.
        return dao.queryBuilder()
            .orderBy(ReportEventTb.COLUMN_ID, false)
            .limit(20L)
            .where()
            .ne(ReportEventTb.COLUMN_REPORT_STATE, ReportEventTb.STATE_REPORTING)
            .query()
    }

    private fun deleteRecords(events: MutableList<ReportEventTb>) {
        events.onEach { dao.delete(it) }
    }

    private fun markReportFailed(events: MutableList<ReportEventTb>?) {
        //未标记失败的置为上报失败
        events?.onEach {
            // Rows that are already failed are skipped, so they are not updated again.
            if (!it.isReportFail()) {
                it.setReportFail()
                dao.update(it)
            }
        }
    }

    private fun markAllReportFailed() {
        // If queryForAll returns null, nothing is marked.
        markReportFailed(dao.queryForAll() ?: return)
    }


    private fun saveEvent(eventName: String, params: HashMap<String, Any>?) {
        val eventTb = ReportEventTb()
        eventTb.uid = BaseRequestHelper.getUID()
        eventTb.guid = BaseRequestHelper.getGUID()
        // The recorded app version is this literal string, not a value read from the installed
        // build.
        eventTb.version = "8.6.6"
        eventTb.eventName = eventName
        eventTb.sysVersion = Build.VERSION.RELEASE
        // Params are stored as a JSON string and parsed again in buildStatisticBodies when the row
        // is sent.
        eventTb.eventAttribute = JsonUtil.object2Json(params)
        eventTb.eventTime = System.currentTimeMillis()
        dao.create(eventTb)
    }

    companion object {
        /**
         * Synchronized lazy initialization gives a single instance even if several threads request
         * it first.
         */
        private val instanceLazy =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { StatisticManager() }

        fun getInstance(): StatisticManager {
            return instanceLazy.value
        }

        @Suppress("UNCHECKED_CAST")
        private fun createDao(): Dao<ReportEventTb, Long> {
            return DBhelper.getHelper().get<ReportEventTb, Long>(ReportEventTb::class.java)
        }

        private fun createHandler(): Handler {
            // The thread is started before its looper is read. No code here ever quits it, so it
            // lives as long as the process.
            return HandlerThread("report")
                .apply { start() }
                .let { Handler(it.looper) }
        }
    }
}
