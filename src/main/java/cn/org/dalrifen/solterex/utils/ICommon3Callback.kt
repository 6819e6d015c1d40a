/*
 * Declares a dialog callback that receives the title, two description TextViews and both button
 * TextViews so an implementer can fill them in, on top of the left and right click hooks inherited
 * from IDialogCallback.
 */
package cn.org.dalrifen.solterex.utils

import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/**
 * 封装的第3种对话框回调，在常用的[IDialogCallback]基础上增加2个描述
 */
interface ICommon3Callback : IDialogCallback {
    fun setTitle(title: TextView)
    fun setDes(des: TextView)
    fun setDes2(des2: TextView)

    fun setLeftBtn(leftBtn: TextView)
    fun setRightBtn(rightBtn: TextView)

    /**
     * Both click overrides just delegate to the interface defaults, so each returns false unless
     * an implementer overrides it.
     */
    override fun onLeftClick(dialog: AlertDialog): Boolean {
        return super.onLeftClick(dialog)
    }

    override fun onRightClick(dialog: AlertDialog): Boolean {
        return super.onRightClick(dialog)
    }
}
