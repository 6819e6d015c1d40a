/*
 * Builds directories under the app cache dir for the css and js files of two categories, article
 * and tumor, each laid out as cacheDir/category/type. Every getter goes through ensureCacheDir,
 * which creates the directory when it is absent before returning its path.
 */
package cn.org.dalrifen.solterex.download

import android.content.Context
import java.io.File

class CachePaths {
    companion object {

        const val ARTICLE_DIR = "article"

        const val TUMOR_DIR = "tumor"

        const val CSS_EXT = "css"

        const val JS_EXT = "js"

        @JvmStatic
        fun getArticleCssDir(context: Context): String {
            return ensureCacheDir(context, ARTICLE_DIR, CSS_EXT)
        }

        @JvmStatic
        fun getArticleJsDir(context: Context): String {
            return ensureCacheDir(context, ARTICLE_DIR, JS_EXT)
        }

        /**
         * 确保缓存目录存在并返回路径
         */
        private fun ensureCacheDir(context: Context, category: String, type: String): String {
            // For example, article with css becomes <cacheDir>/article/css; the path is returned
            // whether or not mkdirs succeeds.
            val path = "${context.cacheDir}${File.separator}$category${File.separator}$type"
            File(path).apply { if (!exists()) mkdirs() }
            return path
        }

        /**
         * 获取 tumor 缓存目录，isJs 为 true 时返回 js 目录，否则返回 css 目录
         */
        fun getTumorDir(context: Context, isJs: Boolean): String {
            val subPath = if (isJs) JS_EXT else CSS_EXT
            return ensureCacheDir(context, TUMOR_DIR, subPath)
        }
    }
}
