/*
 * ORMLite row for one statistic event waiting to be uploaded. StatisticManager creates, updates,
 * queries and deletes these rows, and moves reportState between not reported, reporting and
 * failed.
 */
package cn.org.dalrifen.solterex.statistic

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * 记录统计事件
 */
@DatabaseTable(tableName = "report_event_tb")
class ReportEventTb {
    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    var id: Int = 0

    /**
     * 系统版本
     */
    @DatabaseField(columnName = "sysVersion")
    var sysVersion: String? = null
    /**
     * 用户id
     */
    @DatabaseField(columnName = "uid")
    var uid: Long = 0

    @DatabaseField(columnName = "guid")
    var guid: String? = null

    @DatabaseField(columnName = "version")
    var version: String? = null
    /**
     * 事件发生时间
     */
    @DatabaseField(columnName = "eventTime")
    var eventTime: Long = 0
    /**
     * 事件类型
     */
    @DatabaseField(columnName = "eventType")
    var eventType: Int = 0

    /**
     * 统计上报事件状态，0：初始化状态（未上报），1：上报中，2：上报失败
     */
    @DatabaseField(columnName = COLUMN_REPORT_STATE)
    var reportState: Int = 0

    /**
     * 事件名字
     */
    @DatabaseField(columnName = "eventName")
    var eventName: String? = null

    /**
     * 事件参数，json字符串
     */
    @DatabaseField(columnName = "eventAttribute")
    var eventAttribute: String? = null

    fun isReportFail(): Boolean {
        return reportState == STATE_REPORT_FAILED
    }

    /**
     * Besides setting the failed state, this also sets eventType to 1, so an event that failed
     * once is sent with eventType 1 on every later attempt.
     */
    fun setReportFail() {
        this.eventType = 1
        this.reportState = STATE_REPORT_FAILED
    }

    fun setReporting() {
        reportState = STATE_REPORTING
    }

    companion object {
        const val COLUMN_ID: String = "id"

        /**
         * This is public because queryPendingEvents filters out rows in this state; the column
         * names are constants for the same query builder.
         */
        const val STATE_REPORTING: Int = 1 //上报中
        const val COLUMN_REPORT_STATE: String = "reportState"

        private const val STATE_NOT_REPORTED = 0//初始化状态（未上报）
        private const val STATE_REPORT_FAILED = 2//上报失败
    }
}
