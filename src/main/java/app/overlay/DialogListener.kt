/*
 * A single callback, called once an entry's dialog is gone.
 */
package app.overlay

/**
 * Told when a queued dialog or popup has ended (dismissed, or never shown).
 */
interface DialogListener {
    fun onDismiss()
}
