/*
 * Parcelable fragment arguments that give the note id to load and whether the course card is
 * shown.
 */
package cn.org.dalrifen.solterex.course.detail.note

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class CourseNoteDetailParam(
    val noteId: Long?,
    var showCourseInfo: Boolean = true
) : Parcelable
