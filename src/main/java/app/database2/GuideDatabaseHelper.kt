/*
 * Opens a bundled guide SQLite database from app-private storage and hands out ORMLite DAOs over
 * it. When no database file is found, the database is first copied out of a raw resource. There
 * are two lazily created singletons, and each has its own connection source. init or openDatabase
 * must run on an instance before createDao can return anything but null.
 */
package app.database2

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.StorageUtils
import com.j256.ormlite.android.AndroidConnectionSource
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.dao.DaoManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.sql.SQLException

class GuideDatabaseHelper {
    companion object {
        const val DATABASE_DIR = "guide"
        const val DATABASE_FILE = "guide.db"

        /**
         * Read without creating, so these may be null before the matching get call.
         */
        val currentInstance: GuideDatabaseHelper? get() = instance
        val currentAltInstance: GuideDatabaseHelper? get() = altInstance

        @Volatile private var instance: GuideDatabaseHelper? = null
        @Volatile private var altInstance: GuideDatabaseHelper? = null

        @JvmStatic
        fun getInstance(): GuideDatabaseHelper {
            // Double-checked locking; both singletons share the class lock, so creating one
            // briefly blocks creating the other.
            if (currentInstance == null) {
                synchronized(GuideDatabaseHelper::class) {
                    if (currentInstance == null) {
                        instance = GuideDatabaseHelper()
                    }
                }
            }
            return currentInstance!!
        }

        @JvmStatic
        fun getAltInstance(): GuideDatabaseHelper {
            if (currentAltInstance == null) {
                synchronized(GuideDatabaseHelper::class) {
                    if (currentAltInstance == null) {
                        altInstance = GuideDatabaseHelper()
                    }
                }
            }
            return currentAltInstance!!
        }
    }


    /**
     * Held per instance: the database this helper opened last sets the source that its
     * createDao calls use.
     */
    private var connectionSource: AndroidConnectionSource? = null

    /**
     * Returns null when no database has been opened yet or when DAO creation throws.
     */
    @Synchronized
    fun <T, ID> createDao(clazz: Class<T>?): Dao<T, ID>? {
        try {
            return connectionSource?.let {
                DaoManager.createDao<Dao<T, ID>, T>(it, clazz)
            }
        } catch (e: SQLException) {
            e.printStackTrace()
        }
        return null
    }

    fun openDatabase(context: Context, dirName: String, name: String) {
        val dir = context.getDir(dirName, Context.MODE_PRIVATE)
        var dbFile: File

        // A missing directory holds no file, so it is created and the bundled database copied in.
        if (!dir.exists()) {
            dir.mkdirs()
            dbFile = File(dir, name)
            if (!dbFile.exists()) {
                try {
                    copyRawResource(context, dbFile, R.raw.guide)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } else {
            // An existing directory may hold several database files; the first one listed is
            // opened.
            val dbFiles = StorageUtils.listDbFiles(dir.absolutePath)
            if (dbFiles.isNotEmpty()) {
                dbFile = dbFiles[0]
                // A listed file that no longer exists falls back to the default name, recreated
                // from the resource.
                if (!dbFile.exists()) {
                    dbFile = File(dir, name)
                    try {
                        copyRawResource(context, dbFile, R.raw.guide)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                } else {
                    // Keep at most two database files
                    if (dbFiles.size > 2) {
                        // Keeps the first two in listing order, e.g. with five files, indices 2 to
                        // 4 are deleted.
                        StorageUtils.deleteFiles(dbFiles.subList(2, dbFiles.size))
                    }
                }
            } else {
                dbFile = File(dir, name)
                if (!dbFile.exists()) {
                    try {
                        copyRawResource(context, dbFile, R.raw.guide)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // A copy failure above is only logged, so this open then finds no file and throws.
        val sdb = SQLiteDatabase.openDatabase(dbFile.absolutePath ?: "", null, SQLiteDatabase.OPEN_READWRITE)
        connectionSource = AndroidConnectionSource(sdb)
    }

    /**
     * Streams the raw resource into the file in 1024-byte chunks; on IOException the partial file
     * is deleted and the exception rethrown.
     */
    fun copyRawResource(context: Context, file: File, rawResourceId: Int) {
        var fos: FileOutputStream? = null
        var `is`: InputStream? = null

        try {
            `is` = context.resources.openRawResource(rawResourceId)
            fos = FileOutputStream(file)
            val buffer = ByteArray(1024)
            var len = `is`.read(buffer)
            // read returns -1 at end of stream, which ends the loop.
            while (len > 0) {
                fos.write(buffer, 0, len)
                len = `is`.read(buffer)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            fos?.close()
            // Closed and nulled here so the file can be deleted and finally does not close it
            // twice.
            fos = null
            file.delete()
            throw e
        } finally {
            fos?.close()
            `is`?.close()
        }
    }

    fun init(context: Context) {
        // The application context keeps a static helper from holding an activity.
        openDatabase(context.applicationContext, DATABASE_DIR, DATABASE_FILE)
    }
}
