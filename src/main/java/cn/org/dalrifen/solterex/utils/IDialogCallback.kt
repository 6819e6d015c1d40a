/*
 * Dialog button click hooks; both the left and the right default return false.
 */
package cn.org.dalrifen.solterex.utils

import androidx.appcompat.app.AlertDialog

interface IDialogCallback {

    /** 左键点击回调 */
    fun onLeftClick(dialog: AlertDialog): Boolean {
        return false
    }

    /** 右键点击回调 */
    fun onRightClick(dialog: AlertDialog): Boolean {
        return false
    }
}
