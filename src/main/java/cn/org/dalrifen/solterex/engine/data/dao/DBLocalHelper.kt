/*
 * Loads a bundled offline guide database from a raw resource into a private app directory and
 * exposes ORMLite DAOs over it. There are two independent, lazily created instances, reached
 * through getInstance and getDBLocalHelper. loadGuideDB must run first on an instance: it picks or
 * copies the database file, opens it read-write and stores the connection source. getDao then
 * builds its DAOs from that connection source.
 */
package cn.org.dalrifen.solterex.engine.data.dao

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.FileUtil
import com.j256.ormlite.android.AndroidConnectionSource
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.dao.DaoManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.sql.SQLException
import kotlin.jvm.JvmStatic

/*
实现本地离线指南库
 */
class DBLocalHelper {
    companion object {
        const val GUIDE_DB_NAME = "guide.db"
        const val GUIDE_DB_DIR_NAME = "guide"

        @Volatile
        var instanceDb: DBLocalHelper? = null

        @Volatile
        var changeInstance: DBLocalHelper? = null
        @JvmStatic
        fun getInstance(): DBLocalHelper {
            return instanceDb ?: synchronized(DBLocalHelper::class) {
                instanceDb ?: DBLocalHelper().also { instanceDb = it }
            }
        }

        @JvmStatic
        fun getDBLocalHelper(): DBLocalHelper {
            return changeInstance ?: synchronized(DBLocalHelper::class) {
                changeInstance ?: DBLocalHelper().also { changeInstance = it }
            }
        }
    }

    /** Held per instance: each of the two singletons uses the database it loaded last. */
    private var connectionSource: AndroidConnectionSource? = null

    private fun initDatabase(
        context: Context,
        dbType: String,
        dbName: String
    ) {
        val dbDir = context.getDir(dbType, Context.MODE_PRIVATE)
        var dbFile: File
        if (!dbDir.exists()) {
            dbDir.mkdirs()
            dbFile = File(dbDir, dbName)
            // The directory was just created, so the bundled raw guide database is copied into it
            // under dbName.
            if (!dbFile.exists()) {
                try {
                    copyRawResource(
                        context,
                        dbFile,
                        R.raw.guide
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } else {
            // Lists the database files in the directory in the order FileUtil gives by
            // modification time; the first entry is the one that gets opened.
            val files =
                FileUtil.getDbFilesByMidifyTime(dbDir.absolutePath)
            if (files.size > 0) {
                dbFile = files[0]
                if (!dbFile.exists()) {
                    dbFile = File(dbDir, dbName) //raw资源的dbFile
                    try {
                        copyRawResource(
                            context,
                            dbFile,
                            R.raw.guide
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                } else if (files.size > 2) {
                    // Keeps the first two files and deletes the rest; with five files, the entries
                    // at indexes 2, 3 and 4 are removed.
                    val del = files.subList(2, files.size)
                    FileUtil.deleteFiles(del)
                }
            } else {
                // No database file was found in an existing directory, so the code falls back to
                // the bundled copy at dbName.
                dbFile = File(dbDir, dbName) //raw资源的dbFile
                if (!dbFile.exists()) {
                    try {
                        copyRawResource(
                            context,
                            dbFile,
                            R.raw.guide
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // A failed copy above is only printed, so this open still runs on the chosen path; the new
        // connection source replaces any earlier one on this instance.
        val database =
            SQLiteDatabase.openDatabase(dbFile.absolutePath ?: "", null, SQLiteDatabase.OPEN_READWRITE)
        connectionSource = AndroidConnectionSource(database)
    }

    /**
     * @param rawDBfile 从Android的raw复制到指定文件目录
     * @param resId     raw目录的文件
     * @throws IOException
     */
    @Throws(IOException::class)
    private fun copyRawResource(
        context: Context,
        rawDBfile: File?,
        resId: Int
    ) {
        var fos: FileOutputStream? = null
        var `is`: InputStream? = null
        try {
            `is` = context.resources.openRawResource(resId)
            fos = FileOutputStream(rawDBfile)
            // Copies in 1024-byte chunks; read returns -1 at the end of the stream, which ends the
            // loop.
            val buffer = ByteArray(1024)
            var len = 0
            while (`is`.read(buffer).also { len = it } > 0) {
                fos.write(buffer, 0, len)
            }
            fos.close()
            `is`.close()
        } catch (e: IOException) {
            e.printStackTrace()
            // The partly written file is deleted before rethrowing, so a later load finds no file
            // and copies again instead of opening a truncated database.
            rawDBfile?.delete()
            throw e
        } finally {
            fos?.close()
            `is`?.close()
        }
    }

    /**
     * Returns null until loadGuideDB has set a connection source on this instance, and also when
     * ORMLite throws SQLException, so callers must handle null.
     */
    @Synchronized
    fun <T, ID> getDao(c: Class<T>?): Dao<T, ID>? {
        try {
            if (null != connectionSource) return DaoManager.createDao<Dao<T, ID>, T>(
                connectionSource,
                c
            )
        } catch (e: SQLException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 指南库加载load方法
     */
    fun loadGuideDB(context: Context) {
        // Passes the application context, the guide directory name and guide.db as the default
        // file name.
        initDatabase(
            context.applicationContext,
            GUIDE_DB_DIR_NAME, GUIDE_DB_NAME
        )
    }
}
