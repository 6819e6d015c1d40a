/*
 * Keeps one SQLite row per download, found by its url and path, and reads it back as a
 * DownloadLocalBean. insert creates the row. query looks it up by url and path, which is how a
 * caller learns the row id. updateState, updateTotal and updateCachePath each fill a one-column
 * ContentValues and hand it to update, which writes by id. One shared instance comes from
 * getOrCreate.
 */
package app.download.db

import android.content.ContentValues
import android.content.Context
import app.download.Logger
import com.beltanex.download.bean.DownloadLocalBean

class DownloadDao private constructor(context: Context) {
    private val dbHelper: DownloadDbHelper = DownloadDbHelper(context)

    /**
     * 根据Id删除下载的数据库数据
     */
    fun deleteById(id: Long) {
        val database = dbHelper.writableDatabase
        // deleteRows is 0 when no row has this id.
        val deleteRows = database.delete(
            DownloadDbHelper.TABLE_NAME,
            DownloadDbHelper.COLUMN_ID + "=?", arrayOf(id.toString())
        )
        Logger.logWarning("删除数据：$deleteRows")
    }

    /**
     * 插入数据
     */
    fun insert(url: String, path: String) {
        val database = dbHelper.writableDatabase
        val values = ContentValues()
        // New rows start in state 0. Total, progress, md5 and cache_path stay unset until later
        // updates write them.
        values.put(DownloadDbHelper.COLUMN_STATE, 0)
        values.put(DownloadDbHelper.COLUMN_URL, url)
        values.put(DownloadDbHelper.COLUMN_PATH, path)
        // The new row id (or -1 on error) is only logged, so callers must query with the same url
        // and path to get it.
        val insertId =
            database.insert(DownloadDbHelper.TABLE_NAME, null, values)
        Logger.logWarning("插入数据：$insertId")
    }

    /**
     * 查询数据
     */
    fun query(url: String, path: String): DownloadLocalBean? {
        val db = dbHelper.readableDatabase
        val cursor = db.query(
            DownloadDbHelper.TABLE_NAME,
            null,
            DownloadDbHelper.COLUMN_URL + "=? AND " + DownloadDbHelper.COLUMN_PATH + "=?",
            arrayOf(url, path),
            null, null, null
        )

        var result: DownloadLocalBean? = null
        // Only the first matching row is read if several rows share this url and path.
        if (cursor.moveToFirst()) {
            result = DownloadLocalBean()
                .apply {
                    this.id = cursor.getLong(cursor.getColumnIndex(DownloadDbHelper.COLUMN_ID))
                    // Url and path come from the arguments rather than the cursor, since the where
                    // clause makes them equal.
                    this.url = url
                    this.path = path

                    this.total =
                        cursor.getLong(cursor.getColumnIndex(DownloadDbHelper.COLUMN_TOTAL))
                    val progress =
                        cursor.getLong(cursor.getColumnIndex(DownloadDbHelper.COLUMN_PROGRESS))
                    this.progress = progress

                    this.md5 =
                        cursor.getString(cursor.getColumnIndex(DownloadDbHelper.COLUMN_MD5))
                    this.state =
                        cursor.getInt(cursor.getColumnIndex(DownloadDbHelper.COLUMN_STATE))
                }
        }
        // The cursor is closed before returning; the bean keeps copies of the values it read.
        cursor.close()
        Logger.logWarning("查询数据：$result")
        return result
    }

    fun updateCachePath(downloadId: Long, cachePath: String) {
        Logger.logWarning("更新缓存路径：$cachePath")
        val values = ContentValues()
        values.put(DownloadDbHelper.COLUMN_CACHE_PATH, cachePath)
        update(downloadId, values)
    }

    /**
     * Only the columns present in values are changed. updateResult is 0 when the id matches no
     * row.
     */
    fun update(id: Long, values: ContentValues) {
        val writableDatabase = dbHelper.writableDatabase
        val updateResult = writableDatabase.update(
            DownloadDbHelper.TABLE_NAME, values,
            DownloadDbHelper.COLUMN_ID + "=?", arrayOf(id.toString())
        )
        Logger.logWarning("更新结果 = $updateResult")
    }

    /**
     * 下载状态：开始，失败，完成，暂停等
     */
    fun updateState(id: Long, status: Int) {
        Logger.logWarning("更新数据状态：$status")
        val values = ContentValues()
        values.put(DownloadDbHelper.COLUMN_STATE, status)
        update(id, values)
    }

    /**
     * 被下载文件总大小
     */
    fun updateTotal(id: Long, total: Long) {
        Logger.logWarning("更新文件总大小：$total")
        val values = ContentValues()
        values.put(DownloadDbHelper.COLUMN_TOTAL, total)
        update(id, values)
    }

    companion object {
        /**
         * Set once by getOrCreate and then reused for the life of the process.
         */
        private lateinit var helper: DownloadDao
        fun getOrCreate(context: Context): DownloadDao {
            // The lock ensures that concurrent first calls create only one DownloadDao. The
            // context from the first call is the one the database helper keeps, and later contexts
            // are ignored.
            synchronized(DownloadDao::class.java) {
                if (!::helper.isInitialized) {
                    helper = DownloadDao(context)
                }
            }
            return helper
        }
    }
}
