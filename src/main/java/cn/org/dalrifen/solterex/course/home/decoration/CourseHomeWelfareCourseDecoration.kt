/*
 * Paints a light grey rounded background behind RecyclerView items so that neighbouring items can
 * read as one card. For every attached child with a valid adapter position, the listener maps the
 * position to a TYPE_ constant. onDraw then draws the item's bounds as a rounded rectangle and
 * overdraws plain rectangles to square off the corners that meet a neighbour. Because this runs in
 * onDraw, the shapes sit beneath the item views.
 */
package cn.org.dalrifen.solterex.course.home.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.UIUtil

class CourseHomeWelfareCourseDecoration(context: Context, private val listener: (Int) -> Int) :
    RecyclerView.ItemDecoration() {
    companion object {
        const val TYPE_NULL = 0
        const val TYPE_TOP = 1
        const val TYPE_MIDDLE = 2
        const val TYPE_BOTTOM = 3
        const val TYPE_ALL = 4
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.resources.getColor(R.color.c_f7f7f7)
    }
    private val cornerRadius = UIUtil.dp2pxF(context, 4)
    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
    /**
     * One rectangle is reused for every child and shape, so each shape sets all four edges before
     * drawing.
     */
    private val rect = RectF()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var view: View
        var position: Int
        for (childPosition in 0 until parent.childCount) {
            view = parent.getChildAt(childPosition) ?: continue
            position = parent.getChildAdapterPosition(view)
            if (position != RecyclerView.NO_POSITION) {
                val type = listener(position)
                // TYPE_NULL items get no background; TYPE_ALL matches no branch below and keeps
                // all four corners round.
                if (type != TYPE_NULL) {
                    rect.set(
                        view.left.toFloat(),
                        view.top.toFloat(),
                        view.right.toFloat(),
                        view.bottom.toFloat()
                    )
                    c.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
                    paint.xfermode = xfermode
                    // Cover the rounded corners that should stay square for the item's place in the group
                    when (type) {
                        // Covers the bottom strip of height cornerRadius. With a radius of 12 px
                        // and a view from top 100 to bottom 300, the strip spans 288 to 300, so
                        // only the top corners stay round.
                        TYPE_TOP -> {
                            rect.set(
                                view.left.toFloat(),
                                view.bottom - cornerRadius,
                                view.right.toFloat(),
                                view.bottom.toFloat()
                            )
                            c.drawRect(rect, paint)
                        }
                        TYPE_MIDDLE -> {
                            // rect still holds the full item bounds, so this square rectangle
                            // hides all four rounded corners.
                            c.drawRect(rect, paint)
                        }
                        TYPE_BOTTOM -> {
                            rect.set(
                                view.left.toFloat(),
                                view.top.toFloat(),
                                view.right.toFloat(),
                                view.top + cornerRadius
                            )
                            c.drawRect(rect, paint)
                        }
                    }
                    // Clearing the xfermode returns the paint to its earlier state before the next
                    // child's rounded rectangle.
                    paint.xfermode = null
                }
            }
        }
    }
}
