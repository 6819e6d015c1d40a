/*
 * Extension helpers that style TextViews and EditTexts. The central routine strips paired start
 * and end tags from a string and colors the text they enclosed. getKeyText, showIconAndKeyTv and
 * showKeyTv each carry their own copy of that routine and differ in where the color comes from and
 * in an icon prefix. setClickText builds text from TextPart pieces and makes ClickTextPart pieces
 * clickable, each with its own color, underline and flag. The rest set follow-state looks,
 * compound drawables, colors and visibility.
 */
package cn.org.dalrifen.solterex.expansion

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableStringBuilder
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
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.view.customview.span.CenteredImageSpan
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

// 字体颜色 H5 连接符
const val FORMAT_START_KEY = "<YSZ>"
/**
 * Text between a start tag and the next end tag is colored and both tags are removed; a second
 * start tag before that end tag stays in the output as plain text.
 */
const val FORMAT_END_KEY = "</YSZ>"

/**
 * 展示关注状态
 * @receiver TextView
 * @param state Int?
 */
fun TextView.attentionState(state: Int?) {
    // Values 1 and 2 share one outlined look and differ only in label; null and any other value
    // fall to the filled white-text look.
    when (state) {
        1 -> {
            setBackgroundResource(R.drawable.shape_rectangle_bgtransparent_linedddddd_r14)
            setTextColor(getResColor(R.color.colorcc))
            text = getStr(R.string.attentioned)
        }
        2 -> {
            setBackgroundResource(R.drawable.shape_rectangle_bgtransparent_linedddddd_r14)
            setTextColor(getResColor(R.color.colorcc))
            text = getStr(R.string.mutual_attention)
        }
        else -> {
            setBackgroundResource(R.drawable.bg_shape_d93639_radius100)
            setTextColor(getResColor(R.color.white))
            text = getStr(R.string.add_attention1)
        }
    }
}


/**
 * 特殊格式文本
 *
 * @param text String
 */
fun TextView.getKeyText(text: String?): SpannableStringBuilder? {
    // Returns null rather than an empty builder for null or empty input, so showKeyTv(text) then
    // clears the view.
    if (text.isNullOrEmpty()) return null

    //整理文本格式
    var searchText = SpannableStringBuilder(text)
    var searchFrom = 0
    // Example: "a<YSZ>bc</YSZ>d" loses its start tag at 1, giving "abc</YSZ>d"; the end tag is
    // found at 3 and removed, "bc" at [1,3) is colored, and the search resumes at 3, finds no more
    // tags and ends with "abcd".
    while (searchFrom < searchText.length) {
        val index = searchText.indexOf(FORMAT_START_KEY, searchFrom)
        if (index > -1) {
            // The start tag is deleted before the end tag is searched for, so endIndex is already
            // in shifted positions and [index, endIndex) covers exactly the inner text.
            searchText = searchText.delete(index, index + FORMAT_START_KEY.length)
            val endIndex = searchText.indexOf(FORMAT_END_KEY, index)
            if (endIndex > -1) {
                searchText = searchText.delete(endIndex, endIndex + FORMAT_END_KEY.length)
                searchText.setSpan(
                    ForegroundColorSpan(context.resources.getColor(R.color.navigate_color)),
                    index, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Resuming at endIndex after removing the end tag means the next search starts right
                // after the colored text.
                searchFrom = endIndex
            } else {
                // A start tag with no end tag is still removed, but the rest stays uncolored and
                // the scan stops.
                break
            }
        } else {
            searchFrom = searchText.length
        }
    }
    return searchText
}


/**
 *  展示特殊格式的Textview
 */
fun TextView.showIconAndKeyTv(text: String?, id: Int) {
    if (text.isNullOrEmpty()) {
        setText(null)
        return
    }

    // Two leading spaces: the first is drawn as the icon, the second gives a gap, and the scan
    // starts at 2 to skip them.
    var builder = SpannableStringBuilder("  $text")
    val span = CenteredImageSpan(context, id)
    builder.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    //整理文本格式
    var searchFrom = 2
    while (searchFrom < builder.length) {
        val index = builder.indexOf(FORMAT_START_KEY, searchFrom)
        if (index > -1) {
            builder = builder.delete(index, index + FORMAT_START_KEY.length)
            val endIndex = builder.indexOf(FORMAT_END_KEY, index)
            if (endIndex > -1) {
                builder = builder.delete(endIndex, endIndex + FORMAT_END_KEY.length)
                builder.setSpan(
                    ForegroundColorSpan(context.resources.getColor(R.color.navigate_color)),
                    index, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                searchFrom = endIndex
            } else {
                break
            }
        } else {
            searchFrom = builder.length
        }
    }
    setText(builder)
}

/**
 * 特殊格式文本
 * @receiver TextView
 * @param tps Array<TextPart>
 * @param callback Function1<Int, Unit>?
 */
fun TextView.setClickText(tps: Array<TextPart?>, callback: ((flag: Int) -> Unit)?) {
    // Only an empty array clears the text; an array made only of null or empty parts sets an empty
    // builder instead.
    if (tps.isEmpty()) {
        setText(null)
        return
    }
    val builder = SpannableStringBuilder()
    for (tp in tps) {
        // Null or empty parts are skipped, so no zero-length span is made, and plain TextParts add
        // text without a span.
        if (tp?.text.isNullOrEmpty()) continue
        val start = builder.length
        builder.append(tp?.text)
        val end = builder.length

        if (tp is ClickTextPart) {
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) { //神策全埋点点击事件
                    callback?.invoke(tp.flag)
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Runs at every draw, resolving the part's color resource and applying its
                    // underline choice over the default link paint.
                    ds.color = ContextCompat.getColor(context, tp.textColor)
                    ds.isUnderlineText = tp.showUnderline
                    ds.clearShadowLayer()
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    // ClickableSpan only receives clicks when LinkMovementMethod is set; the transparent highlight
    // hides the pressed-link background.
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = ContextCompat.getColor(context, android.R.color.transparent)
    text = builder

}

/**
 *  特殊格式文本
 * @receiver TextView
 * @param text String
 * @param colorInt Int
 */
fun TextView.showKeyTv(text: String?, @ColorInt colorInt: Int) {
    // Same tag scan as getKeyText, but it uses a caller-supplied color int and sets the result on
    // this view.
    if (text.isNullOrEmpty()) {
        setText(null)
        return
    }

    //整理文本格式
    var searchText = SpannableStringBuilder(text)
    var searchFrom = 0
    while (searchFrom < searchText.length) {
        val index = searchText.indexOf(FORMAT_START_KEY, searchFrom)
        if (index > -1) {
            searchText = searchText.delete(index, index + FORMAT_START_KEY.length)
            val endIndex = searchText.indexOf(FORMAT_END_KEY, index)
            if (endIndex > -1) {
                searchText = searchText.delete(endIndex, endIndex + FORMAT_END_KEY.length)
                searchText.setSpan(
                    ForegroundColorSpan(colorInt),
                    index, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                searchFrom = endIndex
            } else {
                break
            }
        } else {
            searchFrom = searchText.length
        }
    }
    setText(searchText)
}


/**
 * Textview图标及图标间距
 * @receiver TextView
 * @param dp Int
 * @param leftDrawable Int
 * @param topDrawable Int
 * @param rightDrawable Int
 * @param bottomDrawable Int
 */
@SuppressLint("UseCompatLoadingForDrawables")
fun TextView.setDrawables(
    dp: Int = 0,
    @DrawableRes leftDrawable: Int = 0,
    @DrawableRes topDrawable: Int = 0,
    @DrawableRes rightDrawable: Int = 0,
    @DrawableRes bottomDrawable: Int = 0
) {
    try {
        // dp goes through getDp(Int), which truncates the pixel value; a drawable id of 0 leaves
        // that side empty.
        compoundDrawablePadding = getDp(dp)
        setCompoundDrawablesWithIntrinsicBounds(
            leftDrawable,
            topDrawable,
            rightDrawable,
            bottomDrawable
        )
    } catch (e: Exception) {
        LogUtils.log("setDrawables=$e")
    }
}

fun TextView.textColor(@ColorRes color: Int) {
    setTextColor(getResColor(color))
}

/**
 * 展示一个角标
 * @receiver TextView
 * @param textRes Int
 * @param backgroundRes Int
 */
fun TextView.showTag(@StringRes textRes: Int, @DrawableRes backgroundRes: Int) {
    setBackgroundResource(backgroundRes)
    // Makes the view visible as well, through showTv.
    showTv(context.getString(textRes))
}

fun TextView.showTv(text: String) {
    this.text = text
    visibility = View.VISIBLE
}


/**
 *  设置字体颜色
 * @receiver TextView
 * @param color Int
 */
fun TextView.setTvColor(@ColorRes color: Int) {
    setTextColor(getResColor(color))
}

fun EditText.trim(): String {
    return text.toString().trim()
}


/**
 * 特殊格式文本
 *
 * @param text String
 */
fun TextView.showKeyTv(text: String?) {
    setText(getKeyText(text))
}

/**
 * 设置文本为空时隐藏
 * @receiver TextView
 * @param text String?
 */
fun TextView.textEmptyGone(text: String?) {
    // Null or empty text hides the view via setGone and leaves its old text in place.
    if (text.isNullOrEmpty()) {
        setGone()
    } else {
        setVisibility()
        this.text = text
    }
}
