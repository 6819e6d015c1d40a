/*
 * ORMLite row for one queued analytics event, holding device and app details, the event time, a
 * JSON attribute string and upload bookkeeping. reportState moves between three codes as
 * ReportUploader claims, releases and retries rows, and markSent and markRetrying are the only
 * setters for it here.
 */
package app.report

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = ReportEvent.TABLE_NAME)
class ReportEvent {
    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    var id = 0

    @DatabaseField(columnName = "sysVersion")
    var sysVersion: String? = null

    @DatabaseField(columnName = "uid")
    var uid: Long = 0

    @DatabaseField(columnName = "guid")
    var guid: String? = null

    @DatabaseField(columnName = "version")
    var version: String? = null

    @DatabaseField(columnName = COLUMN_EVENT_TIME)
    var eventTime: Long = 0

    // 失败上报次数
    @DatabaseField(columnName = COLUMN_RETRY_COUNT)
    var retryCount = 0

    // 上传类型
    @DatabaseField(columnName = "eventType")
    var eventType = 0

    // 上报状态
    @DatabaseField(columnName = COLUMN_REPORT_STATE)
    var reportState = 0

    @DatabaseField(columnName = "eventName")
    var eventName: String? = null

    // 事件主体（json格式）
    @DatabaseField(columnName = COLUMN_EVENT_ATTRIBUTE)
    var eventAttribute: String? = null

    /**
     * True only in STATE_RETRYING (2); rows in STATE_NEW or STATE_DONE both read as false.
     */
    val isReported: Boolean
        get() = reportState == STATE_RETRYING

    /**
     * Sets eventType to 1 and the state to STATE_RETRYING, which the uploader's pending query
     * still picks up.
     */
    fun markSent() {
        eventType = 1
        reportState = STATE_RETRYING
    }

    /**
     * Moves the row to STATE_DONE, the one state the uploader's pending query excludes.
     */
    fun markRetrying() {
        reportState = STATE_DONE
    }

    companion object {
        const val TABLE_NAME = "report_event_tb"
        const val COLUMN_ID = "id"
        const val COLUMN_EVENT_TIME = "eventTime"
        const val COLUMN_RETRY_COUNT = "retryCount"
        const val COLUMN_EVENT_ATTRIBUTE = "eventAttribute"
        const val COLUMN_REPORT_STATE = "reportState"
        const val STATE_NEW = 0
        const val STATE_DONE = 1
        const val STATE_RETRYING = 2
    }
}
