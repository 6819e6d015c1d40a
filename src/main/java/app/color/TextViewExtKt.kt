/*
 * Styles TextView content: strips open/close tag pairs and colors the text between them, builds
 * clickable segment text, and applies status styling, compound drawables and visibility changes.
 * The three tag methods share one loop that deletes an open tag, then the next close tag after it,
 * and spans the range left between them. Searching resumes at the close position, so pairs are
 * handled left to right. Color and string resource ids resolve through the Int extensions in
 * ViewExtKt.
 */
@file:JvmName("TextViewExtKt")

package app.color

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import cn.org.dalrifen.solterex.utils.LogUtils
import app.text2.CachedImageSpan

const val openTag = "<YSZ>"
const val closeTag = "</YSZ>"

/**
 * <YSZ> 标注的要高亮
 * 使用方式：
 * tv_title.setHighlightedText("<YSZ>24</YSZ>")
 * @param text String?
 */
fun TextView.setHighlightedText(text: String?) {
    // Null or empty input sets null, clearing the view.
    this.text = applyHighlightTags(text)
}

fun TextView.applyHighlightTags(
    text: String?
): SpannableStringBuilder? {
    // Returns null rather than an empty builder, so callers that set the result clear the view.
    if (text.isNullOrEmpty()) return null

    var spannableStringBuilder: SpannableStringBuilder? = SpannableStringBuilder(text)

    // closeIndex is also the search start; after each pair it holds the end of the colored range,
    // where no tag remains.
    var openIndex = 0
    var closeIndex = 0

    // 下一个 <YSZ> 从上一个 </YSZ> 的位置开始查找
    while (closeIndex < (spannableStringBuilder?.length ?: 0)) {
        // For a, openTag, 24, closeTag, b: the open tag is found at 1 and deleted, then the close
        // tag is found at 3 and deleted, leaving a24b with the span on [1, 3) covering 24.
        openIndex = spannableStringBuilder?.indexOf(openTag, closeIndex) ?: -1

        if (openIndex > -1) {
            spannableStringBuilder = spannableStringBuilder?.delete(openIndex, openIndex + openTag.length)
        } else {
            // With no further open tag, any text after the last pair stays as it is.
            break
        }
        // The search starts at openIndex because the open tag is already deleted and later text
        // has shifted left by its length.
        closeIndex = spannableStringBuilder?.indexOf(closeTag, openIndex) ?: -1

        if (closeIndex > -1) {
            spannableStringBuilder = spannableStringBuilder?.delete(closeIndex, closeIndex + closeTag.length)
        } else {
            // An open tag with no close tag is still deleted, and it gets no span.
            break
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the color; the color
        // comes from a fixed resource.
        spannableStringBuilder?.setSpan(
            ForegroundColorSpan(context.resources.getColor(2131100582)),
            openIndex,
            closeIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return spannableStringBuilder

}

fun TextView.setTextColorRes(@ColorRes color: Int) {
    // Resolves the resource through the application context via Int.getColor before applying it.
    setTextColor(color.getColor())

}

fun TextView.setTextWithColor(text: String?, @ColorInt color: Int) {
    // Null or empty input clears the text instead of keeping the old value.
    if (text.isNullOrEmpty()) {
        this.text = null
        return
    }

    var spannableStringBuilder: SpannableStringBuilder? = SpannableStringBuilder(text)

    var openIndex = 0
    var closeIndex = 0

    // Same tag-pairing loop as applyHighlightTags, but the span uses the caller's color int
    // directly, not a resource id.
    while (closeIndex < (spannableStringBuilder?.length ?: 0)) {
        openIndex = spannableStringBuilder?.indexOf(openTag, closeIndex) ?: -1

        if (openIndex > -1) {
            spannableStringBuilder = spannableStringBuilder?.delete(openIndex, openIndex + openTag.length)
        } else {
            break
        }
        closeIndex = spannableStringBuilder?.indexOf(closeTag, openIndex) ?: -1

        if (closeIndex > -1) {
            spannableStringBuilder = spannableStringBuilder?.delete(closeIndex, closeIndex + closeTag.length)
        } else {
            break
        }
        spannableStringBuilder?.setSpan(
            ForegroundColorSpan(color),
            openIndex,
            closeIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    this.text = spannableStringBuilder
}

/**
 * 按状态设置背景、文字颜色和文字
 */
fun TextView.setStatusStyle(status: Int?) {
    // Statuses 1 and 2 share a background and text color and differ only in their text; null and
    // every other value take the else branch.
    when (status) {
        1, 2 -> {
            setBackgroundResource(2131231805)
            setTextColor(2131099946.getColor())
            text = if (status == 1)
                2131755255.getString()
            else
                2131756304.getString()
        }
        else -> {
            setBackgroundResource(2131230960)
            setTextColor(2131100729.getColor())
            text = 2131755047.getString()
        }
    }
}

/**
 *
 * @param textColorResId Int
 */
fun TextView.setTextWithPrefixIcon(text: String?, textColorResId: Int) {
    if (text.isNullOrEmpty()) {
        this.text = null
        return
    }

    // Two leading spaces: the icon span covers the first, and the second separates the icon from
    // the text.
    val safeText = "  $text"
    var spannableStringBuilder: SpannableStringBuilder? = SpannableStringBuilder(safeText)

    // The range [0, 1) puts a CachedImageSpan built from textColorResId on the first space only.
    spannableStringBuilder?.setSpan(
        CachedImageSpan(context, textColorResId),
        0,
        1,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    var openIndex = 0
    // Starting at 2 skips the two prefix spaces when searching for tags; all tag positions are in
    // the prefixed text.
    var closeIndex = 2

    while (closeIndex < (spannableStringBuilder?.length ?: 0)) {
        openIndex = spannableStringBuilder?.indexOf(openTag, closeIndex) ?: -1

        if (openIndex > -1) {
            spannableStringBuilder = spannableStringBuilder?.delete(openIndex, openIndex + openTag.length)
        } else {
            break
        }
        closeIndex = spannableStringBuilder?.indexOf(closeTag, openIndex) ?: -1

        if (closeIndex > -1) {
            spannableStringBuilder = spannableStringBuilder?.delete(closeIndex, closeIndex + closeTag.length)
        } else {
            break
        }
        // Uses the same fixed highlight color resource as applyHighlightTags.
        spannableStringBuilder?.setSpan(
            ForegroundColorSpan(context.resources.getColor(2131100582)),
            openIndex,
            closeIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    this.text = spannableStringBuilder

}

fun TextView.setClickableSegments(
    segmentList: Array<out TextHolder?>,
    action: ((Int) -> Unit)?
) {
    // An empty array clears the text, but an array whose items are all null or empty sets an empty
    // builder.
    if (segmentList.isEmpty()) {
        this.text = null
        return
    }
    val spannableText = SpannableStringBuilder()
    for (item in segmentList) {
        val segmentValue = item?.value
        // Null items and empty values add nothing and get no span.
        if (segmentValue.isNullOrEmpty()) {
            continue
        }
        // start and end bracket only this segment's characters, so each link spans only its own
        // text.
        val start = spannableText.length
        spannableText.append(segmentValue)
        val end = spannableText.length
        // Plain TextHolder segments are appended without a span; only LinkSegment items become
        // clickable.
        if (item is LinkSegment) {
            spannableText.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The action receives the segment's clickValue; if action is null, a tap
                        // does nothing.
                        action?.invoke(item.clickValue)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // The color is looked up from the segment's resource id on each draw and
                        // replaces the link color that super applied.
                        ds.color = ContextCompat.getColor(context, item.color)
                        ds.isUnderlineText = item.underline
                        ds.clearShadowLayer()
                    }
                },
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    // Without LinkMovementMethod, taps never reach the ClickableSpans; the transparent highlight
    // hides the press background.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.highlightColor = ContextCompat.getColor(context, android.R.color.transparent)
    this.text = spannableText
}

@Suppress("IllegalIdentifier")
@SuppressLint("UseCompatLoadingForDrawables")
/**
 *
 * @param padding Int?
 * @param startDrawableId Int    =0 不设置
 * @param topDrawableId Int
 * @param endDrawableId Int
 * @param bottomDrawableId Int
 */
fun TextView.setCompoundDrawables(
    padding: Int? = null,
    @DrawableRes startDrawableId: Int = 0,
    @DrawableRes topDrawableId: Int = 0,
    @DrawableRes endDrawableId: Int = 0,
    @DrawableRes bottomDrawableId: Int = 0
) {
    try {
        // padding is in dp and is converted to px, and null keeps the current padding; for
        // example, 4 at density 2 becomes 8 px.
        compoundDrawablePadding = padding?.dpToPx() ?: compoundDrawablePadding

        // An id of 0 leaves that side without a drawable; every call replaces all four sides.
        setCompoundDrawablesWithIntrinsicBounds(
            startDrawableId,
            topDrawableId,
            endDrawableId,
            bottomDrawableId
        )
    } catch (ex: Exception) {
        // Failures are logged and swallowed, so a padding already set stays in place.
        LogUtils.logError("setDrawables=$ex")
    }
}

fun TextView.setTextColorResource(@ColorRes colorRes: Int) {
    setTextColor(colorRes.getColor())
}

fun TextView.setTextOrHide(text: String?) {
    if (text.isNullOrEmpty()) {
        // Empty input hides the view but leaves its old text.
        setGone(this)
    } else {
        setVisible(this)
        this.text = text
    }
}

/**
 * Removes only leading and trailing whitespace.
 */
fun EditText.getTrimmedText() = text.toString().trim()

fun TextView.setTextAndShow(text: String) {
    this.text = text
    visibility = View.VISIBLE
}

fun TextView.setBackgroundAndText(text: Int, bg: Int) {
    setBackgroundResource(bg)
    // text is a string resource id resolved through the view's context, and the view is also made
    // visible.
    setTextAndShow(context.getString(text))
}
