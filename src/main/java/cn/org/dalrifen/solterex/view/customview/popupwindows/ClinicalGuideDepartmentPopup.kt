/*
 * Shows a full-width, transparent-backed popup that lists departments in a two-column grid and
 * reports a tapped department through Callback. Rows are highlighted once, at construction, by
 * comparing each departmentId with selectedId. A tap only calls onDepartmentClick, so the popup
 * neither moves its highlight nor dismisses itself.
 */
package cn.org.dalrifen.solterex.view.customview.popupwindows

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.GuidePopupClinicalGuideDepartmentBinding
import cn.org.dalrifen.solterex.databinding.GuideRecyclerItemDepartmentFilterPopupBinding
import cn.org.dalrifen.solterex.engine.bean.DepartmentData
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.itemdecoration.ClinicalGuideDepartmentPopupDecoration

class ClinicalGuideDepartmentPopup(context: Context, list: List<DepartmentData>, selectedId: Long, callback: Callback?) : PopupWindow() {

    init {
        // set content view
        val contentView = View.inflate(context, R.layout.guide_popup_clinical_guide_department, null)
        val binding = GuidePopupClinicalGuideDepartmentBinding.bind(contentView)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.adapter =
        object : BaseListAdapterKT<DepartmentData>(list, R.layout.guide_recycler_item_department_filter_popup, object : BaseListAdapterKT.BaseListItemClickListener {
            override fun onItemClickListener(position: Int) {
                // The tapped position indexes the same list the rows are bound from, so the
                // callback gets the entry whose name was shown there; with a null callback, taps
                // do nothing.
                callback?.onDepartmentClick(list[position])
            }
        }) {
            override fun bindData(vh: BaseListVH, viewType: Int, position: Int) {
                val binding = GuideRecyclerItemDepartmentFilterPopupBinding.bind(vh.itemView)
                binding.tvDepartment.text = list[position].name
                // When no entry matches selectedId, no row is highlighted; entries sharing that id
                // are all highlighted.
                binding.tvDepartment.isSelected = selectedId == list[position].departmentId
            }
        }
        binding.recyclerView.addItemDecoration(ClinicalGuideDepartmentPopupDecoration(context))
        setContentView(contentView)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackgroundDrawable(ColorDrawable(0))
        // With focus and outside touches both off, a touch outside does not close the popup, so
        // its owner must call dismiss.
        isFocusable = false
        isOutsideTouchable = false
    }

    interface Callback {
        fun onDepartmentClick(department: DepartmentData)
    }
}
