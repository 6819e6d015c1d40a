/*
 * Fills a recycled course-grid row from a CourseListItem through a ButtonGridBinding bound on each
 * call. Optional parts (subscription button, sale label, view count) get explicit visibility on
 * every bind, so stale state from an earlier item cannot remain. textFifth is always hidden.
 */
package app.ui.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ext.dpToPxInt
import app.color.setVisibleOrGone
import app.course.detail.CourseListItem
import app.databinding.ButtonGridBinding
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.CommonUtils
import cn.org.dalrifen.solterex.utils.ViewUtil
import cn.org.dalrifen.solterex.utils.loadLegacy

/**
 * 课程卡片绑定逻辑。
 */
object BeanItemBinder{
    fun bind(
        holder: RecyclerView.ViewHolder, bean: CourseListItem) {
        val binding = ButtonGridBinding.bind(holder.itemView)
        val context = holder.itemView.context

        // 封面图
        binding.icon.loadLegacy(bean.coverUrl, dpToPxInt(119), dpToPxInt(67),
            R.drawable.pub_data_default_bg, dpToPxInt(4))

        // 订阅按钮
        val coursePossession = binding.button
        // Shown only when isSubscriptionUpdatable. subscriptType 2 gets the light orange
        // background and every other type gets title_color.
        coursePossession.setVisibleOrGone(bean.isSubscriptionUpdatable)
        coursePossession.text = bean.subscriptText
        coursePossession.setBackgroundColor(
            if (bean.subscriptType == 2) ext.getColor(R.color.app_theme_orange_light)
            else ext.getColor(R.color.title_color)
        )

        // 课程标题
        binding.textThird.text = bean.title
        // These run after the title text is set, since both take textThird as their first
        // argument.
        ViewUtil.applyTopMarginByLines(binding.textThird, binding.textFirst, 8, 12)
        ViewUtil.applyTopMarginByLines(binding.textThird, binding.textSixth, 4, 6)

        // 销售标签
        binding.textSecond.visibility = if (bean.hasSaleLabel()) {
            binding.textSecond.text = bean.saleLabel
            View.VISIBLE
        } else View.GONE

        // 浏览量
        binding.textFourth.visibility = if (bean.pv > 0) {
            binding.textFourth.text = String.format(
                context.getString(R.string.fmt_pv_count_label),
                CommonUtils.formatTenThousand(bean.pv)
            )
            View.VISIBLE
        } else View.GONE

        // 教授信息
        binding.textFirst.text = AppTextUtils.joinWithDot(bean.professorName, bean.professorHospital)

        // 价格
        binding.textSixth.text = if (bean.price > 0) {
            context.getString(R.string.fmt_course_price, AppTextUtils.formatPriceValue(bean.price))
        } else context.getString(R.string.course_price_free)

        binding.textFifth.visibility = View.GONE
    }
}
