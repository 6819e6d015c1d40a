/*
 * Draws a rounded background behind each RecyclerView child whose adapter position typeOf maps to
 * a drawable type, using the color_f0f0f1 color. It then paints a strip of the same color over the
 * bottom edge, the top edge or the whole item, which squares those corners again. An item keeps
 * its rounded corners only on the sides that are not painted over. Drawing happens in onDraw, so
 * it sits under the child views.
 */
package app.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import androidx.recyclerview.widget.RecyclerView
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.ViewUtil

class GroupDecoration(context: Context, val typeOf: (Int) -> Int)
    : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Used both as the corner radius and as the height of the squaring strip.
     */
    private val dividerHeight = ViewUtil.pxToDp(context, 4).toFloat()
    /**
     * SRC_OVER is the usual blend mode, so the strips simply paint over the rounded shape in the
     * same color.
     */
    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
    private val rect = RectF()

    init {
        @Suppress("DEPRECATION")
        paint.color = context.resources.getColor(R.color.color_f0f0f1)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i) ?: continue
            val position = parent.getChildAdapterPosition(child)
            // Children with no adapter position, such as items being removed, are skipped.
            if (position == RecyclerView.NO_POSITION) continue

            val viewType = typeOf(position)
            // TYPE_OTHER, and any value not handled below, still gets the fully rounded background
            // but no strip.
            if (viewType == TYPE_NONE) continue // 不需要绘制

            rect.set(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat())
            canvas.drawRoundRect(rect, dividerHeight, dividerHeight, paint)

            paint.xfermode = xfermode
            when (viewType) {
                TYPE_BOTTOM -> {
                    // Squares only the bottom corners. With a child whose top is 100 and bottom is
                    // 200, and a dividerHeight of 4, the strip covers 196 to 200.
                    rect.set(child.left.toFloat(), child.bottom - dividerHeight, child.right.toFloat(), child.bottom.toFloat())
                    canvas.drawRect(rect, paint)
                }
                TYPE_TOP -> {
                    rect.set(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.top + dividerHeight)
                    canvas.drawRect(rect, paint)
                }
                TYPE_FULL -> {
                    // rect still holds the whole child bounds set before the rounded draw, so this
                    // squares all four corners.
                    canvas.drawRect(rect, paint)
                }
            }
            // Resets the blend mode, because the same paint is reused for the next child's rounded
            // draw.
            paint.xfermode = null
        }
    }

    companion object {

        // 类型
        const val TYPE_NONE = 0 // 不需要绘制
        const val TYPE_BOTTOM = 1
        const val TYPE_FULL = 2
        const val TYPE_TOP = 3
        const val TYPE_OTHER = 4
    }
}
