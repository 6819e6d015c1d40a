/*
 * Image span that draws its drawable centred vertically in the line. It keeps the drawable through
 * a weak reference so each draw can reuse it instead of fetching it again.
 */
package app.text2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes
import java.lang.ref.WeakReference

class CachedImageSpan(context: Context, @DrawableRes resId: Int) :
    ImageSpan(context, resId) {
    private var cachedDrawable: WeakReference<Drawable>? = null

    /**
     * 使用缓存获取 Drawable
     */
    fun getCachedDrawable(): Drawable? {
        // If nothing is cached yet, or the cached drawable was collected, getDrawable() is called
        // again and its result becomes the new cache.
        return cachedDrawable?.get() ?: getDrawable().apply {
            cachedDrawable = WeakReference(this)
        }
    }

    /**
     * draw 方法中使用缓存的 Drawable
     */
    override fun draw(
        canvas: Canvas,
        sequence: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = getCachedDrawable() // 使用缓存的 Drawable

        drawable?.let {
            canvas.save()
            // This centres the drawable on the line box. For example, top 0, bottom 40 and a
            // drawable 20 high give transY = 0 + 20 - 10 = 10.
            val transY = (top + (bottom - top) / 2 - it.bounds.height() / 2)
            canvas.translate(x, transY.toFloat())
            it.draw(canvas) // 绘制缓存的 Drawable
            canvas.restore()
        }
    }
}
