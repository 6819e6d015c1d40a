/*
 * Sets per-cell offsets for a grid so that the outer border is edge and the space between cells is
 * gap. Both are converted from dp to pixels once, at construction, and rounded to the nearest
 * pixel.
 */
package cn.org.dalrifen.solterex.view.itemdecoration

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the department grid in the clinical guide filter popup: 10dp between cells and 15dp
 * around the grid.
 */
class ClinicalGuideDepartmentPopupDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val gap = dp(context, 10f)
    private val edge = dp(context, 15f)

    private fun dp(context: Context, value: Float): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics) + 0.5f).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // Any layout manager other than GridLayoutManager counts as one column.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        val itemCount = state.itemCount
        // Edges and inner gaps are shared out so every cell keeps the same width.
        val perItem = (edge * 2 + gap * (spanCount - 1)) / spanCount
        outRect.left = edge - column * (perItem - gap)
        outRect.right = perItem - outRect.left
        outRect.top = if (position < spanCount) edge else 0
        val lastRowStart = itemCount - 1 - (itemCount - 1) % spanCount
        outRect.bottom = if (position >= lastRowStart) edge else gap
    }
}
