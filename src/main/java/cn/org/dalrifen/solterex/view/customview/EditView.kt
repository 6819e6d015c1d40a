/*
 * Keeps the two flags in properties whose setters update the views, and fires both listener kinds
 * on each tap, so either or both may be set. Setting selectAll or deleteEnable from code never
 * fires a listener; only taps do.
 */
package cn.org.dalrifen.solterex.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cn.org.dalrifen.solterex.databinding.LayoutEditViewBinding

/**
 * Bottom bar of a list in edit mode: "全选" toggles selecting every item, "删除" deletes the
 * selection. The owner keeps the state in step through selectAll and deleteEnable and hears the
 * taps through a Callback (EditHelper) or an EditCallback (SelectionDeleteHelper).
 */
class EditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Callback {
        fun selectAll(selected: Boolean)
        fun delete()
    }

    interface EditCallback {
        fun onSelectAllChanged(allSelected: Boolean)
        fun onDeleteClicked()
    }

    /**
     * Inflated into this FrameLayout when the view is constructed.
     */
    val binding: LayoutEditViewBinding = LayoutEditViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var listCallback: Callback? = null

    var callback: EditCallback? = null

    /** Whether the "全选" control shows as checked. */
    var selectAll: Boolean = false
        set(value) {
            field = value
            binding.tvCheckAll.isSelected = value
        }

    /** Whether "删除" can be tapped. */
    var deleteEnable: Boolean = false
        set(value) {
            field = value
            binding.tvDelConfirm.isEnabled = value
        }

    init {
        binding.tvCheckAll.setOnClickListener {
            // The flag flips before the listeners run, so they receive the new value; tapping
            // twice sends true, then false.
            selectAll = !selectAll
            listCallback?.selectAll(selectAll)
            callback?.onSelectAllChanged(selectAll)
        }
        binding.tvDelConfirm.setOnClickListener {
            listCallback?.delete()
            callback?.onDeleteClicked()
        }
        // Assigning through the setter disables the delete control at start; the field initializer
        // alone would leave the view's own enabled state.
        deleteEnable = false
    }

    /**
     * The property callback has a setter taking an EditCallback, so the argument's type decides
     * which listener is set.
     */
    fun setCallback(callback: Callback?) {
        listCallback = callback
    }
}
