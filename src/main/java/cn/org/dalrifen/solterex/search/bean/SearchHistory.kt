/*
 * Maps one search history row to tb_SearchHistory through ORMLite, storing the search word, first
 * search type, uid and update time. Column names are constants so queries can use them.
 */
package cn.org.dalrifen.solterex.search.bean

import android.provider.BaseColumns

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "tb_SearchHistory")
class SearchHistory {

    companion object {
        /**
         * This repeats the table name from the annotation, so both must change together.
         */
        const val TABLE = "tb_SearchHistory"

        const val COLUMN_FIRST_SEARCH_TYPE = "firstSearchType"
        const val COLUMN_SEARCH_WORD = "searchWord"
        const val COLUMN_UID = "uid"
        const val COLUMN_UPDATE_TIME = "updateTime"
    }

    @DatabaseField(columnName = BaseColumns._ID, generatedId = true)
    var _id: Long = 0

    /**
     * Nullable, so a row may leave the first search type unset.
     */
    @DatabaseField(columnName = COLUMN_FIRST_SEARCH_TYPE)
    var firstSearchType: Int? = null

    @DatabaseField(columnName = COLUMN_SEARCH_WORD)
    var searchWord: String? = null

    @DatabaseField(columnName = COLUMN_UID)
    var uid: Long = 0

    @DatabaseField(columnName = COLUMN_UPDATE_TIME)
    var updateTime: Long = 0

}
