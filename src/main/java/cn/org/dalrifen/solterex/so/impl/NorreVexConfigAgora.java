/*
 * Singleton config that reports the plugin code from NorreVexConstant, one supported version, six
 * native library names, and a zip descriptor for each ABI width. Each descriptor is a SoZipBean
 * holding a download URL, a 32-character hex string and a byte count. How these values are used is
 * decided by NorreVexConfig.
 */
package cn.org.dalrifen.solterex.so.impl;

import cn.org.dalrifen.solterex.so.base.NorreVexConfig;
import cn.org.dalrifen.solterex.so.base.SoZipBean;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * 作用: 配置版本的唯一地址
 *
 * @see NorreVexConfig
 */
public final class NorreVexConfigAgora extends NorreVexConfig {

    /**
     * The private constructor makes this the only instance.
     */
    @NotNull
    public static final NorreVexConfigAgora INSTANCE = new NorreVexConfigAgora();

    /**
     * @return 支持的版本
     */
    @Override
    public @NotNull List<String> getVersions() {
        return versionList;
    }

    private static final int pluginCode = NorreVexConstant.PLUGIN_CODE_AGORA;

    @Override
    public int getPluginCode() {
        return pluginCode;
    }
    /**
     * Static fields initialize in textual order, so INSTANCE is built before versionList and both
     * zip beans are assigned. The getters read those fields only when called.
     */
    @NotNull
    private static final List<String> versionList = CollectionsKt.listOf("3.7.0.2"
    );

    private NorreVexConfigAgora() {
    }

    @NotNull
    @Override
    protected List<String> getSoNames() {
        // Builds a new list on every call.
        return CollectionsKt.listOf("libagora_fdkaac.so",
                "libagora_mpg123.so",
                "libagora-core.so",
                "libagora-ffmpeg.so",
                "libagora-rtc-sdk.so",
                "libagora-soundtouch.so");
    }

    @NotNull
    @Override
    protected SoZipBean get_32BitZipBean() {
        // Returns the 32-bit descriptor. The 64-bit getter returns a different URL, string and
        // size.
        return primaryZip;
    }

    @NotNull
    @Override
    protected SoZipBean get_64BitZipBean() {
        return backupZip;
    }

    @NotNull
    private static final SoZipBean primaryZip = new SoZipBean("http://so-cdn.example/1658456881147.zip",
            "de8b47502d189f5f5fb33144592d7408",
            7982074L);
    @NotNull
    private static final SoZipBean backupZip = new SoZipBean("http://so-cdn.example/1658456859679.zip",
            "7299b7ea387cf32c1997eec8688327d8",
            8896180L);
}
