/*
 * A parcelable question title with its answer list, reported to typed lists as item type 8.
 */
package cn.org.dalrifen.solterex.course.bean

import android.os.Parcelable
import app.course.detail.TypedItem
import kotlinx.parcelize.Parcelize

@Parcelize
class CourseQuestionData(var title: String? = null, var list: List<CourseAnswerData>? = null) : TypedItem, Parcelable {
    override fun getItemType(): Int = 8

    override fun describeContents() = 0

}
