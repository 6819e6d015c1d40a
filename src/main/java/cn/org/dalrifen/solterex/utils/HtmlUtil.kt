/*
 * Turns an HTML string into styled text whose links call a supplied function with their URL
 * instead of using the default URLSpan behavior.
 */
package cn.org.dalrifen.solterex.utils

import android.graphics.Color
import android.text.Html
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

object HtmlUtil {

    private fun applyClickSpan(
        builder: SpannableStringBuilder,
        oldSpan: URLSpan?,
        click: (url: String) -> Unit
    ) {
        // Spans not attached to the builder (start or end of -1) or without flags are skipped;
        // otherwise the replacement covers the same range with the same flags and draws the link
        // underlined in a fixed color.
        oldSpan ?: return
        val start = builder.getSpanStart(oldSpan)
        val end = builder.getSpanEnd(oldSpan)
        val flags = builder.getSpanFlags(oldSpan)
        if (start == -1 || end == -1 || flags == 0) return
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                click(oldSpan.url)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#4D71FF")
                ds.isUnderlineText = true
            }
        }
        builder.setSpan(clickableSpan, start, end, flags)
        builder.removeSpan(oldSpan)
    }

    fun getClickableHtml(html: String?, click: (url: String) -> Unit): CharSequence? {
        // Null or empty input gives null rather than empty text.
        if (html.isNullOrEmpty()) return null

        val spanned: Spanned = Html.fromHtml(html)

        val spannableStringBuilder = SpannableStringBuilder(spanned)
        val urlSpans: Array<URLSpan> =
            spannableStringBuilder.getSpans(0, spanned.length, URLSpan::class.java)
        for (url in urlSpans) {
            applyClickSpan(spannableStringBuilder, url, click)
        }
        return spannableStringBuilder
    }

}
