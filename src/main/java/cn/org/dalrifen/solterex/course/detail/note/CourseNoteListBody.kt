/*
 * Paged request body for the note list. It carries type and typeId, an order (1 hottest by
 * default, 0 newest) and an only-mine flag (0 off, 1 on).
 */
package cn.org.dalrifen.solterex.course.detail.note

import androidx.annotation.Keep
import app.network.body.PagedRequest

@Keep
class CourseNoteListBody(
    page: Int,
    private val type: Int,
    private val typeId: Long,
    private var orderType: Int = 1,
    private var onlyReadMine: Int = 0,
) : PagedRequest(page) {

    fun setHottest(): Boolean {
        return setOrderType(1)
    }

    fun setNewest(): Boolean {
        return setOrderType(0)
    }

    /**
     * Returns whether the order changed. Starting from the default 1, setNewest returns true and a
     * second call returns false.
     */
    private fun setOrderType(type: Int): Boolean {
        val changed = type != orderType
        orderType = type
        return changed
    }

    fun openOnlyMe() {
        onlyReadMine = 1
    }

    fun closeOnlyMe() {
        onlyReadMine = 0
    }
}
