/*
 * Maps one scan-history row to the ScanHistory table through ORMLite annotations, keeping column
 * names as constants for queries. itemType has no DatabaseField annotation, so it is never stored
 * and only marks a list row as title or normal.
 */
package cn.org.dalrifen.solterex.search.bean

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * 条形码或二维码扫描记录
 */
@DatabaseTable(tableName = "ScanHistory")
open class ScanHistoryBean(val itemType:Int=ITEM_TYPE_NORMAL) {

    companion object {
        /**
         * 列表项顶部文本
         */
        const val ITEM_TYPE_TITLE = 1

        /**
         * 列表项子项
         */
        const val ITEM_TYPE_NORMAL = 2

        const val COLUMN_CONTENT_ID = "contentId"

        const val COLUMN_CONTENT_TITLE = "contentTitle"

        const val COLUMN_CONTENT_TYPE = "contentType"

        const val COLUMN_EXTRA = "extra"

        const val COLUMN_UID = "uid"

        const val COLUMN_UPDATE_TIME = "updateTime"

        const val COLUMN_SEARCH_TYPE = "searchType"
    }

    /**
     * generatedId lets the database assign _id on insert.
     */
    @DatabaseField(columnName = "_id", generatedId = true)
    var _id: Long = 0

    @DatabaseField(columnName = COLUMN_CONTENT_ID)
    var contentId: Long = 0

    @DatabaseField(columnName = COLUMN_CONTENT_TITLE)
    var contentTitle: String? = null

    @DatabaseField(columnName = COLUMN_CONTENT_TYPE)
    var contentType: Int = 0

    @DatabaseField(columnName = COLUMN_EXTRA)
    var extra: String? = null

    /**
     * 医生UID
     */
    @DatabaseField(columnName = COLUMN_UID)
    var uid: Long = 0

    @DatabaseField(columnName = COLUMN_UPDATE_TIME)
    var updateTime: Long = 0

    /**
     * Stays -1 until a caller sets a search type.
     */
    @DatabaseField(columnName = COLUMN_SEARCH_TYPE)
    var searchType = -1

    /**
     * Two records are equal when contentId, contentType and searchType match, even if _id, uid,
     * updateTime or itemType differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ScanHistoryBean) {
            return contentId == other.contentId && contentType == other.contentType && searchType == other.searchType
        }
        return super.equals(other)
    }

    /**
     * Hashes the same three fields as equals, so equal records hash alike.
     */
    override fun hashCode(): Int {
        var result = contentType
        result = 31 * result + contentId.hashCode()
        result = 31 * result + searchType
        return result
    }
}
