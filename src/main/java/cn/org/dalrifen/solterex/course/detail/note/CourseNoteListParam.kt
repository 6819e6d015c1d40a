/*
 * Parcelable type and typeId pair naming the target whose notes a list shows.
 */
package cn.org.dalrifen.solterex.course.detail.note

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
class CourseNoteListParam(val type: Int, val typeId: Long) : Parcelable
