/*
 * Full-screen popup listing channels in a three-column grid, with the entry at selectedPosition
 * shown as selected. Tapping a channel passes its position to selectItemCallback and then
 * dismisses the popup. The close icon and the shaded backdrop also dismiss it.
 */
package cn.org.dalrifen.solterex.home

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.HomePopupChannelDirectBinding
import cn.org.dalrifen.solterex.engine.bean.Focus
import cn.org.dalrifen.solterex.expansion.dp
import cn.org.dalrifen.solterex.utils.UIUtil
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.itemdecoration.MyGridOffestDecoration

class ChannelDirectPopupWindow(
    context: Context,
    offsetY: Int,
    data: List<Focus>,
    selectedPosition: Int,
    selectItemCallback: (Int) -> Unit
) : PopupWindow() {

    init {
        val layoutView = View.inflate(context, R.layout.home_popup_channel_direct, null)
        val binding = HomePopupChannelDirectBinding.bind(layoutView)
        binding.rvChannel.layoutManager = GridLayoutManager(context, 3)
        binding.rvChannel.addItemDecoration(MyGridOffestDecoration(9, 0, 12, context))
        // Caps the list so it fits below offsetY with 180dp to spare. On a 2000px screen at 3x
        // density with offsetY 300, that is 2000 - 300 - 540 = 1160px.
        binding.rvChannel.setMaxHeight(UIUtil.getScreenHeight(context) - offsetY - 180.dp)
        binding.rvChannel.adapter =
            object : BaseListAdapterKT<Focus>(
                data,
                R.layout.home_recycler_item_channel_direct,
                object : BaseListAdapterKT.BaseListItemClickListener {
                    override fun onItemClickListener(item: Int) {
                        selectItemCallback.invoke(item)
                        // The callback runs before dismiss, so the caller gets the position while
                        // the popup is still showing.
                        dismiss()
                    }
                }
            ) {
                override fun bindData(holder: BaseListVH, item: Int, position: Int) {
                    val tvChannel = holder.retrieveView<TextView>(R.id.tvChannel)
                    // The name is read from data by position, and the item argument is not used.
                    tvChannel.text = data[position].name
                    // Only the row equal to selectedPosition is marked; a negative or out-of-range
                    // value leaves every row unselected.
                    tvChannel.isSelected = position == selectedPosition
                }
            }

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.viewShadow.setOnClickListener {
            dismiss()
        }
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // With isOutsideTouchable set, this background lets a touch outside the content dismiss
        // the popup.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
        isOutsideTouchable = true
    }
}
