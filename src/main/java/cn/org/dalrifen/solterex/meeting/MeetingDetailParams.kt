/*
 * Parcelable parameter with a type id and an anchor flag defaulting to false.
 */
package cn.org.dalrifen.solterex.meeting

import android.os.Parcelable
import article.ArticleAuthorizable
import kotlinx.parcelize.Parcelize

@Parcelize
class MeetingDetailParams(var typeId: Long,var anchor:Boolean = false) : ArticleAuthorizable,Parcelable
