/*
 * Turns an HTML string into styled text whose links report clicks to a callback instead of opening
 * themselves. linkify parses the HTML and copies it into a mutable builder. attachClickListener
 * then swaps each URLSpan for a UrlClickSpan over the same range and with the same flags. On
 * click, that span passes the link's URL and the text it covers to the callback.
 */
package cn.org.dalrifen.solterex.utils

import android.graphics.Color
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 将 HTML 中的 a 链接替换为自定义点击样式，点击时回调链接地址和链接文本
 */
object HtmlLinkHelper {
    fun attachClickListener(builder: SpannableStringBuilder, span: URLSpan?, function: (url: String, text: String?) -> Unit) {
        if (span != null) {
            val start = builder.getSpanStart(span)
            val end = builder.getSpanEnd(span)
            val flags = builder.getSpanFlags(span)
            // A span that is no longer attached to the builder reports -1 positions, so it is left
            // in place unchanged.
            if (start != -1 && end != -1 && flags != 0) {
                // 用可回调的点击样式替换原有的 URLSpan
                builder.setSpan(UrlClickSpan(builder, start, end, function, span), start, end, flags)
                builder.removeSpan(span)
            }
        }
    }

    fun linkify(s: String?, click: (url: String, text: String?) -> Unit): CharSequence? {
        return if (s.isNullOrEmpty()) {
            // Null or empty input yields null rather than empty text.
            null
        } else {
            val spanned = Html.fromHtml(s)
            val builder = SpannableStringBuilder(spanned)
            builder.getSpans(0, spanned.length, URLSpan::class.java).forEach {
                attachClickListener(builder, it, click)
            }
            builder
        }
    }

    class UrlClickSpan(private val builder: SpannableStringBuilder, private val start: Int, private val end: Int, private val function: (url: String, text: String?) -> Unit, private val span: URLSpan): ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            // The text is read from the builder at click time, using the offsets captured when the
            // span was created; if the builder has since shrunk, the error is logged and null is
            // passed as the text.
            val text = try {
                builder.subSequence(start, end).toString()
            } catch (e: Exception) {
                LogUtils.logException(e)
                null
            }
            val url = span.url
            function(url, text)
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        //链接使用固定颜色并显示下划线
        override fun updateDrawState(ds: TextPaint) {
            // super is not called, so these settings replace the default link color rather than
            // adding to it.
            ds.color = Color.parseColor("#4D71FF")
            ds.isUnderlineText = true
        }
    }
}
