/*
 * Extension helpers for view visibility, colors, images, the soft keyboard and RecyclerView item
 * offsets. The visibility helpers differ in what a hidden view becomes. setIsShow, setIsShow2,
 * isShow and setGone use GONE, which frees the view's space. setIsVisibility and setInVisibility
 * use INVISIBLE, which keeps it.
 */
package cn.org.dalrifen.solterex.expansion

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/** VISIBLE when show is true, GONE otherwise. */
fun View.setIsShow(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

/**
 * As [setIsShow], and lays the parent out again: a ConstraintLayout Group applies its visibility
 * to the referenced views only on the next layout pass.
 */
fun View.setIsShow2(show: Boolean) {
    setIsShow(show)
    if (this is Group) {
        (parent as? View)?.requestLayout()
    }
}

/** VISIBLE when show is true, INVISIBLE (keeping its space) otherwise. */
fun View.setIsVisibility(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.INVISIBLE
}

/** Whether the view is VISIBLE; setting it shows the view or makes it GONE. */
var View.isShow: Boolean
    get() = visibility == View.VISIBLE
    set(value) = setIsShow(value)

fun View.setGone() {
    visibility = View.GONE
}

fun View.setVisibility() {
    visibility = View.VISIBLE
}

fun View.setInVisibility() {
    visibility = View.INVISIBLE
}

fun View.setBgColor(@ColorRes color: Int) {
    // Resolves the color against this view's own context.
    setBackgroundColor(ContextCompat.getColor(context, color))
}

fun ImageView.setResDrawable(@DrawableRes res: Int) {
    setImageResource(res)
}

/** Closes the soft keyboard that this view's window holds. */
fun View.hideKeyboard() {
    // The as? cast leaves imm null when the service is missing or of another type, and the call
    // then does nothing.
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

/** Adds an item decoration whose offsets the block sets for each adapter position. */
fun RecyclerView.setItemOffsets(block: (position: Int, outRect: Rect) -> Unit) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // The position can be RecyclerView.NO_POSITION (-1) for a view whose adapter position
            // is unknown; the block receives it unchanged.
            block(parent.getChildAdapterPosition(view), outRect)
        }
    })
}
