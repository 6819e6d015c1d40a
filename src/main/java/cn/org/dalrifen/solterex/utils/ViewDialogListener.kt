/*
 * Extends DialogListener with five binders through which the implementer fills the dialog's title,
 * content, message and button TextViews; back and key-down handling keep the inherited defaults
 * unless overridden.
 */
package cn.org.dalrifen.solterex.utils

import android.widget.TextView

interface ViewDialogListener: DialogListener {
    /**
     * 显示自定义标题文本
     */
    fun bindTitle(textView: TextView)

    /**
     * 显示自定义内容文本
     */
    fun bindContent(textView: TextView)

    /**
     * 显示自定义 message 文本
     */
    fun bindMessage(textView: TextView)

    /**
     * 显示自定义左按钮文本
     */
    fun bindLeftButton(textView: TextView)

    /**
     * 显示自定义右按钮文本
     */
    fun bindRightButton(textView: TextView)
}
