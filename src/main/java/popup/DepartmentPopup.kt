/*
 * Shows a department list as a two-column grid inside a full-width popup with a transparent
 * background. The constructor inflates the content and wires a DepartmentAdapter that marks the
 * row whose departmentId matches selectedDepartmentId. It also wires a DepartmentClickListener
 * that maps the tapped position back into the same list and forwards that department to the
 * optional listener. The popup neither takes focus nor closes on outside touches, so callers have
 * to dismiss it themselves.
 */
package popup

import app.adapter2.BaseListAdapter
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.DepartmentData
import cn.org.dalrifen.solterex.databinding.GuideRecyclerItemDepartmentFilterPopupBinding
import app.databinding.RecyclerBinding3
import app.decoration2.SpacingDecoration

/**
 * Popup listing departments in a two-column grid; the entry whose departmentId equals
 * selectedDepartmentId is drawn selected.
 */
class DepartmentPopup(
  context: Context,
  list: List<DepartmentData>,
  selectedDepartmentId: Long,
  listener: DepartmentSelectListener?
) : PopupWindow() {

  /**
   * Single-method callback, so callers can pass a lambda.
   */
  fun interface DepartmentSelectListener {
    fun onDepartmentSelected(department: DepartmentData)
  }

  class DepartmentAdapter(
    private val departments: List<DepartmentData>,
    private val selectedDepartmentId: Long,
    clickListener: BaseListAdapter.OnItemClickListener
  ) : BaseListAdapter<DepartmentData>(departments, R.layout.guide_recycler_item_department_filter_popup, clickListener) {
    /**
     * Binds one cell: the name is looked up by virtualPosition, and the selected state is set only
     * when the ids are equal, so if no department has selectedDepartmentId every cell is drawn
     * unselected.
     */
    override fun convert(holder: BaseViewHolder, position: Int, virtualPosition: Int) {
      val departmentText = GuideRecyclerItemDepartmentFilterPopupBinding.bind(holder.itemView).tvDepartment
      val department = departments[virtualPosition]
      departmentText.text = department.name
      departmentText.isSelected = selectedDepartmentId == department.departmentId
    }
  }

  private class DepartmentClickListener(
    private val listener: DepartmentSelectListener?,
    private val departments: List<DepartmentData>
  ) : BaseListAdapter.OnItemClickListener {
    /**
     * Indexes the same list the popup was built with; with a null listener the tap does nothing.
     */
    override fun onItemClick(position: Int) {
      listener?.onDepartmentSelected(departments[position])
    }
  }

  init {
    val contentView = View.inflate(context, R.layout.recycler_3, null)
    val binding = RecyclerBinding3.bind(contentView)
    binding.recyclerList.layoutManager = GridLayoutManager(context, 2)
    binding.recyclerList.adapter = DepartmentAdapter(
      list,
      selectedDepartmentId,
      DepartmentClickListener(listener, list)
    )
    binding.recyclerList.addItemDecoration(SpacingDecoration(context))
    this.contentView = contentView

    width = android.view.ViewGroup.LayoutParams.MATCH_PARENT
    height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
    setBackgroundDrawable(ColorDrawable(0x00000000))

    isFocusable = false
    isOutsideTouchable = false
  }
}
