/*
 * Parcelable rank parameter with a mutable type that defaults to 1.
 */
package cn.org.dalrifen.solterex.mine.rank

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import article.ArticleAuthorizable

@Parcelize
data class RankParams(var type: Long = 1) : ArticleAuthorizable, Parcelable
