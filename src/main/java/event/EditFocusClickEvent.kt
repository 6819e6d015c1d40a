/*
 * Immutable event that carries a source index and a nullable selected Focus.
 */
package event

import cn.org.dalrifen.solterex.engine.bean.Focus

data class EditFocusClickEvent(private val from: Int, private val selectFocus: Focus?) {
    fun getFromIndex() = from

    fun getSelectedFocus() = selectFocus
}
