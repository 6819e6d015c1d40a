/*
 * Maps one scan history row to the ScanHistory table through ORMLite annotations. Column names are
 * kept as constants so queries can refer to them. itemType is a constructor value without a column
 * annotation, so it is not persisted. Equality and hashing use only content id, content type and
 * search type.
 */
package cn.org.dalrifen.solterex.search.bean

import android.provider.BaseColumns

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "ScanHistory")
open class ScanHistory(val itemType: Int = ITEM_TYPE_NORMAL) {

    companion object {

        // column name
        const val COLUMN_CONTENT_ID = "contentId"
        const val COLUMN_CONTENT_TITLE = "contentTitle"
        const val COLUMN_CONTENT_TYPE = "contentType"
        const val COLUMN_EXTRA = "extra"
        const val COLUMN_UID = "uid"
        const val COLUMN_UPDATE_TIME = "updateTime"
        const val COLUMN_SEARCH_TYPE = "searchType"

        // itemType
        const val ITEM_TYPE_TITLE = 1
        const val ITEM_TYPE_NORMAL = 2
    }

    /**
     * The database generates this id on insert, so it stays 0 on a new object until then.
     */
    @DatabaseField(columnName = BaseColumns._ID, generatedId = true)
    var _id: Long = 0

    @DatabaseField(columnName = COLUMN_CONTENT_ID)
    var contentId: Long = 0

    @DatabaseField(columnName = COLUMN_CONTENT_TITLE)
    var contentTitle: String? = null

    @DatabaseField(columnName = COLUMN_CONTENT_TYPE)
    var contentType: Int = 0

    @DatabaseField(columnName = COLUMN_EXTRA)
    var extra: String? = null

    @DatabaseField(columnName = COLUMN_UID)
    var uid: Long = 0

    @DatabaseField(columnName = COLUMN_UPDATE_TIME)
    var updateTime: Long = 0

    /**
     * -1 stands for no search type set, and it still takes part in equals and hashCode.
     */
    @DatabaseField(columnName = COLUMN_SEARCH_TYPE)
    var searchType: Int = -1


    /**
     * Entries with the same content id, type and search type compare equal even when uid, title or
     * time differ. Any other object falls back to identity comparison.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is ScanHistory) {
            other.contentId == contentId && other.contentType == contentType
                    && other.searchType == searchType
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals uses. For example, type 1, id 5 and search
        // type 2 give 31 * (1 * 31 + 5) + 2 = 1118.
        return 31 * (contentType * 31 + contentId.hashCode()) + searchType
    }
}
