/*
 * Stores download records in the SQLite table defined by DownloadDbHelper, keyed by an
 * autoincrement id and looked up by URL plus target path. One process-wide instance, created by
 * the first getInstance call, owns the DownloadDbHelper. Each per-column update goes through
 * updateRecord, which matches the row by id. A record starts with state 0 and only url and path
 * set; total, state and cache path are filled in later by the update methods. The query method
 * returns a populated DownloadLocalBean, or null when no row matches.
 */
package com.beltanex.download.base

import android.content.ContentValues
import android.content.Context
import com.beltanex.download.bean.DownloadLocalBean
import com.beltanex.download.util.L

class LocalHelper private constructor(context:Context){
    companion object {
        private lateinit var helper :LocalHelper
        fun getInstance(context:Context):LocalHelper{
            // The lock makes concurrent first calls create a single instance. The context from the
            // first call is the one kept; contexts passed later are ignored.
            synchronized(LocalHelper::class.java){
                if(!this::helper.isInitialized) {
                    helper = LocalHelper(context)
                }
            }
            return helper
        }
    }

    private val dbHelper:DownloadDbHelper = DownloadDbHelper(context)

    /** 使用给定的ContentValues更新数据库中的现有行。*/
    private fun updateRecord(id: Long, values:ContentValues){
        val selection: String = DownloadDbHelper.COLUMN_ID + "=?"
        val selectionArgs:Array<String> = arrayOf(id.toString())
        // Writes only the columns present in values. An unknown id changes no row and logs 0.
        val update = dbHelper.writableDatabase.update(DownloadDbHelper.DOWNLOAD_TABLE_NAME, values, selection, selectionArgs)
        L.i("更新结果 = $update")
    }

    /** 给定下载ID删除一个下载 */
    fun deleteDataFromId(id:Long){
        val selection: String = DownloadDbHelper.COLUMN_ID + "=?"
        val selectionArgs = arrayOf(id.toString())
        // delete returns the number of removed rows, which is 0 when the id is unknown.
        val delete = dbHelper.writableDatabase.delete(DownloadDbHelper.DOWNLOAD_TABLE_NAME, selection, selectionArgs)
        L.i("删除数据：$delete")
    }

    fun insertData(url: String, path: String) {
        val contentValues = ContentValues()
        // Nothing makes url plus path unique, so repeated calls add duplicate rows, and
        // queryFromUrlAndPath reads only the first match.
        contentValues.put(DownloadDbHelper.COLUMN_STATE, 0)
        contentValues.put(DownloadDbHelper.COLUMN_URL, url)
        contentValues.put(DownloadDbHelper.COLUMN_PATH, path)
        val insert =  dbHelper.writableDatabase.insert(DownloadDbHelper.DOWNLOAD_TABLE_NAME, null, contentValues)
        L.i("插入数据：$insert")
    }

    fun queryFromUrlAndPath(url: String, path: String): DownloadLocalBean? {
        var bean:DownloadLocalBean? = null
        val db = dbHelper.readableDatabase
        val selection: String = (DownloadDbHelper.COLUMN_URL + "=?" + " AND " + DownloadDbHelper.COLUMN_PATH + "=?")
        // A null projection selects every column, so getColumnIndex finds each name used below.
        val cursor = db.query(DownloadDbHelper.DOWNLOAD_TABLE_NAME, null, selection, arrayOf(url, path), null, null, null)
        if (cursor.moveToFirst()) {
            bean = DownloadLocalBean()
            bean.id = cursor.getLong(cursor.getColumnIndex(DownloadDbHelper.COLUMN_ID))
            bean.url = url
            bean.path = path
            bean.total = cursor.getLong(cursor.getColumnIndex(DownloadDbHelper.COLUMN_TOTAL))
            bean.progress = cursor.getLong(cursor.getColumnIndex(DownloadDbHelper.COLUMN_PROGRESS))
            bean.md5 = cursor.getString(cursor.getColumnIndex(DownloadDbHelper.COLUMN_MD5))
            bean.state = cursor.getInt(cursor.getColumnIndex(DownloadDbHelper.COLUMN_STATE))
        }
        // Closed on both the match and no-match paths, so the cursor is always released.
        cursor.close()
        L.i("查询数据：" + bean?.toString())
        return bean
    }

    fun updateCachePathFromId(id:Long, cachePath:String){
        L.i("更新缓存路径：$cachePath")
        val values = ContentValues()
        values.put(DownloadDbHelper.COLUMN_CACHE_PATH, cachePath)
        updateRecord(id, values)
    }
    fun updateStateFromId(id:Long, state:Int){
        L.i("更新数据状态：$state")
        val values = ContentValues()
        values.put(DownloadDbHelper.COLUMN_STATE, state)
        updateRecord(id, values)
    }
    fun updateTotalFromId(id:Long, total:Long){
        L.i("更新文件总大小：$total")
        val values = ContentValues()
        values.put(DownloadDbHelper.COLUMN_TOTAL, total)
        updateRecord(id, values)
    }
}
