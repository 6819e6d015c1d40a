package cn.org.dalrifen.solterex.engine.bean

import auth.ArticleAuthorizable
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can be passed through an Intent or Bundle; title and typeId come from
 * ArticleAuthorizable.
 */
@Parcelize
data class VideoTopicParam(
    override var title: String?,
    override var typeId: Long
) : ArticleAuthorizable, Parcelable
