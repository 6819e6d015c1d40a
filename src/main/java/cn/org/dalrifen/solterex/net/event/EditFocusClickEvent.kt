/*
 * Data class that carries an Int origin code and a selected Focus, which may be null.
 */
package cn.org.dalrifen.solterex.net.event

import cn.org.dalrifen.solterex.engine.bean.Focus

data class EditFocusClickEvent(val from: Int, val selectFocus: Focus?) {
}
