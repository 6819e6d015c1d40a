/*
 * Data class that carries an Int origin code, a selected Focus that may be null, and the full
 * Focus list.
 */
package cn.org.dalrifen.solterex.net.event

import cn.org.dalrifen.solterex.engine.bean.Focus

data class EditFocusChangeEvent(val from: Int, val selectFocus: Focus?, val focusList: List<Focus>) {
}
