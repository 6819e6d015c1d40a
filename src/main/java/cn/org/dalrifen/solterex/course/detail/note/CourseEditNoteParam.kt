/*
 * Nullable type, type id and note id carried through routing; each may be absent, so readers must
 * check all three.
 */
package cn.org.dalrifen.solterex.course.detail.note

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class CourseEditNoteParam(
        val type: Int?,
        val typeId: Long?,
        val noteId: Long?
): Parcelable
