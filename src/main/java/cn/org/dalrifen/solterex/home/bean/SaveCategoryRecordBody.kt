/*
 * A request body that pairs a category id with a content type code. The companion factory builds
 * only the article variant, which has type code 1.
 */
package cn.org.dalrifen.solterex.home.bean

import androidx.annotation.Keep
import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

@Keep
class SaveCategoryRecordBody(
    private val categoryId: Long,
    private val contentType: Int
) : RequestBodyMarker {
    companion object {
        private const val TYPE_ARTICLE = 1
        private const val TYPE_COURSE = 2

        fun createArticleRecord(categoryId: Long): SaveCategoryRecordBody {
            return SaveCategoryRecordBody(categoryId, TYPE_ARTICLE)
        }
    }
}
