/*
 * Binds exam subjects to rows that show the name and, only for a positive app count, a count
 * label.
 */
package cn.org.dalrifen.solterex.ksbd.examType

import android.widget.TextView

import app.adapter2.BaseListAdapter
import app.adapter2.BaseListAdapter.OnItemClickListener
import app.color.setVisibleOrGone

import cn.org.dalrifen.solterex.R

class ExamSubjectAdapter(
    val list: ArrayList<ExamSubjectBean>,
    val clickListener: OnItemClickListener? = null
) : BaseListAdapter<ExamSubjectBean>(list, R.layout.item_exam_subject, clickListener) {

    override fun convert(holder: BaseViewHolder, viewType: Int, position: Int) {
        val bean = list[position]
        val tvTitle = holder.getView<TextView>(R.id.exam_sort_name)
        val tvNum = holder.getView<TextView>(R.id.examSubjectCountView)

        tvTitle.text = bean.name
        // A null appNum maps to -1, so the label is hidden for null, zero or negative counts; its
        // text is set either way, for example 3 gives 共3科.
        setVisibleOrGone(tvNum, (bean.appNum ?: -1) > 0)
        tvNum.text = "共${bean.appNum}科"
    }
}
