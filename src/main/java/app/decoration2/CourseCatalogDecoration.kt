/*
 * Gives each catalog row a top gap chosen by the type of its entry in courses, and draws a line in
 * that gap above expandable entries whose isFirstCatalog is true. getItemOffsets reserves the
 * space and onDraw paints into it, so both rely on courses being indexed by the same adapter
 * positions the RecyclerView uses. Position 0 gets neither a gap nor a line.
 */
package app.decoration2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ext.dpToPx
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.ksbd.course.CatalogItem
import cn.org.dalrifen.solterex.ksbd.course.ExpandableCatalogItem
import cn.org.dalrifen.solterex.ksbd.course.PlayableCatalogItem
import cn.org.dalrifen.solterex.utils.CommonUtils

/**
 * 课程目录列表的间距，以及首个目录项上方的分割线
 */
class CourseCatalogDecoration(private val courses:List<CatalogItem>):RecyclerView.ItemDecoration() {

    /**
     * One paint is shared by every line drawn in onDraw; its colour, the stroke width from
     * dpToPx(1f) and its style are set once in init.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        paint.color = CommonUtils.getColorById(R.color.bd_grey)
        paint.strokeWidth = dpToPx(1f)
        paint.style = Paint.Style.FILL_AND_STROKE
    }

    /**
     * The adapter position indexes courses directly. NO_POSITION, or a position outside the list,
     * leaves outRect as passed in, so that row gets no gap.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val nullPosition = RecyclerView.NO_POSITION
        val itemPosition = parent.getChildAdapterPosition(view)
        if (itemPosition == nullPosition) return

        val itemIndex = itemPosition >= 0 && itemPosition < courses.size
        if (!itemIndex) return

        //第一个catalog_item不必偏移
        if (itemPosition == 0) return

        val item = courses[itemPosition]
        // Entries that are neither expandable nor playable keep whatever top offset outRect
        // already had.
        if (item is ExpandableCatalogItem) {
            if (item.isFirstCatalog()) {
                outRect.top = DecorationSizes.LARGE_SIZE
            } else {
                outRect.top = DecorationSizes.MEDIUM_SIZE
            }
        } else if (item is PlayableCatalogItem) {
            outRect.top = DecorationSizes.SMALL_SIZE
        }

    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        for (index in 0 until childCount) {
            val childView = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(childView)

            val nullPosition = RecyclerView.NO_POSITION
            if (position == nullPosition) continue
            //第一个catalog_item不画分割线
            if (position == 0) continue

            val item = courses[position]
            if (item is ExpandableCatalogItem) {
                val isFirstCatalog = item.isFirstCatalog()
                if (isFirstCatalog) {
                    // The line sits halfway up the LARGE_SIZE gap that getItemOffsets reserved,
                    // and is inset by TINY_SIZE on both sides. For example, a child top of 200 and
                    // a LARGE_SIZE of 40 put the line at y 180.
                    val topLine = childView.top - DecorationSizes.LARGE_SIZE / 2f
                    val startX = (childView.left + DecorationSizes.TINY_SIZE).toFloat()
                    val stopX = (childView.right - DecorationSizes.TINY_SIZE).toFloat()
                    canvas.drawLine(startX, topLine, stopX, topLine, paint)
                }
            }
        }
    }
}
