/*
 * Defines the download table that DownloadDao reads and writes. TABLE_NAME also names the database
 * file, and the COLUMN_ constants must match the column names in the CREATE TABLE statement.
 */
package app.download.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DownloadDbHelper(
    context: Context
) : SQLiteOpenHelper(
    context, TABLE_NAME, null, DATABASE_VERSION
) {
    /**
     * Runs only when the database file does not exist yet. AUTOINCREMENT keeps SQLite from reusing
     * ids of deleted rows.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        if (db == null) {
            return
        }
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS " +
                    TABLE_NAME + "( " +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "url TEXT, " +
                    "path TEXT, " +
                    "cache_path TEXT, " +
                    "total INTEGER, " +
                    "progress INTEGER, " +
                    "state INTEGER, " +
                    "md5 text" +
                    ")"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {}

    companion object {
        const val TABLE_NAME: String = "tyfDownloadTable"
        const val COLUMN_ID: String = "id"
        const val COLUMN_URL: String = "url"
        const val COLUMN_PATH: String = "path"
        const val COLUMN_CACHE_PATH: String = "cache_path"
        const val COLUMN_TOTAL: String = "total"
        const val COLUMN_PROGRESS: String = "progress"
        const val COLUMN_MD5: String = "md5"
        const val COLUMN_STATE: String = "state"
        /**
         * Raising this makes SQLiteOpenHelper call onUpgrade on existing databases instead of
         * onCreate.
         */
        const val DATABASE_VERSION: Int = 1
    }
}
