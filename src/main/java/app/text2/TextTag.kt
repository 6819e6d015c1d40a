/*
 * Extension that prefixes a TextView's content with a tag string drawn by an IconReplacementSpan.
 * It passes the padding, icon margins, baseline offset and typeface on to that span.
 */
package app.text2

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import ext.dpToPxInt

/**
 * 在文字前面加上图标tag,可以设置基线 左边距 右边距等等
 *@param icon 图片资源id
 */
fun TextView.setTaggedText(
    content: CharSequence?,
    tag: String?,
    tagSize: Float,
    @ColorRes tagColor: Int,
    @DrawableRes icon: Int?,
    paddingLeft: Int = dpToPxInt(4),
    paddingRight: Int = dpToPxInt(4),
    iconLeft: Int = 0,
    iconRight: Int = dpToPxInt(10),
    bottomOffset: Float = 0f,
    typeface: Int? = null
) {
    // A missing tag or blank content skips the span and shows the content unchanged, null
    // included.
    if (tag.isNullOrEmpty() || content.isNullOrBlank()) {
        text = content
        return
    }
    val ssb = SpannableStringBuilder().apply {
        append(tag)
        append(content)
    }
    val resTag = IconReplacementSpan(
        tagSize,
        ContextCompat.getColor(context, tagColor),
        icon?.let { ContextCompat.getDrawable(context, it) },
        typeface
    ).apply {
        setPadding(paddingLeft, paddingRight)
        setIconMargins(iconLeft, iconRight)
        setBaselineOffset(bottomOffset)
    }
    // The span covers only the tag's characters, 0 to tag.length, so the content keeps the view's
    // own styling.
    ssb.setSpan(resTag, 0, tag.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = ssb
}
