/*
 * Full-width dropdown popup that lists SearchTextProvider items in a divided RecyclerView and
 * marks one as selected. A click hands the position and item to the caller's listener, then moves
 * the selection and redraws only the old and new rows. convert reads selectPosition to set each
 * TextView's selected state. The popup is focusable and has a transparent background.
 */
package cn.org.dalrifen.solterex.search.bean

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import app.adapter2.BaseListAdapter
import cn.org.dalrifen.solterex.R
import app.databinding.RecyclerBinding3
import app.decoration2.LinearDividerDecoration

class SelectPopup<T : SearchTextProvider>(
    context: Context?,
    list: List<T>,
    private var selectPosition: Int = 0,
    onItemClickListener: ((Int, T) -> Unit)?
) : PopupWindow() {

    init {
        val contentView = View.inflate(context, R.layout.recycler_binding3, null)
        val viewBinding = RecyclerBinding3.bind(contentView)
        viewBinding.recyclerList.layoutManager = LinearLayoutManager(context)
        viewBinding.recyclerList.addItemDecoration(
            LinearDividerDecoration.Builder(context)
                .setPaddingStart(15)
                .setPaddingEnd(15)
                .setDividerSize(1)
                .setColorRes(R.color.color_ebebeb)
                .build()
        )
        viewBinding.recyclerList.adapter = object :
            BaseListAdapter<T>(list, R.layout.item_search_select, object : BaseListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // The listener fires even when the clicked row is already selected; only the
                    // redraw is skipped then.
                    onItemClickListener?.invoke(position, list[position])
                    //记录正在展示的item
                    if (selectPosition != position) {
                        // The old position has to be saved before selectPosition is overwritten,
                        // or both notifications would hit the new row; moving from 0 to 3 redraws
                        // rows 0 and 3.
                        val lastPosition = selectPosition
                        selectPosition = position
                        //通过lastPosition和position来通知页面刷新显示
                        viewBinding.recyclerList.adapter?.notifyItemChanged(lastPosition)
                        viewBinding.recyclerList.adapter?.notifyItemChanged(selectPosition)
                    }
                }
            }) {

            override fun convert(holder: BaseListAdapter<T>.BaseViewHolder, relPosition: Int, absPosition: Int) {
                holder.findView<TextView>(R.id.select_item_tv).apply {
                    text = list[absPosition].getText()
                    // Before any click the row at the constructor's selectPosition, 0 by default,
                    // shows as selected.
                    isSelected = absPosition == selectPosition
                }
            }
        }
        this.contentView = contentView
        width  = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
        isOutsideTouchable = false
    }

}
