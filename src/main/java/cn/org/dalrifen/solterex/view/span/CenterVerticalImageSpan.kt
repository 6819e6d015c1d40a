/*
 * Draws an image span centered vertically between the line's top and bottom instead of on the
 * baseline. The drawable comes from ImageSpan once and is held weakly, so it is fetched again only
 * after being garbage collected.
 */
package cn.org.dalrifen.solterex.view.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes
import java.lang.ref.WeakReference

open class CenterVerticalImageSpan(context: Context, @DrawableRes resId: Int) : ImageSpan(context, resId) {
    private var cachedDrawable: WeakReference<Drawable>? = null

    private fun resolveDrawable(): Drawable? {
        var d = cachedDrawable?.get()
        if (d == null) {
            d = this.drawable
            cachedDrawable = WeakReference(d)
        }
        return d
    }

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
        val b = resolveDrawable() ?: return
        canvas.save()
        // This centers by half-heights with integer division. With top 0, bottom 40 and a drawable
        // 20px tall, transY = 0 + 20 - 10 = 10.
        val transY = top + (bottom - top) / 2 - b.bounds.height() / 2
        canvas.translate(x, transY.toFloat())
        b.draw(canvas)
        canvas.restore()
    }
}
