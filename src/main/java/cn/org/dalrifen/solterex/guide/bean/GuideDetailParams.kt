/*
 * Parcelable arguments for a guide detail screen: an optional guide model, a from4 value and an
 * optional guide id.
 */
package cn.org.dalrifen.solterex.guide.bean

import android.os.Parcelable
import article.ArticleAuthorizable
import kotlinx.parcelize.Parcelize

@Parcelize
class GuideDetailParams(
    var model: GuideData?,
    val from4: Int,
    private var guideId: Long? = null
) : Parcelable, ArticleAuthorizable {
    /**
     * Uses guideId first, then model's guideId, else 0. For example, a null guideId with
     * model.guideId 42 gives 42.
     */
    fun getTypeId(): Long = guideId ?: model?.guideId ?: 0L
}
