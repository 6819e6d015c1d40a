/*
 * Reserves a band above every item, plus one below items that isInLastRow accepts, and fills those
 * same bands with a background colour. getItemOffsets and onDraw both use ViewUtil.dimenToPx(15)
 * and the same isInLastRow test. The painted rects therefore line up with the reserved space only
 * while the two methods stay in step.
 */
package app.decoration2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.ViewUtil

class SpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        paint.color = context.resources.getColor(R.color.common_gray_background)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Views with a negative adapter position get no offsets.
        if (parent.getChildAdapterPosition(view) <= -1) return
        outRect.set(
            0,
            ViewUtil.dimenToPx(15),
            0,
            if (isInLastRow(parent, view)) ViewUtil.dimenToPx(15) else 0
        )
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            // Fills the band of reserved height directly above the view's top, across the view's
            // own width.
            canvas.drawRect(
                Rect(
                    view.left,
                    view.top - ViewUtil.dimenToPx(15),
                    view.right,
                    view.top
                ), paint
            )
            // The bottom band is drawn only for rows that got bottom space in getItemOffsets.
            if (isInLastRow(parent, view)) {
                canvas.drawRect(
                    Rect(
                        view.left,
                        view.bottom,
                        view.right,
                        view.bottom + ViewUtil.dimenToPx(15)
                    ), paint
                )
            }
        }
    }

    private fun isInLastRow(parent: RecyclerView, view: View): Boolean {
        // True for the last two adapter positions; with 10 items, that is positions 8 and 9. A
        // missing adapter gives a threshold of -2, so every position counts.
        return parent.getChildAdapterPosition(view) >= ((parent.adapter?.itemCount ?: 0) - 2)
    }
}
