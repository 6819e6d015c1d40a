/*
 * Builds a SpannableStringBuilder that starts with a TagSpan over the subject name, then sets it
 * as the TextView's text. setFeedSubjectTag uses a fixed style. When a title exists, it puts a
 * CenterVerticalImageSpan on a one-character placeholder between the subject and the title.
 * setTextWithTag takes its styling as parameters and falls back to the plain title.
 */
package cn.org.dalrifen.solterex.view.span

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.expansion.getDp

fun TextView.setFeedSubjectTag(
    title: String?,
    subjectName: String?
) {
    val textBuilder = SpannableStringBuilder()
    if (!subjectName.isNullOrEmpty()) {
        textBuilder.append(subjectName)
        // 标签
        val span = TagSpan(
            getDp(12F),
            ContextCompat.getColor(context, R.color.c_da4a56),
            null
        )

        span.setMargin(0, getDp(4))
        textBuilder.setSpan(
            span,
            0,
            subjectName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    if (!title.isNullOrEmpty()) {
        val start = textBuilder.length
        // This character is only a placeholder that the image span replaces, and the span covers
        // exactly this one character.
        textBuilder.append("1")
        textBuilder.setSpan(
            CenterVerticalImageSpan(
                context,
                R.drawable.home_ic_feed_item_subject_fire
            )
            , start, textBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textBuilder.append(title)
    } else {
        // With no title, a single space is appended instead of the icon and title.
        textBuilder.append(" ")
    }
    this.text = textBuilder
}

fun TextView.setTextWithTag(
    title: CharSequence?,
    subjectName: String?,
    textSize: Float,
    @ColorRes textColor: Int,
    @DrawableRes drawable: Int?,
    paddingLeft: Int = getDp(4),
    paddingRight: Int = getDp(4),
    marginLeft: Int = 0,
    marginRight: Int = getDp(10),
    verticalOffset: Float = 0F,
    typefaceStyle: Int? = null
) {
    // A missing subject or a blank title sets the title as it is, possibly null, with no tag.
    if (subjectName.isNullOrEmpty() || title.isNullOrBlank()) {
        this.text = title
        return
    }
    val textBuilder = SpannableStringBuilder()
    textBuilder.append(subjectName)
        .append(title)
    // 标签
    val span = TagSpan(
        textSize,
        ContextCompat.getColor(context, textColor),
        drawable?.let { ContextCompat.getDrawable(context, it) },
        typefaceStyle
    )

    span.setPadding(paddingLeft, paddingRight)
    span.setMargin(marginLeft, marginRight)


    span.setVerticalOffset(verticalOffset)

    // The span covers only the subject's characters, so the title after them renders as normal
    // text.
    textBuilder.setSpan(
        span,
        0,
        subjectName.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    this.text = textBuilder
}
