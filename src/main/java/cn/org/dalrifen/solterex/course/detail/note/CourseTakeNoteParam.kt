/*
 * Parcelable settings for taking a note: height, target type and typeId, an optional note ID,
 * selectability, and a status where only 1 counts as enabled.
 */
package cn.org.dalrifen.solterex.course.detail.note

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CourseTakeNoteParam(
    val height: Int,
    /**
     * 记录笔记的类型
     */
    val type: Int,
    /**
     * 笔记类型的ID
     */
    val typeId: Long,
    val noteId: Long? = null,
    val selectable: Boolean = false,
    val status: Int = 0
) : Parcelable {
    fun isEnabled(): Boolean {
        return status == 1
    }
}
