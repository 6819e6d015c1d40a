/*
 * Parcelable parameter holding an optional collection URL, marked ArticleAuthorizable.
 */
package cn.org.dalrifen.solterex.medical

import android.os.Parcelable
import article.ArticleAuthorizable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MdeicalHomeParams(var collectionUrl: String?):ArticleAuthorizable,Parcelable
