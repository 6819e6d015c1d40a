/*
 * Holds shared state for dynamic .so configs: the ABI choice, a process-wide map of
 * server-supplied zip descriptions keyed per config, and cleanup of directories left by older
 * versions. NorreVexConfig reads serverSoZipMap through getSoZipUrlKey, so whatever fills the map
 * must use the same key format.
 */
package cn.org.dalrifen.solterex.so.base

import cn.org.dalrifen.solterex.utils.FileUtil
import cn.org.dalrifen.solterex.utils.LogUtils
import java.io.File
import org.jetbrains.anko.doAsync

object NorreVexUtil {

    /**
     * 是否使用32位的so，当前固定按64位处理
     */
    val is32Abi: Boolean
        get() {
            // This always returns false, so keys use the _64_ form and the 64-bit default zip is
            // chosen.
            return false
        }

    /**
     * 存储服务器传过来的zip的url，md5，大小的映射。so有变更的情况下可以从服务器改变url
     */
    val serverSoZipMap: MutableMap<String, Any?> = LinkedHashMap()

    /**
     * 针对每个dsc生成一个存储网络下载url的key
     */
    fun getSoZipUrlKey(dsc: NorreVexConfig): String {
        //获取模块代码
        val mc = dsc.pluginCode
        // 获取版本号
        val version = dsc.versions[0]
        // For example, plugin code 2 and version 12.1.0.14886 give the key 2_64_12.1.0.14886.
        return if (is32Abi) (mc.toString() + "_32_" + version) else (mc.toString() + "_64_" + version)
    }

    /**
     * 删除本地仍存在的旧版本so目录，有需要删除的目录时返回true
     */
    fun maybeDeleteOldSoDirs(config: NorreVexConfig): Boolean {
        val oldSoDirs = config.oldSoDirs
        if (oldSoDirs == null || oldSoDirs.isEmpty()) {
            return false
        }
        var i = 0
        // Entries whose directory no longer exists are removed. i is stepped back after removeAt
        // so that the element shifted into slot i is not skipped.
        while (i < oldSoDirs.size) {
            try {
                if (!File(oldSoDirs[i]).exists()) {
                    oldSoDirs.removeAt(i)
                    i--
                }
            } catch (e: Exception) {
                LogUtils.e(e)
            }
            i++
        }
        val isEmptyDirList = oldSoDirs.isEmpty()
        if (!isEmptyDirList) {
            deleteSoDirsAsync(oldSoDirs)
        }
        // True means deletion has only been started; the directories may still exist when this
        // returns.
        return !isEmptyDirList
    }

    private fun deleteSoDirsAsync(list: MutableList<String>) {
        // list[0] always exists here because the only caller passes a non-empty list.
        LogUtils.log("删除旧版so[" + list.size + "]：" + list[0])
        doAsync { deleteDirs(list) }
    }

    private fun deleteDirs(list: MutableList<String>) {
        for (i in list) {
            FileUtil.deleteDir(File(i))
        }
    }
}
