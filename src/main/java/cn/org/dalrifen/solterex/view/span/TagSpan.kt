/*
 * Replaces a text range with a tag: an optional background drawable behind text in its own size,
 * color and style. getSize measures the text, adds both paddings and both margins, and stores the
 * total. draw bounds the drawable with that total, so the setters must be called before layout
 * measures the span. The drawable is 15dp tall and centered in the line. The text sits on the
 * baseline, shifted by the vertical offset.
 */
package cn.org.dalrifen.solterex.view.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import cn.org.dalrifen.solterex.expansion.getDp

class TagSpan(
    private val textSize: Float,
    @ColorInt private val textColor: Int,
    private val drawable: Drawable?,
    private val typefaceStyle: Int? = null
) : ReplacementSpan() {
    private var paddingLeft: Int = 0
    private var paddingRight: Int = 0
    private var marginLeft: Int = 0
    private var marginRight: Int = 0
    private var width = 0
    private val drawableSize = getDp(15) // 图片固定的宽高
    private var verticalOffset = 0f;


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
        paint.color = textColor
        paint.textSize = textSize
        paint.isAntiAlias = true
        if (typefaceStyle != null) {
            paint.typeface = Typeface.defaultFromStyle(typefaceStyle)
        }

        drawable?.let {
            // With top 0, bottom 45 and a drawableSize of 15, drawableTop is 15.
            val drawableTop = (bottom - top - drawableSize) / 2 + top  // 竖方向居中
            val drawableLeft = x.toInt()
            // The drawable covers the width minus both margins, so the padding falls inside the
            // background and the margins outside it.
            it.setBounds(
                drawableLeft + marginLeft,
                drawableTop,
                drawableLeft + width - marginRight,
                (drawableTop + drawableSize)
            )
            it.draw(canvas)
        }

        // The text starts after the left margin and left padding. The right padding and right
        // margin stay as empty space within the measured width.
        canvas.drawText(
            text.subSequence(start, end).toString(),
            x + marginLeft + paddingLeft,
            y + verticalOffset,
            paint
        )
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fontMetrics: Paint.FontMetricsInt?
    ): Int {
        paint.textSize = textSize
        // 文字长度 + 内边距 + 外边距
        width = paint.measureText(text, start, end)
            .toInt() + paddingLeft + paddingRight + marginLeft + marginRight
        return width
    }

    fun setMargin(left: Int, right: Int) {
        marginLeft = left
        marginRight = right
    }

    fun setPadding(left: Int, right: Int) {
        paddingLeft = left
        paddingRight = right
    }


    fun setVerticalOffset(offset: Float) {
        verticalOffset = offset
    }

    fun getVerticalOffset(): Float {
        return verticalOffset
    }
}
