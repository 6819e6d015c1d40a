/*
 * Draws a circular progress ring: a full background oval with an arc on top, starting at 12
 * o'clock and sweeping ratio times 360 degrees. Both colors are resource ids, resolved through
 * CommonUtils.getColorById on every draw.
 */
package cn.org.dalrifen.solterex.view.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import app.color.dpToPx
import cn.org.dalrifen.solterex.utils.CommonUtils
import kotlin.jvm.JvmOverloads

class RoundProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    var ratio: Float = 0f
        set(value) {
            // Equal values return before invalidate, so repeated updates cause no redraw.
            if (field == value) return
            field = value
            invalidate()
        }

    @ColorRes
    var bgColor: Int = 2131099847

    @ColorRes
    var progressColor: Int = 2131099760

    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    /**
     * Copied into the paint's stroke width only in init; onDraw reads it again for the inset.
     */
    var lineWidth = 3f.dpToPx()

    init {
        paint.apply {
            strokeWidth = lineWidth
            strokeCap = Paint.Cap.ROUND
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Insetting by half the stroke keeps the whole stroke inside the view, so a 3 dp line
        // leaves 1.5 dp on each side.
        val innerOffset = (lineWidth / 2).toFloat()
        paint.color = CommonUtils.getColorById(bgColor)
        canvas.drawOval(
            innerOffset,
            innerOffset,
            width - innerOffset,
            height - innerOffset,
            paint
        )
        paint.color = CommonUtils.getColorById(progressColor)
        canvas.drawArc(
            innerOffset,
            innerOffset,
            width - innerOffset,
            height - innerOffset,
            -90f,
            360f * ratio,
            false,
            paint
        )
    }
}
