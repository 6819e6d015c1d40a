/*
 * Describes one dynamically loaded native library package: which versions exist, where its zip is
 * stored, where unpacked .so files live and which download to use. Subclasses supply the plugin
 * code, version list, file names and default zip beans. zipBean prefers a server-provided bean,
 * looked up through NorreVexUtil, and soBean bundles the zip folder, the current .so folder and
 * the file names so readiness can be checked. versions[0] is treated as the current version
 * everywhere, so the list must not be empty.
 */
package cn.org.dalrifen.solterex.so.base

import android.content.Context
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.engine.cache.SDCardCache
import cn.org.dalrifen.solterex.utils.JsonUtil
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.StringUtil
import org.json.JSONObject

/**
 * 动态so库的配置：版本、zip包信息以及so的存放目录
 */
abstract class NorreVexConfig {
    /**
     * 插件代码
     */
    abstract val pluginCode: Int
    /**
     * 所有版本，第一个为当前版本，其余为旧版本
     */
    abstract val versions: List<String>

    /**
     * 需要的so文件名列表
     */
    protected abstract val soNames: List<String>

    /**
     * 获取32位默认zip包的url，md5，大小
     */
    protected abstract val _32BitZipBean: SoZipBean

    /**
     * 获取64位默认zip包的url，md5，大小
     */
    protected abstract val _64BitZipBean: SoZipBean

    /**
     * 根据目录名获取so目录的绝对路径
     */
    protected open fun resolveDirPath(dirName: String): String {
        // By default each directory is an app-private directory created through Context.getDir;
        // subclasses can override this to place it elsewhere.
        return DSApplication.mCtx.getDir(dirName, Context.MODE_PRIVATE).absolutePath
    }

    /**
     * 获取zip包的对象，优先使用服务器下发的配置
     */
    fun zipBean(): SoZipBean {
        // A cached server bean is used only if it parsed and has a legal url. Otherwise the
        // built-in bean for the ABI is used, and because is32Abi is always false that is the
        // 64-bit bean.
        var soZip = readCachedZipBean()
        if (soZip == null) {
            soZip = if (NorreVexUtil.is32Abi) _32BitZipBean else _64BitZipBean
        }
        return soZip
    }

    /**
     * 获取so文件zip包的保存路径
     */
    private fun soZipDirPath(): String {
        val code = pluginCode
        // The path is keyed by plugin code and current version. For example, code 2 and version
        // 12.1.0.14886 give ROOT/so/zip/2/12.1.0.14886.
        val version = versions[0]
        return (SDCardCache.ROOT
                + "/so/zip"
                + "/" + code
                + "/" + version)
    }

    /**
     * 获取解压后放置so文件的目录
     */
    private fun soDirName(version: String): String {
        // The ABI suffix is always arm64-v8a, whatever is32Abi says, so names look like
        // 2_12.1.0.14886_arm64-v8a.
        return pluginCode.toString() + "_" + version + "_arm64-v8a"
    }

    /**
     * 获取解压后放置so文件的目录的绝对路径
     */
    fun soDir(): String {
        return resolveDirPath(soDirName(versions[0]))
    }

    fun soBean(): SoFileBean {
        return SoFileBean(soZipDirPath(), soDir(), soNames)
    }

    /**
     * 返回不是最新版本的so目录列表
     */
    val oldSoDirs: MutableList<String>?
        get() {
            // Every version after the first counts as old. With a single version there are none,
            // and null is returned instead of an empty list. The result is a fresh mutable list,
            // which maybeDeleteOldSoDirs prunes in place.
            val size = versions.size
            if (size == 1) {
                return null
            }
            val dirs = ArrayList<String>()
            for (i in 1..<size) {
                dirs.add(resolveDirPath(soDirName(versions[i])))
            }
            return dirs
        }

    private fun readCachedZipBean(): SoZipBean? {
        try {
            // The key combines plugin code, ABI and current version, so a server entry applies
            // only to that exact version.
            val strWrap = NorreVexUtil.serverSoZipMap[NorreVexUtil.getSoZipUrlKey(this)]
            var str: String? = null
            // Server values may arrive as a JSONObject or as a raw JSON string; any other type
            // leaves str null, and the default bean is used.
            if (strWrap is JSONObject) {
                str = strWrap.toString()
            } else if (strWrap is String) {
                str = strWrap
            }
            var soZip: SoZipBean? = null
            if (!str.isNullOrEmpty()) {
                try {
                    soZip = JsonUtil.gson.fromJson(str, SoZipBean::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            //当url正确的时候才采用，否则也走默认的
            if (soZip != null && StringUtil.isLegalUrl(soZip.url)) {
                return soZip
            }
        } catch (e: Exception) {
            LogUtils.e(e)
        }
        return null
    }
}
