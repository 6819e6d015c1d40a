/*
 * Re-exports the SDCardCache directory paths as static fields. Java and Kotlin callers can then
 * read them without touching SDCardCache. Each value is read once, when PathConfig is first used.
 */
package app.config

import cn.org.dalrifen.solterex.engine.cache.SDCardCache

/**
 * The app's storage directories (those of SDCardCache).
 */
object PathConfig {
    /** The app's root directory. */
    @JvmField
    val basePath: String = SDCardCache.ROOT

    @JvmField
    val VIDEO_DIR: String = SDCardCache.VIDEO_DIR

    /** The video directory of earlier versions, in public external storage. */
    @JvmField
    val VIDEO_DIR_OLD: String = SDCardCache.VIDEO_DIR_OLD

    /** Where saved pictures go. */
    @JvmField
    val imageSaveDir: String = SDCardCache.PIC_DIR
}
