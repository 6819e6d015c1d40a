/*
 * Renders exam categories as rows where exactly the row at selectedPosition gets a white
 * background, theme-colored medium text and a visible indicator bar, while the others use the
 * default look. Callers invoke select when a row is chosen; it stores the new position and asks
 * the adapter to rebind only the new and the previously selected rows, and convert then restyles
 * them by comparing each position with selectedPosition.
 */
package cn.org.dalrifen.solterex.ksbd.examType

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.adapter2.BaseListAdapter
import app.adapter2.BaseListAdapter.OnItemClickListener
import app.color.setBackgroundColorRes
import app.color.setTextColorResource
import app.color.setVisibleOrGone

import cn.org.dalrifen.solterex.R

class ExamSortAdapter(
    val list: ArrayList<ExamSortBean>,
    val clickListener: OnItemClickListener
) : BaseListAdapter<ExamSortBean>(list, R.layout.item_exam_sort, clickListener) {

    /**
     * -1 means nothing is selected, so no row matches in convert.
     */
    private var selectedPosition = -1
    /**
     * Holds the row that was highlighted before the current select call; -1 until the first
     * switch.
     */
    private var previousPosition = -1
    /**
     * A row's look depends only on whether it equals selectedPosition, so rebinding a row is
     * enough to move the highlight onto it or off it.
     */
    override fun convert(holder: BaseViewHolder, viewType: Int, position: Int) {
        val bean = list[position]
        val flContainer = holder.getView<ConstraintLayout>(R.id.containerLayout)
        val tvTitle = holder.getView<TextView>(R.id.exam_sort_name)
        val viewSelected = holder.getView<View>(R.id.selectedIndicatorView)
        // 更新背景色和选中状态
        flContainer.setBackgroundColorRes(if (selectedPosition == position) R.color.white else R.color.background
        )
        // 文本内容
        tvTitle.text = bean.name

        // 文本颜色
        tvTitle.setTextColorResource(if (selectedPosition == position) R.color.theme else R.color.text_normal
        )

        // 字体样式
        tvTitle.paint.typeface =
            if (selectedPosition == position) Typeface.create("sans-serif-medium", Typeface.NORMAL) else Typeface.DEFAULT

        // 指示条可见性
        setVisibleOrGone(viewSelected, position == selectedPosition)
    }

    /**
     * 更新选中状态并刷新相关项，避免重复通知
     * @return true 如果发生了切换，false 如果点击的是已选中项
     */
    fun select(position: Int): Boolean {
        if (selectedPosition == position) {
            return false
        }
        val newSelected = position
        selectedPosition = newSelected
        // 刷新新的选中项
        notifyItemChanged(newSelected)

        // 刷新之前的选中项（如果有）
        if (previousPosition >= 0) {
            // On the first selection previousPosition is still -1, so only the new row is
            // refreshed.
            notifyItemChanged(previousPosition)
        }
        // After every switch this mirrors the selection, so the next call knows which row to
        // clear; for example select(1) then select(3) refreshes row 3 and then row 1.
        previousPosition = newSelected
        return true
    }
}
