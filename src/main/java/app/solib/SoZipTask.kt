/*
 * Subclasses supply the version, library names and download descriptors, and this base class
 * derives directories and picks which download info to use. Directory names combine version,
 * library name and ABI. The first library name gives the main directory, and the rest give extra
 * directories that SoCleaner prunes. resolveInfo prefers a valid cached entry from SoCleaner's
 * map, then falls back by bitness.
 */
package app.solib

import android.content.Context
import app.config.PathConfig
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import org.json.JSONObject

/**
 * 获取下载用的配置参数
 */
abstract class SoZipTask {

  abstract fun getVersion(): Int
  abstract fun getDefaultInfo(): DownloadInfo
  abstract fun getRemoteInfo(): DownloadInfo
  abstract fun getSoNames(): List<String>
  // so files that must exist in the so directory
  abstract fun getSoNameList(): List<String>

  private fun getSoZipDir(): String {
    return "${PathConfig.basePath}/so/zip/${getVersion()}/${getSoNames()[0]}"
  }

  fun resolveInfo(): DownloadInfo {
    // 优先获取缓存的
    val cachedInfo = readCachedInfo()
    if (cachedInfo != null) {
      return cachedInfo
    }
    // 没用缓存的话，32位直接返回默认的
    if (SoCleaner.is32Bit()) {
      return getDefaultInfo()
    }
    // 64位获取远程的

    return getRemoteInfo()
  }

  /**
   * 完整的路径
   */
  fun getSoDir(): String {
    return getDirPath(buildDirName(getSoNames()[0]))
  }

  /**
   * 其他路径，除去 [getSoDir] 之外的路径
   */
  fun getExtraDirs(): MutableList<String>? {
    // A single name yields null, not an empty list, which pruneMissingFiles treats as nothing to
    // clean.
    val size = getSoNames().size
    if (size == 1) {
      return null
    }

    val result = ArrayList<String>()
    for (i in 1 until size) {
      result.add(getDirPath(buildDirName(getSoNames()[i])))
    }

    return result
  }

  fun buildSoInfo(): SoZipInfo {
    return SoZipInfo(
            getSoZipDir(),
            getSoDir(),
            getSoNameList()
    )
  }

  private fun buildDirName(soName: String): String {
    // For example, version 3 and name core on a 64-bit device give 3_core_arm64-v8a.
    return "${getVersion()}_${soName}_${SoCleaner.getAbi()}"
  }

  /**
   * 文件夹绝对路径
   */
  open fun getDirPath(dirName: String): String {
    return DSApplication.appContext.getDir(dirName, Context.MODE_PRIVATE).absolutePath
  }

  private fun readCachedInfo(): DownloadInfo? {
    try {
      val map = SoCleaner.getCache()
      val key = SoCleaner.buildCacheKey(this)
      val raw = map[key]
      // The map may hold a JSONObject or a String; any other value is treated as absent.
      val json = when (raw) {
        is JSONObject -> raw.toString()
        is String -> raw
        else -> null
      }
      val info = if (json.isNullOrEmpty()) null else {
        try {
          JsonUtils.gson.fromJson(json, DownloadInfo::class.java)
        } catch (e: Exception) {
          e.printStackTrace()
          return null
        }
      } ?: return null
      // Entries whose URL fails the HTTP check are ignored, so resolveInfo falls back.
      if (!AppTextUtils.isHttpUrl(info.url)) return null

      return info
    } catch (e: Exception) {
      LogUtils.d(e)
    }

    return null
  }

}
