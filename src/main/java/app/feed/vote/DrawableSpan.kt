/*
 * Draws a drawable as a square in place of a text range, centred on the text's vertical middle.
 * getSize reserves the icon width plus padding and widens the line metrics. draw then places the
 * icon using the same centring, so the two must change together.
 */
package app.feed.vote

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import cn.org.dalrifen.solterex.utils.DensityUtils

class DrawableSpan(context: Context, @DrawableRes drawableId: Int, val size: Float, val padding: Float) :
    ReplacementSpan() {

    val drawable: Drawable? = ContextCompat.getDrawable(context, drawableId)?.mutate()?.also {
        val value = DensityUtils.dp2px(size)
        it.setBounds(0, 0, value, value)
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?,
        start: Int, end: Int, x: Float, top: Int, y: Int,
        bottom: Int, paint: Paint
    ) {
        val drawable = drawable ?: return

        // 使图标与文字垂直居中
        val fontMetrics = paint.fontMetricsInt
        // With ascent -40, descent 10, y 100 and a 30px icon: 100 + 10 - 25 - 15 = 70, so the icon
        // spans 70 to 100, centred on the text middle at 85.
        val lineTop = y + fontMetrics.descent - (fontMetrics.descent - fontMetrics.ascent) / 2 -
                drawable.bounds.height() / 2
        canvas.save()
        canvas.translate(x, lineTop.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val drawable = drawable
        val bounds = drawable?.bounds
        if (bounds != null) {
            if (fm != null) {
                val metricsInt = paint.fontMetricsInt
                val centerY = metricsInt.ascent + (metricsInt.descent - metricsInt.ascent) / 2
                // Metrics only grow: ascent -40, descent 10 and a 60px icon give a centre of -15,
                // a top of -45 and a bottom of 15.
                val top = minOf(metricsInt.ascent, centerY - bounds.height() / 2)
                fm.top = top
                fm.ascent = top
                val bottom = maxOf(metricsInt.descent, centerY + bounds.height() / 2)
                fm.bottom = bottom
                fm.descent = bottom
            }
            return bounds.width() + DensityUtils.dp2px(padding)
        }
        // Without a drawable the span takes no width, and draw returns early.
        return 0
    }
}
