package cn.org.dalrifen.solterex.engine.bean

import article.ArticleAuthorizable
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can be passed through an Intent or Bundle.
 */
@Parcelize
data class VideoTopicParam(
    var title: String?,
    var typeId: Long
) : ArticleAuthorizable, Parcelable
