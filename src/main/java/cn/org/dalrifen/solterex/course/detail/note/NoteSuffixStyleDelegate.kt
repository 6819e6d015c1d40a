/*
 * Appends suffix strings to the content of an expandable text view and colours only the final
 * piece, using one foreground span read from a colour resource when the object is first
 * initialised.
 */
package cn.org.dalrifen.solterex.course.detail.note

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.expansion.getResColor
import cn.org.dalrifen.solterex.view.customview.ExpandableTextView

object NoteSuffixStyleDelegate :
    ExpandableTextView.ContentBuilder {

    private val suffixColorSpan = ForegroundColorSpan(getResColor(R.color.c_4a90e2))

    override fun buildContent(
        ssb: SpannableStringBuilder,
        suffix: Array<String>
    ) {
        suffix.forEachIndexed { index, s ->
            // Only the last suffix part gets the colour span
            val lastIndex = if (index == suffix.lastIndex) ssb.length else -1
            ssb.append(s)
            if (lastIndex > -1) {
                ssb.setSpan(suffixColorSpan, lastIndex, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
