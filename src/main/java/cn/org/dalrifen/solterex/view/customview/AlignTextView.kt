/*
 * Draws a text view's plain String content line by line, spacing each line's characters across the
 * content width, while the last line is drawn left-aligned and ellipsized. Any other CharSequence,
 * such as spanned text, falls back to normal TextView drawing. The justifySingleLine flag, read
 * from the AlignTextView styleable, also justifies text that fits on one line. setTextColor is
 * overridden to copy the colour into the paint, because onDraw draws with the paint directly.
 */
package cn.org.dalrifen.solterex.view.customview

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.text.TextUtils
import android.util.AttributeSet
import cn.org.dalrifen.solterex.R

/**
 * Guarantees that all lines (except the last line) of text is justified for textViews with multiple lines.
 */
class AlignTextView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : androidx.appcompat.widget.AppCompatTextView(ctx, attrs, defStyle) {
    var justifySingleLine: Boolean = false

    init {

        // Index 0 is the first attribute of the styleable, and the flag defaults to false when it
        // is absent.
        val array = ctx.obtainStyledAttributes(attrs, R.styleable.AlignTextView)
        justifySingleLine = array.getBoolean(0, false)
        array.recycle()

        // Re-applying the current colour runs it through the override below, so the paint picks up
        // a colour set in XML.
        setTextColor(currentTextColor)
    }

    override fun onDraw(canvas: Canvas) {
        val text = text
        if (text !is String) {
            super.onDraw(canvas)
        } else {
            val layout = layout
            val lineCount = layout.lineCount
            for (i in 0 until lineCount) {
                // Layout baselines are relative to the text area, so top padding is added to get
                // canvas coordinates.
                val baseline = layout.getLineBaseline(i) + paddingTop
                val start = layout.getLineStart(i)
                val end = layout.getLineEnd(i)
                // This applies only when the whole text lays out as a single line.
                if (justifySingleLine && layout.lineCount == 1) {
                    val line = text.substring(start, end)
                    drawJustifiedLine(canvas, line, baseline.toFloat(), Layout.getDesiredWidth(text, start, end, paint))
                } else {
                    if (i == layout.lineCount - 1) {
                        // substring(start) takes all remaining text, which is then ellipsized to
                        // the content width using the view's ellipsize mode. The return ends
                        // drawing after this line.
                        val line = text.substring(start)
                        canvas.drawText(TextUtils.ellipsize(line, paint, (width - paddingLeft - paddingRight).toFloat(), ellipsize).toString(), paddingLeft.toFloat(), baseline.toFloat(), paint)
                        return
                    }
                    val line = text.substring(start, end)
                    drawJustifiedLine(canvas, line, baseline.toFloat(), Layout.getDesiredWidth(text, start, end, paint))
                }
            }
        }
    }

    override fun setTextColor(argb: Int) {
        super.setTextColor(argb)

        paint.color = argb
    }

    private fun drawJustifiedLine(canvas: Canvas, line: String, baseline: Float, lineWidth: Float) {
        if (line.isEmpty()) return
        var x = 0 + paddingLeft.toFloat()
        // A line ending in a newline closes a paragraph and is drawn unjustified, and a
        // one-character line has no gaps to widen.
        val endsWithNewLine = line[line.length - 1] == '\n'
        val numGaps = line.length - 1
        if (endsWithNewLine || numGaps == 0) {
            canvas.drawText(line, x, baseline, paint)
        } else {
            val requiredWidth = measuredWidth.toFloat()
            // Leftover width is split evenly between gaps. For example, measuredWidth 300, padding
            // 10 on each side and a 200-pixel line of 5 characters (4 gaps) give (300-200-10-10)/4
            // = 20 pixels per gap.
            val gapCharSize = (requiredWidth - lineWidth - paddingLeft.toFloat() - paddingRight.toFloat()) / numGaps
            for (i in 0 until line.length) {
                val c = line[i].toString()
                val charWidth = Layout.getDesiredWidth(c, paint)
                canvas.drawText(c, x, baseline, paint)
                // Each character advances by its own measured width plus the gap, so the run
                // stretches toward the right padding edge.
                x += charWidth + gapCharSize
            }
        }
    }
}
