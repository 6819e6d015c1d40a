/*
 * Shows a full-width popup list of filter options and highlights the selected one. Each row's text
 * comes from the item's getText. A tap first calls the optional callback with the position and
 * item, then moves the highlight. selectPosition is the only mutable state, and both the click
 * listener and bindData read it.
 */
package cn.org.dalrifen.solterex.search.bean

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.GuidePopupClinicalGuideDepartmentBinding
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.itemdecoration.MyLinearDividerDecoration

class SearchResultGuideFilterPopup<T : IPopupFilter>(
    context: Context?,
    list: List<T>,
    private var selectPosition: Int = 0,
    function: ((Int, T) -> Unit)?
) :
    PopupWindow() {

    init {
        val view = View.inflate(context, R.layout.guide_popup_clinical_guide_department, null)
        val binding = GuidePopupClinicalGuideDepartmentBinding.bind(view)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(
            MyLinearDividerDecoration.Builder(context).setPaddingLeftOrTop(15)
                .setPaddingRightOrBottom(15).setHeightOrWidth(1).setColor(R.color.colore8).builder()
        )
        binding.recyclerView.adapter = object : BaseListAdapterKT<T>(
            list,
            R.layout.search_recycler_item_guide_result_filter,
            object : BaseListAdapterKT.BaseListItemClickListener {

                override fun onItemClickListener(position: Int) {
                    // The callback fires on every tap, even on the row that is already selected.
                    if (function != null) {
                        function(position, list[position])
                    }
                    // Only when the selection moves are the two affected rows rebound. For
                    // example, going from 0 to 3 refreshes rows 0 and 3 and leaves the rest alone.
                    if (selectPosition != position) {
                        val old = selectPosition
                        selectPosition = position
                        binding.recyclerView.adapter?.notifyItemChanged(old)
                        binding.recyclerView.adapter?.notifyItemChanged(selectPosition)
                    }
                }

            }
        ) {

            override fun bindData(holder: BaseListVH, viewType: Int, position: Int) {
                val tv = holder.retrieveView<TextView>(R.id.tvContent)
                tv.text = list[position].getText()
                // The highlight is read from selectPosition at bind time, which is why the notify
                // calls above make it update.
                tv.isSelected = position == selectPosition
            }

        }
        this.contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A transparent drawable gives the popup no background of its own.
        setBackgroundDrawable(ColorDrawable(0))
        isFocusable = true
        isOutsideTouchable = false
    }

}
