/*
 * Replacement span that draws text over a background drawable as wide as the measured text. It
 * also draws a second drawable below the line, loaded from the icon resource on each draw. getSize
 * stores textWidth, which draw reuses as the width of both drawables, so measuring must precede
 * drawing. tagTop and tagBottom come from setTagOffsets.
 */
package app.text2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import androidx.core.content.ContextCompat

class TagReplacementSpan(context: Context, size: Float, color: Int, tagDrawable: Drawable, val icon: Int) : ReplacementSpan() {
    val context: Context
    val tagDrawable: Drawable
    val textSize: Float
    val textColor: Int
    var iconDrawable:Drawable?=null
    var marginLeft: Int = 0
    var marginRight: Int = 0
    var tagTop: Int = 0
    var tagBottom: Int = 0
    fun setTagOffsets(top: Int, bottom: Int) {
        this.tagTop = top
        this.tagBottom = bottom
    }

    fun setMargins(left: Int, right: Int) {
        this.marginLeft = left
        this.marginRight = right
    }

    var textWidth = 0

    init {
        this.context = context
        this.textSize = size
        this.textColor = color
        this.tagDrawable = tagDrawable
    }


    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        text?.let {
            paint.setTextSize(textSize)
            // The background reaches from tagTop pixels above the line's top down to the line's
            // bottom.
            tagDrawable.setBounds(x.toInt(), top - tagTop, x.toInt() + textWidth, bottom)
            tagDrawable.draw(canvas)

            // The drawable is fetched again from the resource on every draw and stored in
            // iconDrawable.
            iconDrawable = ContextCompat.getDrawable(context, icon)
            paint.setColor(textColor)

            canvas.drawText(it.subSequence(start, end).toString(), x, y.toFloat(), paint)
            canvas.save()
            // The icon is drawn after a downward translation of bottom, in
            // bounds that span tagBottom below the line.
            canvas.translate(0f, bottom.toFloat())
            // After the translation, y = 0 is the line's bottom, so the icon occupies bottom to
            // bottom + tagBottom in line coordinates.
            iconDrawable?.setBounds((x.toInt()), 0, (x.toInt() + textWidth), tagBottom)
            iconDrawable?.draw(canvas)
            canvas.restore()

        }
    }

    override fun getSize(
        paint: Paint, text: CharSequence?, start: Int, end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        paint.setTextSize(textSize)
        // Only the text is measured, so the returned width equals the background width that draw
        // uses.
        textWidth = paint.measureText(text, start, end).toInt()
        return textWidth
    }

}
