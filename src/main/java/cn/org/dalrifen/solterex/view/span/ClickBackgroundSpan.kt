/*
 * Replaces a text range with its text drawn over a tag drawable, and draws a strip drawable just
 * below the line. getSize measures the text at the span's own size and stores the width. draw uses
 * that stored width to size both drawables, so getSize must run before draw. The top margin lifts
 * the tag background above the line top, and the bottom margin sets the strip's height.
 */
package cn.org.dalrifen.solterex.view.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import androidx.core.content.ContextCompat

class ClickBackgroundSpan(
    private val context: Context,
    private val textSize: Float,
    private val textColor: Int,
    private val tagDrawable: Drawable,
    private val iconRes: Int
) : ReplacementSpan() {

    private var paddingX = 0
    private var paddingY = 0

    private var textWidth = 0

    private var marginTop = 0
    private var marginBottom = 0

    private var backgroundDrawable: Drawable? = null

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        text ?: return

        // The span's own size replaces the paint's, so the drawn text matches the width measured
        // in getSize.
        paint.textSize = textSize

        tagDrawable.setBounds((x.toInt()), top - marginTop, (x.toInt()) + textWidth, bottom)
        tagDrawable.draw(canvas)

        // The strip drawable is loaded again from the resource on every draw call.
        backgroundDrawable = ContextCompat.getDrawable(context, iconRes)

        paint.color = textColor

        canvas.drawText(text.subSequence(start, end).toString(), x, y.toFloat(), paint)
        canvas.save()
        // The strip bounds already start at bottom, so no further translation is applied.
        canvas.translate(0f, 0f)
        // The strip runs from bottom to bottom + marginBottom. With bottom 50 and marginBottom 6
        // it is 6px tall and sits outside the line's own bounds.
        backgroundDrawable?.setBounds(
            (x.toInt()),
            bottom,
            (x.toInt()) + textWidth,
            bottom + marginBottom
        )
        //绘制标签背景
        backgroundDrawable?.draw(canvas)
        canvas.restore()

    }


    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fontMetrics: Paint.FontMetricsInt?
    ): Int {
        paint.textSize = textSize
        // The width is the text alone, so both backgrounds match the text exactly.
        textWidth = paint.measureText(text, start, end).toInt()
        return textWidth
    }

    fun setMargin(top: Int, bottom: Int) {
        marginTop = top
        marginBottom = bottom
    }

    fun setPadding(x: Int, y: Int) {
        paddingX = x
        paddingY = y
    }
}
