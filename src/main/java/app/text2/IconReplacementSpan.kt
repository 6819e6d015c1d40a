/*
 * Replacement span that paints a tag's text in its own size, colour and optional typeface over an
 * icon stretched across the span. getSize computes and stores the width that draw later uses for
 * the icon's bounds, so measuring must happen before drawing. The padding, margin and baseline
 * setters take effect on the next measure or draw.
 */
package app.text2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import ext.dpToPxInt

class IconReplacementSpan(val textSize: Float, @ColorInt val textColor: Int, val icon: Drawable?, val typeface:Int?=null) :
    ReplacementSpan() {

    var leftPadding = 0
        private set
    var rightPadding = 0
        private set
    private var iconLeftMargin = 0
    private var iconRightMargin = 0
    /**
     * Only getSize sets this. Until then it is 0, so the icon's right edge would fall
     * iconRightMargin to the left of x.
     */
    private var width = 0
    private var baselineOffset = 0f
    private val iconSize = dpToPxInt(15)


    fun getBaselineOffset(): Float {
        return baselineOffset
    }

    fun setIconMargins(left: Int, right: Int) {
        this.iconLeftMargin = left
        this.iconRightMargin = right
    }

    fun setPadding(left: Int, right: Int) {
        this.leftPadding = left
        this.rightPadding = right
    }

    fun setBaselineOffset(offset: Float) {
        this.baselineOffset = offset
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, spanStart: Int, spanEnd: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        if (text == null) return
        paint.color = (textColor)
        paint.textSize=(textSize)
        paint.setAntiAlias(true)
        typeface?.let {
            paint.setTypeface(Typeface.defaultFromStyle(it))
        }

        icon?.let {
            // This centres the fixed-size icon vertically. For example, top 0, bottom 40 and
            // iconSize 30 give iconY = 5.
            val iconY = top + (bottom - top - iconSize) / 2
            // Because the width includes both margins, subtracting them leaves the icon covering
            // the text and both paddings.
            it.setBounds(
                x.toInt() + iconLeftMargin, iconY,
                x.toInt() + width - iconRightMargin, iconY + iconSize.toInt()
            )
            it.draw(canvas)
        }


        canvas.drawText(
            text.subSequence(spanStart, spanEnd).toString(),
            x + iconLeftMargin + leftPadding, y + baselineOffset, paint
        )
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // The size is set here as in draw, so the measured width matches the drawn text.
        paint.textSize = (textSize)
        val textWidth = paint.measureText(text, start, end).toInt()
        // For example, text 40 px wide, paddings 4 and 4, and margins 0 and 10 give a width of 58,
        // so the icon spans x to x + 48.
        width = textWidth + leftPadding + rightPadding + iconLeftMargin + iconRightMargin

        return width
    }
}
