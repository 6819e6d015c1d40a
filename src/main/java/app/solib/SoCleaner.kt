/*
 * Provides ABI helpers for native libraries and prunes and deletes the extra directories named by
 * a SoZipTask. It also holds a shared in-memory map that SoZipTask reads cached download info
 * from, keyed by version, bitness and first library name.
 */
package app.solib

import android.os.Process
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.StorageUtils
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync
import java.io.File

object SoCleaner {

  fun is32Bit(): Boolean {
    return Process.is64Bit().not()
  }

  /**
   * Drops the extra dirs that no longer exist and deletes the remaining ones.
   * Returns true when there were old dirs to delete.
   */
  fun pruneMissingFiles(config: SoZipTask): Boolean {
    val extraDirs = config.getExtraDirs()
    if (extraDirs.isNullOrEmpty()) {
      return false
    }

      var i = 0
      // The index only advances when no entry was removed, since removeAt shifts the next element
      // into slot i.
      while (i < extraDirs.size) {
          try {
              val file = File(extraDirs[i])
              if (!file.exists()) {
                  extraDirs.removeAt(i)
                  continue
              }
          } catch (e: Exception) {
              LogUtils.d(e)
          }
          i++
      }

      val hasOldDirs = extraDirs.isNotEmpty()
      if (hasOldDirs) {
          // Deletion runs on a background thread, so this returns before the dirs are gone.
          deleteOldSo(extraDirs)
      }

      return hasOldDirs
  }

  private fun deleteOldSo(dirs: List<String>) {
    LogUtils.log("删除旧版so[${dirs.size}]：${dirs[0]}")

    doAsync {
      deleteFiles(dirs, this)
    }
  }

  private fun deleteFiles(dirs: List<String>, async: AnkoAsyncContext<SoCleaner>) {
    dirs.forEach {
      StorageUtils.deleteRecursively(File(it))
    }
  }

  fun getAbi(): String {
    return if (is32Bit()) "armeabi-v7a" else "arm64-v8a"
  }

  private val infoCache = LinkedHashMap<String, Any?>()

  fun getCache(): MutableMap<String, Any?> {
    return infoCache
  }

  fun buildCacheKey(task: SoZipTask): String {
    val version = task.getVersion()
    val soName = task.getSoNames()[0]
    return if (is32Bit()) "${version}_32_${soName}" else "${version}_64_${soName}"
  }

}
