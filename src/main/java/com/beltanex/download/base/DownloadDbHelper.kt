/*
 * Creates and opens the SQLite database that holds download records. The database file is named
 * with the table-name constant. LocalHelper uses the column constants here in every query, insert
 * and update.
 */
package com.beltanex.download.base

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DownloadDbHelper(context:Context) : SQLiteOpenHelper(context,DOWNLOAD_TABLE_NAME,null,DATABASE_VERSION) {
    companion object {
        const val DOWNLOAD_TABLE_NAME = "tyfDownloadTable"

        const val COLUMN_ID: String = "id"
        const val COLUMN_URL: String = "url"
        const val COLUMN_PATH: String = "path"
        const val COLUMN_CACHE_PATH: String = "cache_path"
        const val COLUMN_TOTAL: String = "total"
        const val COLUMN_PROGRESS: String = "progress"
        const val COLUMN_STATE: String = "state"
        const val COLUMN_MD5: String = "md5"

        private const val DATABASE_VERSION = 1
    }

    override fun onCreate(db: SQLiteDatabase?) {
        // Runs only when the database file is first created. AUTOINCREMENT keeps ids from being
        // reused after rows are deleted.
        db?.execSQL("CREATE TABLE IF NOT EXISTS $DOWNLOAD_TABLE_NAME( $COLUMN_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_URL TEXT, $COLUMN_PATH TEXT, $COLUMN_CACHE_PATH TEXT, $COLUMN_TOTAL INTEGER, $COLUMN_PROGRESS INTEGER, $COLUMN_STATE INTEGER, $COLUMN_MD5 text)")
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    }
}
