/*
 * Supplies a player control's popups; either may be null when none applies.
 */
package app.player

import android.widget.PopupWindow

/**
 * Makes the popups of a player control: the default one, or one for a given location.
 */
interface PopupFactory {
    fun createDefaultPopup(): PopupWindow?

    fun createPopupAt(location: Int): PopupWindow?
}
