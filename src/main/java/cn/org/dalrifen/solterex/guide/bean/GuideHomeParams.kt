/*
 * Parcelable arguments for a guide home screen: a collection URL and a tumour id that defaults to
 * 0.
 */
package cn.org.dalrifen.solterex.guide.bean

import android.os.Parcelable
import article.ArticleAuthorizable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GuideHomeParams(
    var collectionUrl: String?,
    val tumour: Long = 0L,
) : Parcelable, ArticleAuthorizable
