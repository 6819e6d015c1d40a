/*
 * Holds the app's external folder paths as fixed strings built when the class loads.
 */
package cn.org.dalrifen.solterex.utils;

import java.io.File;

/**
 * The app's folders on external storage, all under {@link StorageUtils#getExternalAppDir()}:
 * cache/, download/, png cache (cache/png) and pictures/.
 */
public final class StorageRoots {
    /**
     * The directory is joined with no separator, so these paths are right only if
     * getExternalAppDir ends with one. All four values are fixed at class load.
     */
    public static final String cacheRoot = StorageUtils.getExternalAppDir() + "cache";
    public static final String downloadRoot = StorageUtils.getExternalAppDir() + "download";
    /**
     * A separator is added here because cacheRoot has no trailing one.
     */
    public static final String pngCacheRoot = cacheRoot + File.separator + "png";
    public static final String picturesDir = StorageUtils.getExternalAppDir() + "pictures";

    private StorageRoots() {
    }
}
