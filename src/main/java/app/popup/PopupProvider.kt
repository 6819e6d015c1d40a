/*
 * Both factories default to null, so implementers override only the popups they offer.
 */
package app.popup

import android.widget.PopupWindow

/**
 * Makes the popups a player control shows on request: the "more" popup and the catalog popup at a
 * position (null when there is none).
 */
interface PopupProvider {
    fun createMorePopup(): PopupWindow? = null

    fun createCatalogPopup(i: Int): PopupWindow? = null
}
