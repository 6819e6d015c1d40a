/*
 * Shows a list of items in a PopupWindow. The recycler_list layout supplies a RecyclerView, an
 * anonymous BaseListAdapter fills each row through the bind lambda, and row clicks go to listener
 * together with the item at that position.
 */
package app.player.ui

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BaseListAdapter
import app.databinding.RecyclerListBinding
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.ViewUtil

class ListPopup<T>(
    context: Context,
    list: List<T>,
    @LayoutRes layoutRes: Int,
    bind: (RecyclerView.ViewHolder, item: T, position: Int) -> Unit,
    width: Int = context.resources.getDimensionPixelOffset(R.dimen.pop_width_horizontal),
    height: Int = ViewUtil.getScreenHeight(context),
    layoutManager: LinearLayoutManager = LinearLayoutManager(context),
    @DrawableRes backgroundRes: Int  = R.drawable.ic_pop_left,
) : PopupWindow() {

    /**
     * Read at click time, so it can be set after construction. While it is null, clicks are
     * ignored.
     */
    var listener: ItemListener<T>? = null

    interface ItemListener<T> {
        fun onItemSelected(item: T, position: Int)
    }
    init {
        val view = View.inflate(context, R.layout.recycler_list, null)
        val listBinding = RecyclerListBinding.bind(view)
        val recyclerView = listBinding.recyclerView
        recyclerView.layoutManager = layoutManager

        val itemClickRelay = object : BaseListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Indexes the same list the adapter was built on, so position picks the item of
                // the tapped row.
                listener?.onItemSelected(list[position], position)
            }
        }
        val adapter = object : BaseListAdapter<T>(list, layoutRes, itemClickRelay) {
            override fun convert(holder: BaseViewHolder, viewType: Int, position: Int) {
                bind(holder, list[position], position)
            }
        }
        recyclerView.adapter = adapter
        setContentView(view)
        setWidth(width)
        setHeight(height)
        setBackgroundDrawable(context.resources.getDrawable(backgroundRes))
        // The window is not focusable, so it does not take key focus from the screen beneath. With
        // a background set, it is outside-touchable. Clipping is off, so it may extend past the
        // screen edges.
        isFocusable = false
        isOutsideTouchable = true
        setClippingEnabled(false)
    }
}
