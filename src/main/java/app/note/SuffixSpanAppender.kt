package app.note

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import ext.getColor
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.view.customview.ExpandableTextView

/**
 * Appends each suffix string to the builder in order and colours only the last one with the main
 * blue colour.
 */
object SuffixSpanAppender : ExpandableTextView.ContentBuilder {

    /**
     * A single span object is shared by every call.
     */
    private val suffixSpan = ForegroundColorSpan(getColor(R.color.colorMainBlue))

    override fun buildContent(ssb: SpannableStringBuilder, suffix: Array<String>) {
        for ((index, suffixTxt) in suffix.withIndex()) {
            val startPos =
                if (index == suffix.lastIndex) ssb.length else -1
            ssb.append(suffixTxt)
            if (startPos > -1) {
                ssb.setSpan(
                    suffixSpan,
                    startPos,
                    ssb.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
}
