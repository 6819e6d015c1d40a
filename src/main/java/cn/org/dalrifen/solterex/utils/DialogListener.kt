package cn.org.dalrifen.solterex.utils

import androidx.appcompat.app.AlertDialog

/**
 * Both hooks return false by default, meaning the event is not intercepted.
 */
interface DialogListener {
    /**
     * 拦截 BackPressed 事件
     */
    fun onDialogBackPressed(dialog: AlertDialog): Boolean = false

    /**
     * 拦截 KeyDown 事件
     */
    fun onDialogKeyDown(dialog: AlertDialog): Boolean = false
}
