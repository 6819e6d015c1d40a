/*
 * Parcelable settings that tell the collection search which kind of item to look for.
 */
package cn.org.dalrifen.solterex.mine.collect.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import article.ArticleAuthorizable

@Parcelize
class CollectSearchParams(
    val searchType: Int = COLLECT_SEARCH_TYPE_ARTICLE
) : Parcelable, ArticleAuthorizable {

    /**
     * Any searchType other than 0 or 1 makes both isArticle and isCourse return false.
     */
    fun isArticle() = searchType == COLLECT_SEARCH_TYPE_ARTICLE
    fun isCourse() = searchType == COLLECT_SEARCH_TYPE_COURSE

    companion object {

        const val COLLECT_SEARCH_TYPE_ARTICLE = 0
        const val COLLECT_SEARCH_TYPE_COURSE = 1
        private const val COLLECT_SEARCH_TYPE_MEETING = 2
    }
}
