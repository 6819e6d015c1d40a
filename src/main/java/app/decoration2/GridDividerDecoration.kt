/*
 * Draws horizontal divider lines under grid cells and leaves the item offsets to the RectCallback
 * handed to RectCalculatingDecoration. onDraw works on the children currently attached to the
 * RecyclerView, not on adapter positions.
 */
package app.decoration2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.ViewUtil

class GridDividerDecoration(
    context: Context,
    private val spanCount: Int,
    private val dividerMargin: Int,
    calculationRectCallback: RectCalculatingDecoration.RectCallback
) : RectCalculatingDecoration(calculationRectCallback) {
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        dividerPaint.color = context.resources.getColor(R.color.common_divider_line)
        dividerPaint.style = Paint.Style.FILL_AND_STROKE
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A non-positive span count would make the modulo below meaningless or throw on zero, so
        // nothing is drawn.
        if (spanCount <= 0) return
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            // Skips the last attached child and every child whose attached index i gives i %
            // spanCount == spanCount - 1. With spanCount 3, indexes 2, 5 and 8 get no line.
            if (i == (childCount - 1) || i % spanCount == spanCount - 1) continue
            val childView = parent.getChildAt(i)
            // The line is drawn just below the child's bottom, offset by half of the value
            // dipToPxLegacy(0.5f) returns.
            val y = (childView.bottom + ViewUtil.dipToPxLegacy(0.5f) / 2).toFloat()
            val startX = (childView.left + dividerMargin).toFloat()
            val stopX = (childView.right - dividerMargin).toFloat()
            canvas.drawLine(startX, y, stopX, y, dividerPaint)
        }
    }
}
