/*
 * Extension helpers for views: they show and hide the soft keyboard through the InputMethodManager
 * system service, toggle visibility, hit-test screen coordinates, and adjust margins, minimum
 * height and backgrounds. One helper adds per-position item offsets to a RecyclerView. The
 * functions are independent and share no state.
 */
@file:JvmName("ViewExtensionsKt")

package app.color

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import cn.org.dalrifen.solterex.utils.ViewUtil
import com.google.android.material.appbar.AppBarLayout

fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

fun View.setBackgroundKeepPadding(drawable: Drawable) {
    // Padding is saved first because assigning a background drawable can replace the view's
    // padding with the drawable's own padding.
    val padding = intArrayOf(paddingLeft, paddingTop, paddingRight, paddingBottom)
    background = drawable
    setPadding(padding[0], padding[1], padding[2], padding[3])
}

fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

inline fun RecyclerView.addItemOffsetDecoration(
    crossinline offset: (position: Int, outRect: Rect) -> Unit,
) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The base call zeroes outRect, so the lambda starts from empty offsets; position can
            // be RecyclerView.NO_POSITION (-1) for a view no longer bound to an adapter item.
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            offset(position, outRect)
        }
    })
}

fun View.showKeyboard() {
    // Focus is requested first because the input method is shown for the focused view.
    requestFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, 0)
}

fun View.addStatusBarTopMargin() {
    (layoutParams as? ConstraintLayout.LayoutParams)?.run {
        // Overwrites all four margins, zeroing left, right and bottom; views whose layout params
        // are not ConstraintLayout params are left unchanged.
        setMargins(0, ViewUtil.getStatusBarHeight(), 0, 0)
        layoutParams = this
    }
}

fun View.containsPoint(x: Float, y: Float): Boolean {
    val rect = Rect()
    val location = IntArray(2)
    this.getDrawingRect(rect)
    this.getLocationOnScreen(location)
    // The drawing rect is replaced with on-screen bounds; for a 50x30 view at screen position
    // (100, 200), the point (120, 210) is inside while (150, 210) is not, because the right and
    // bottom edges are exclusive.
    rect.left = location[0]
    rect.top = location[1]
    rect.right = location[0] + width
    rect.bottom = location[1] + height
    return rect.contains(x.toInt(), y.toInt())
}

fun View.setMinimumHeightWithLayout(height: Int) {
    // Layout is requested only when the value actually changes, and only through an AppBarLayout
    // parent and a CoordinatorLayout grandparent.
    if (minimumHeight != height) {
        minimumHeight = height
        val parent = parent
        if (parent is AppBarLayout) {
            parent.requestLayout()
            val parentParent = parent.parent
            if (parentParent is CoordinatorLayout) {
                parentParent.requestLayout()
            }
        }
    }
}

/** Same as setVisibleOrGone. */
fun View.setShown(shown: Boolean) = setVisibleOrGone(shown)

fun View.visible() {
    visibility = View.VISIBLE
}

/** Same as setVisible(view) and setGone(view), called on the view. */
fun View.setVisible() = setVisible(this)

fun View.setGone() = setGone(this)

/** Runs action with the list as receiver only when the list is neither null nor empty. */
inline fun <T> List<T>?.ifNotEmpty(action: List<T>.() -> Unit) {
    if (!isNullOrEmpty()) action(this)
}
