/*
 * Configures a SoZipTask with the native library names it expects, the version strings it
 * supports, two server-hosted zip packages and a target directory under the app's internal
 * storage.
 */
package app.resource.config

import app.config.UrlConfig
import app.solib.DownloadInfo
import app.solib.SoZipTask
import cn.org.dalrifen.solterex.DSApplication

object ResourceConfig : SoZipTask() {

    //支持的版本
    val SUPPORTED_VERSIONS = listOf(
        "12.1.0.14886",
        "11.9.0.14445",
        "11.1.0.13141",
        "9.5.11347"
    )
    /**
     * Returned by getDefaultInfo; the second package below is the one returned by getRemoteInfo.
     */
    private val primaryPackage = DownloadInfo(
            UrlConfig.onServer("http://files.example/1729665750227.zip"),
            "52bba7c0c7a94347af751d00ff7ec136",
            4451932)
    private val secondaryPackage = DownloadInfo(
            UrlConfig.onServer("http://files.example/1729665733271.zip"),
            "b24785110ceb55a7e8d83a7a3ea8a15f",
            4741276)

    /**
     * 版本号
     */
    private const val VERSION = 2

    override fun getVersion(): Int {
        return VERSION
    }

    /**
     * Hands back the supported version strings, not library file names; those come from
     * getSoNameList.
     */
    override fun getSoNames(): List<String> {
        return SUPPORTED_VERSIONS
    }

    override fun getDefaultInfo(): DownloadInfo {
        return primaryPackage
    }

    override fun getRemoteInfo(): DownloadInfo {
        return secondaryPackage
    }

    /**
     * For a dirName of "so" this yields the files directory's absolute path followed by /so.
     */
    override fun getDirPath(dirName: String): String {
        return DSApplication.appContext.filesDir.absolutePath + "/" + dirName
    }

    override fun getSoNameList(): List<String> {
        return listOf(
                "libdownloadproxy.so",
                "libliteavsdk.so",
                "libtpcore-master.so",
                "libtpthirdparties-master.so",
                "libtxffmpeg.so",
                "libtxsoundtouch.so"
        )
    }
}
