/*
 * Mirrors the alert-dialog base for PopupWindow entries. The popup from createPopupWindow()
 * advances the queue when it is dismissed, and a null result or an exception advances the queue at
 * once. Subclasses can reach the stored popup through getPopupWindow().
 */
package cn.org.dalrifen.solterex.home.dialog.base

import android.widget.PopupWindow
import cn.org.dalrifen.solterex.utils.LogUtils

/**
 * 首页弹框基类
 */
abstract class BaseHomePopupWindow(private val showNext: IShowNextDialog? = null) : IHomeDialog {

    private var popupWindow: PopupWindow? = null

    protected abstract fun createPopupWindow(): PopupWindow?

    private val dismissListener: PopupWindow.OnDismissListener = PopupWindow.OnDismissListener {
        showNextIfNotOperated()
    }

    private fun showNextIfNotOperated() {
        // When operate() returns 1, this popup's dismissal does not advance the queue.
        if (operate() == 1) {
            return
        }
        showNext?.showNextDialog()
    }

    override fun clear() {
        popupWindow?.dismiss()
    }

    /**
     * Returns null until show() gets a popup from createPopupWindow(), and still null if that call
     * fails.
     */
    protected fun getPopupWindow(): PopupWindow? {
        return popupWindow
    }

    override fun operate(): Int {
        return super.operate()
    }

    override fun show() {
        try {
            popupWindow = createPopupWindow()?.also {
                LogUtils.log("HomeDialog", "显示Popup：" + javaClass.simpleName)
                it.setOnDismissListener(dismissListener)
            }
        } catch (e: Exception) {
            LogUtils.e(e)
        }
        //弹框没有显示出来时，直接继续下一个
        if (popupWindow == null) {
            showNextIfNotOperated()
        }
    }
}
