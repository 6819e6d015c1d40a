/*
 * Draws a horizontal scroll indicator: a full-size rounded track with a fixed-width rounded thumb
 * that slides across it as setProgress values arrive.
 */
package cn.org.dalrifen.solterex.view.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.color.dpToPx
import kotlin.jvm.JvmOverloads
import ranges.clamp
import ranges.limitTo

class QuickIconScrollIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = resources.getColor(2131100729)
    }

    val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = resources.getColor(2131099821)
    }

    val backgroundRect = RectF()
    val progressRect = RectF()
    val cornerRadius = 1f.dpToPx()
    val indicatorWidth = 16f.dpToPx()
    private var progress: Float = 0.0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        backgroundRect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint)

        // The thumb's left edge moves over the width left beside it. With width 100, thumb 40 and
        // progress 0.5, it spans x 30 to 70; progress 1 puts its right edge at the view's right
        // edge.
        val indicicatorWidth = indicatorWidth.limitTo(width.toFloat())
        val progressOffsetX = progress * (width - indicicatorWidth)
        progressRect.set(progressOffsetX, 0f, progressOffsetX + indicicatorWidth, height.toFloat())
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint)
    }

    fun setProgress(progress: Float) {
        val newValue = progress.clamp(0f, 1f)
        // Equal values return before invalidate, so repeated scroll callbacks cause no extra
        // redraw.
        if (this.progress == newValue) return
        this.progress = newValue
        invalidate()
    }
}
