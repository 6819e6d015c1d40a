/*
 * Shows a PopupWindow built by a subclass and tells the listener on dismissal. A failed or null
 * build notifies immediately instead, the same way the dialog variant does.
 */
package app.overlay

import android.widget.PopupWindow
import cn.org.dalrifen.solterex.utils.LogUtils

abstract class BasePopup(private val callback: DialogListener? = null) : Displayable {
    private val dismissListener = PopupWindow.OnDismissListener { notifyDismissed(this@BasePopup) }
    private var popup: PopupWindow? = null

    companion object {
        @JvmStatic
        private fun notifyDismissed(owner: BasePopup) {
            owner.invokeCallback()
        }
    }

    fun getPopup(): PopupWindow? {
        return popup
    }

    override fun show() {
        try {
            popup = createPopup()?.apply {
                LogUtils.i("HomeDialog", "显示Popup：${this@BasePopup.javaClass.simpleName}")
                setOnDismissListener(dismissListener)
            }
        } catch (e: Exception) {
            LogUtils.printException(e)
        }
        // Reached when createPopup threw or returned null. No dismiss listener was attached, so
        // this is the only notification.
        if (popup == null) {
            invokeCallback()
        }
    }

    private fun invokeCallback() {
        // Skipped entirely when displayMode is 1, whatever caused the call.
        if (displayMode != 1) {
            callback?.onDismiss()
        }
    }

    abstract fun createPopup(): PopupWindow?

    override fun clear() {
        popup?.dismiss()
    }
}
