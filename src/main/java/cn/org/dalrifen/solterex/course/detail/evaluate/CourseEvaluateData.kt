/*
 * Parcelable record of a type, series id, id, score and text, where id and score default to zero
 * and text to null.
 */
package cn.org.dalrifen.solterex.course.detail.evaluate

import article.ArticleAuthorizable
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CourseEvaluateData(
        var type: Int,
        var seriesId: Long,
        var id: Long = 0,
        var score: Int = 0,
        var content: String? = null
): Parcelable, ArticleAuthorizable
