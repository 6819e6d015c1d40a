/*
 * Binds question-practice entries to rows with a round icon, a title, a brief and an optional
 * colored label.
 */
package cn.org.dalrifen.solterex.ksbd.question

import android.widget.ImageView
import android.widget.TextView

import app.adapter2.BaseListAdapter
import app.color.dpToPx
import ext.dpToPx
import app.color.setTextColorResource
import ext.showOrHide

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.loadImage
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView

class QuestionFunAdapter(
    val list: ArrayList<QuestionFunBean>,
    val clickListener: BaseListAdapter.OnItemClickListener
) : BaseListAdapter<QuestionFunBean>(list, R.layout.item_question_fun, clickListener) {

    override fun convert(holder: BaseViewHolder, viewType: Int, position: Int) {
        val bean = list[position]
        val ivIcon = holder.getView<ImageView>(R.id.ksbd_brush_question_icon)
        val tvName = holder.getView<TextView>(R.id.ksbd_brush_question_name)
        val tvBrief = holder.getView<TextView>(R.id.ksbd_brush_question_brief)
        val tvLabel = holder.getView<RoundTextView>(R.id.ksbd_brush_question_label)

        ivIcon.loadImage(bean.iconUrl, isCircle = true)

        tvName.text = bean.testName

        tvBrief.text = bean.brief

        // The triple gives the label's background color (first), its text color resource (second)
        // and the value passed to setSize along with a 0.5dp size (third).
        val labelColor = bean.getLabelColor()
        val labelStr = bean.labelStr
        // 设置标签
        showOrHide(tvLabel, bean.isShowLabel() && !labelStr.isNullOrEmpty())
        // The label is shown only when isShowLabel is true and labelStr is non-empty, but its
        // colors and text are applied either way.
        tvLabel.setBackgroundColor(labelColor.first)
        tvLabel.setSize(0.5f.dpToPx().toInt(), labelColor.third)
        tvLabel.setTextColorResource(labelColor.second)

        tvLabel.text = labelStr
    }

}
