/*
 * Binds QuestionFunBean entries to function list rows, and the base adapter passes clicks to the
 * given listener. Each row gets an icon loaded from iconUrl, a title, a brief and an optional
 * colored label.
 */
package cn.org.dalrifen.solterex.ksbd.question

import android.widget.ImageView
import android.widget.TextView

import cn.org.dalrifen.solterex.R
import ext.dp
import cn.org.dalrifen.solterex.expansion.isShow
import cn.org.dalrifen.solterex.expansion.textColor
import cn.org.dalrifen.solterex.utils.load
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView

import java.util.ArrayList

class QuestionFunListAdapter(private val items: ArrayList<QuestionFunBean>, val clickListener: BaseListAdapterKT.BaseListItemClickListener) : BaseListAdapterKT<QuestionFunBean>(items, R.layout.item_ksbd_question_fun_list, clickListener) {

    override fun bindData(holder: BaseListVH, position: Int, viewType: Int) {
        val _data = items[viewType]
        (holder.retrieveView(R.id.ivIcon) as ImageView).load(_data.iconUrl)
        (holder.retrieveView(R.id.tvTitle) as TextView).text = _data.testName
        (holder.retrieveView(R.id.tvBrief) as TextView).text = _data.brief
        val tvLabel = holder.retrieveView(R.id.tvLabel) as RoundTextView
        // The label shows only when the bean allows it and labelStr has text; its colors and text
        // are still set when it is hidden.
        tvLabel.isShow = _data.isShowLabel() && !_data.labelStr.isNullOrEmpty()
        var labelColor = _data.getLabelColor()
        tvLabel.setBackgroundColor(labelColor.first)
        // The triple's third color is applied together with a half-dp size, and its second color
        // becomes the text color.
        tvLabel.setSize(0.5f.dp.toInt(), labelColor.third)
        tvLabel.textColor(labelColor.second)
        tvLabel.text = _data.labelStr
    }
}
