/*
 * Draws one circle centred in the view, filled with the fill colour and then outlined with the
 * stroke colour, using a Paint the caller supplies and whose colour and style this view overwrites
 * on every draw.
 */
package cn.org.dalrifen.solterex.view.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.annotation.ColorInt

@SuppressLint("ViewConstructor")
class CirclePoint(context: Context,
                  private val paint: Paint,
                  private val radius: Float,
                  @ColorInt private val fillColor: Int,
                  @ColorInt private val strokeColor: Int) : View(context) {

    override fun onDraw(canvas: Canvas) {
        val x = width / 2f
        val y = height / 2f

        // The shared paint is changed here, so after onDraw it is left with the stroke colour and
        // STROKE style.
        paint.color = fillColor
        paint.style = Paint.Style.FILL
        canvas.drawCircle(x, y, radius, paint)

        paint.color = strokeColor
        paint.style = Paint.Style.STROKE
        canvas.drawCircle(x, y, radius, paint)
    }
}
