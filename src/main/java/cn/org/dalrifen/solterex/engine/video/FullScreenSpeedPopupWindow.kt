/*
 * Shows a popup window that lists items of any type in a RecyclerView, each row drawn by the
 * caller's bind function from the given item layout. By default it is a fixed dimension wide, the
 * full screen high, and uses a catalog-style background. Item taps go to the optional callback,
 * which can be assigned after construction because it is only read when a tap happens.
 */
package cn.org.dalrifen.solterex.engine.video

import android.content.Context
import android.view.View
import android.widget.PopupWindow

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.CoursePopupDetailFullScreenSpeedBinding
import cn.org.dalrifen.solterex.utils.UIUtil
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT

class FullScreenSpeedPopupWindow<T>(
    context: Context,
    list: List<T>,
    @LayoutRes layoutId: Int,
    bind: (holder: RecyclerView.ViewHolder, item: T, pos: Int) -> Unit,
    width: Int = context.resources.getDimensionPixelOffset(R.dimen.course_detail_popup_full_screen_speed_width),
    height: Int = UIUtil.getScreenHeight(context),
    layoutManager: LinearLayoutManager = LinearLayoutManager(context),
    @DrawableRes backgroundRes: Int = R.drawable.course_shape_detail_popup_catalog_bg,
) : PopupWindow() {

    init {
        val root = View.inflate(context, R.layout.course_popup_detail_full_screen_speed, null)
        val binding = CoursePopupDetailFullScreenSpeedBinding.bind(root)
        binding.rvSpeed.layoutManager = layoutManager
        // The tapped position indexes the constructor's list directly, the same list bindData
        // reads from.
        binding.rvSpeed.adapter = object :
            BaseListAdapterKT<T>(list, layoutId, object : BaseListAdapterKT.BaseListItemClickListener {
                override fun onItemClickListener(position: Int) {
                    callback?.itemClick(list[position], position)
                }
            }) {
            override fun bindData(holder: BaseListVH, position: Int, currentPosition: Int) {
                bind.invoke(holder, list[currentPosition], currentPosition)
            }
        }

        this.contentView = root
        this.width = width
        this.height = height
        // The background is set before outside touch is enabled below; together they let a tap
        // outside the popup dismiss it.
        this.setBackgroundDrawable(context.resources.getDrawable(backgroundRes))
        // Not focusable, so key input stays with the window behind the popup.
        this.isFocusable = false
        this.isOutsideTouchable = true
        // Clipping is off so the popup may be positioned partly beyond the screen edges.
        this.isClippingEnabled = false
    }

    /**
     * Null by default, in which case taps on items do nothing.
     */
    var callback: Callback<T>? = null

    interface Callback<T> {
        fun itemClick(item: T, position: Int)
    }
}
