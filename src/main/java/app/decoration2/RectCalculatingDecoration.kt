/*
 * Takes every item's offsets from a RectCallback by copying the Rect it returns for that item's
 * adapter position. Subclasses such as GridDividerDecoration add their drawing on top of this.
 */
package app.decoration2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class RectCalculatingDecoration(private val rectCallback: RectCallback) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // A negative position such as NO_POSITION skips the callback.
        if (itemPosition <= -1) return
        outRect.set(rectCallback.getItemRect(itemPosition))
    }

    interface RectCallback {
        fun getItemRect(itemPosition: Int): Rect
    }
}
