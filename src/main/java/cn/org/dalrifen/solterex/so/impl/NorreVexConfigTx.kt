/*
 * Configures plugin code 2 with its current and old versions, default 32-bit and 64-bit zip
 * downloads, and the six libraries that must be present.
 */
package cn.org.dalrifen.solterex.so.impl

import app.config.UrlConfig
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.so.base.NorreVexConfig
import cn.org.dalrifen.solterex.so.base.SoZipBean

/**
 * TX的动态so加载
 */
object NorreVexConfigTx : NorreVexConfig() {
    override val pluginCode: Int
        get() = 2

    /**
     * The first entry is the current version. The other three are old versions, whose directories
     * maybeDeleteOldSoDirs removes if they still exist.
     */
    override val versions: List<String> = listOf("12.1.0.14886",
            "11.9.0.14445",
            "11.1.0.13141",
            "9.5.11347",
        )
    override val _32BitZipBean: SoZipBean =
        SoZipBean(
            UrlConfig.onServer("http://cdn.example/1729665750227.zip"),
            "52bba7c0c7a94347af751d00ff7ec136", 4451932)
    override val _64BitZipBean: SoZipBean =
        SoZipBean(
            UrlConfig.onServer("http://cdn.example/1729665733271.zip"),
            "b24785110ceb55a7e8d83a7a3ea8a15f", 4741276)

    /**
     * Replaces the getDir placement with a directory directly under filesDir, for example
     * filesDir/2_12.1.0.14886_arm64-v8a.
     */
    override fun resolveDirPath(dirName: String): String {
        return (DSApplication.mCtx.filesDir.absolutePath + "/"
                + dirName)
    }

    /**
     * This is a getter, so each access builds a new list. SoFileBean.isReady requires every one of
     * these files to exist.
     */
    override val soNames: List<String>
        get() = listOf("libdownloadproxy.so",//下载代理
            "libliteavsdk.so",
            "libtpcore-master.so",
            "libtpthirdparties-master.so",
            "libtxffmpeg.so",
            "libtxsoundtouch.so")

}
