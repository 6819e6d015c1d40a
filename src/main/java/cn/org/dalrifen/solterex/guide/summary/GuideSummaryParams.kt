/*
 * Parcelable launch parameters for the guide summary screen; a typeId of 0 makes that screen close
 * at once.
 */
package cn.org.dalrifen.solterex.guide.summary

import android.os.Parcelable
import article.ArticleAuthorizable
import kotlinx.parcelize.Parcelize

@Parcelize
class GuideSummaryParams(val from4: Int, var typeId: Long): Parcelable,ArticleAuthorizable{
}
