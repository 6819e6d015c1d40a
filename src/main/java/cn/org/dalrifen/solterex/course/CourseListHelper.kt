/*
 * Binds one CourseRecommendData to a paid-course row without the crossed-out original price,
 * filling cover, label, title, lecturer info, sales label, learner count and sale price. The
 * binding is made from the holder's existing item view, so the row must already be inflated from
 * the ItemNewCourseChargeBinding layout. The original-price view is hidden on every call.
 */
package cn.org.dalrifen.solterex.course

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.course.bean.CourseRecommendData
import cn.org.dalrifen.solterex.databinding.ItemNewCourseChargeBinding
import cn.org.dalrifen.solterex.expansion.getDp
import cn.org.dalrifen.solterex.expansion.getResColor
import cn.org.dalrifen.solterex.expansion.setIsShow
import cn.org.dalrifen.solterex.utils.DSUtils
import cn.org.dalrifen.solterex.utils.StringUtil
import cn.org.dalrifen.solterex.utils.UIUtil
import cn.org.dalrifen.solterex.utils.loadUrl

object CourseListHelper {

    /**
     * 付费课但是不显示划掉的价格的样式
     */
    fun setDataNoOldPrice(holder: RecyclerView.ViewHolder, bean: CourseRecommendData) {
        val binding: ItemNewCourseChargeBinding = ItemNewCourseChargeBinding.bind(holder.itemView)
        val context = holder.itemView.context
        with(binding) {
            ivNewCourseChargeCover.loadUrl(bean.coverUrl, getDp(119), getDp(67), R.drawable.course_default_cover_16_9, getDp(4))
            tvLabel.setIsShow(bean.isShowLabel)
            tvLabel.setText(bean.labelText)
            // Label background is c_d93639 only when subscriptType is 2; any other value, 0
            // included, gets c_f58c23.
            tvLabel.setBackgroundColor(getResColor(if (bean.subscriptType == 2) R.color.c_d93639 else R.color.c_f58c23))
            tvNewCourseChargeName.setText(bean.title)
            UIUtil.changeMarginTopFromLine(tvNewCourseChargeName, tvNewCourseChargeInfo, 8, 12)
            UIUtil.changeMarginTopFromLine(tvNewCourseChargeName, tvNewCourseChargeSalePrice, 4, 6)
            // Text is set only when the label is shown, so a hidden label keeps whatever text the
            // recycled row held before.
            tvNewCourseChargeLabel.isVisible = if (bean.isShowSalesLabel) {
                tvNewCourseChargeLabel.setText(bean.saleLabel)
                true
            } else false

            // A pv of 0 or below hides the count; a positive pv goes through DSUtils.intCount2Str
            // into format_people_learned.
            tvNewCourseChargeNum.isVisible = if (bean.pv > 0) {
                tvNewCourseChargeNum.text = String.format(context.getString(R.string.format_people_learned), DSUtils.intCount2Str(bean.pv))
                true
            } else false

            tvNewCourseChargeInfo.setText(StringUtil.appendStringWithPoint(bean.professorName, bean.professorHospital))

            // Any positive price goes through fares_cost with StringUtil.getNum; 0 or a negative
            // price shows free_of_charge.
            tvNewCourseChargeSalePrice.text = if (bean.price > 0) {
                context.getString(R.string.fares_cost, StringUtil.getNum(bean.price))
            } else {
                context.getString(R.string.free_of_charge)
            }

            tvNewCourseChargePrice.isVisible = false
        }
    }
}
