/*
 * Displayable of type 3 whose show only calls the supplied request callback; clear does nothing.
 */
package startup.task

import app.overlay.Displayable

class SystemNotificationTask(private val requestSystemNotification: () -> Unit) : Displayable {
    override val type: Int
        get() = 3

    override fun show() {
        requestSystemNotification()

    }

    override fun clear() {

    }
}
