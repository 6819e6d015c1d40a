/*
 * Formats digits typed into a TextView into groups of 3, 4 and the rest separated by spaces,
 * keeping the cursor beside the edited character. Construction registers the watcher on the view
 * and clear removes it; afterTextChanged is forwarded to the optional listener. onTextChanged
 * decides whether the text needs rewriting, and formatText rebuilds it into the shared formatted
 * buffer and returns the adjusted cursor position.
 */
package cn.org.dalrifen.solterex.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import kotlin.jvm.JvmOverloads

class FormatPhoneTextWatcher @JvmOverloads constructor(
    val textView: TextView,
    val listener: AfterTextChangeListener? = null
) :
    TextWatcher {

    private val formatted: StringBuilder = StringBuilder()

    init {
        textView.addTextChangedListener(this)
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        if (text != null && StringUtil.isNumeric(text.toString())) {
            var prefix = text.toString()
            val length = prefix.length
            var changeIndex = start + count
            formatted.delete(0, formatted.length)
            // A separator space left at the end of a group is dropped, so 138 followed by a space
            // becomes 138.
            if ((length == 4 || length == 9) && prefix.endsWith(" ")) {//当前删除的,或者当前输入
                //去掉最后的空格
                prefix = prefix.substring(0, length - 1)
                formatted.append(prefix)
            } else if ((length > 8 && !prefix.matches(Regex("\\d{3} \\d{4} \\d*")))
                || (4 <= length && length < 9 && !prefix.matches(Regex("\\d{3} \\d{0,4}")))
            ) {
                // Text not already in the 3-4-rest layout is rebuilt; typing 1381 with start 3 and
                // count 1 gives 138 1 with the cursor at 5.
                changeIndex = formatText(prefix, changeIndex)
            }
            if (formatted.isNotEmpty()) {
                // Setting the text fires this watcher again; rebuilt digit text already matches
                // the patterns, so the nested call rewrites nothing.
                textView.text = formatted.toString()
                val newSize = textView.text.trim().toString().length
                // The cursor is clamped to the trimmed text length so setSelection stays in range.
                if (changeIndex > newSize) changeIndex = newSize
                if (textView is EditText) {
                    textView.setSelection(changeIndex)
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        listener?.afterTextChanged(s)
    }

    fun interface AfterTextChangeListener {
        fun afterTextChanged(s: Editable?)
    }

    /**
     * Counts spaces among the first index characters, with index clamped to the string length.
     */
    private fun countSpacesBefore(fullString: String?, index: Int): Int {
        var subIndex = index
        var subString = fullString!!.substring(
            0,
            if (subIndex > fullString.length) fullString.length else subIndex
        )
        val removedSpacesSubString = subString.replace(" ", "")
        return subString.length - removedSpacesSubString.length
    }

    /**
     * Removes all spaces, regroups into 3, 4 and the rest, and shifts the cursor by how many more
     * spaces now sit before it than before.
     */
    private fun formatText(text: String, selectionStart: Int): Int {
        var target: String = text.trim()
        val oldSpaceCount = countSpacesBefore(target, selectionStart)
        target = target.replace(" ", "")
        val len = target.length
        if (len > 7) {
            val prefix = target.substring(0, 3)
            formatted.append(prefix)
            formatted.append(" ")
            val middle = target.substring(3, 7)
            formatted.append(middle)
            formatted.append(" ")
            val suffix = target.substring(7)
            formatted.append(suffix)
        } else if (len > 3) {
            val prefix: String = target.substring(0, 3)
            formatted.append(prefix)
            formatted.append(" ")
            val rest: String = target.substring(3)
            formatted.append(rest)
        } else {
            formatted.append(target)
        }
        val newSpaceCount = countSpacesBefore(formatted.toString(), selectionStart)
        return selectionStart + newSpaceCount - oldSpaceCount
    }

    fun clear() {
        textView.removeTextChangedListener(this)
    }
}
