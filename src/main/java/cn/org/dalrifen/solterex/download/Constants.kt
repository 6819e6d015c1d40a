/*
 * Builds cache directory paths for downloaded article and tumor script and style files under the
 * app's cache directory, creating each directory when it is requested. Every getter goes through
 * one helper that joins cacheDir, dirName and subDirName with the platform separator.
 */
package cn.org.dalrifen.solterex.download

import android.content.Context
import java.io.File

class Constants {
    companion object {
        private const val articleDir = "article"
        private const val tumorDir = "tumor"
        private const val jsDir = "js"
        private const val cssDir = "css"

        /**
         * 拼接缓存目录路径，不存在时创建
         */
        private fun createCacheDir(context: Context, dirName: String, subDirName: String): String {
            // For example, the article css directory resolves to cacheDir/article/css.
            val path = context.cacheDir.toString() + File.separator + dirName + File.separator + subDirName
            val file = File(path)
            if (!file.exists()) {
                file.mkdirs()
            }
            return path
        }

        @JvmStatic
        fun getArticleCacheCssDir(context: Context): String {
            return createCacheDir(context, articleDir, cssDir)
        }

        @JvmStatic
        fun getArticleCacheJsDir(context: Context): String {
            return createCacheDir(context, articleDir, jsDir)
        }

        /**
         * Picks the js subdirectory when isJs is true, otherwise css.
         */
        fun getTumorCacheDir(context: Context, isJs: Boolean): String {
            return createCacheDir(context, tumorDir, if (isJs) jsDir else cssDir)
        }
    }
}
