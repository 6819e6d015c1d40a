/*
 * Immutable event that carries a source index, the selected Focus (which may be null) and the full
 * list of focus items.
 */
package event

import cn.org.dalrifen.solterex.engine.bean.Focus

data class EditFocusChangeEvent(
    private val from: Int,
    private val selectFocus: Focus?,
    private val focusList: List<Focus>
)
{
    fun getFromIndex() = from

    fun getSelection() = selectFocus

    fun getFocusItems() = focusList
}
