/*
 * Binds each survey item's title and reward labels and handles taps on rows. A tap on an item that
 * is not completed and whose watchTimeLimit exceeds the played time shows a toast with the limit
 * in minutes; any other tap opens item.url in BaseH5Activity and sends a $WebClick tracking event
 * carrying the title. Both the click listener and convert index the same list the fragment passes
 * in, so changes the fragment makes to it appear on the next refresh.
 */
package cn.org.dalrifen.solterex.course.detail.survey

import android.content.Context
import android.widget.TextView
import analytics.EventTracker
import app.adapter2.BaseListAdapter
import app.color.setGone
import app.color.setVisible
import app.course.detail.CoursePopupConfig
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.ToastUtils
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity

class CourseSurveyAdapter(
    context: Context,
    private val list: List<CoursePopupConfig>,
    playedTime: Long
) : BaseListAdapter<CoursePopupConfig>(list, R.layout.item_course_survey,
    object : BaseListAdapter.OnItemClickListener {
        override fun onItemClick(position: Int) {
            val item = list[position]
            // Completed items always open; others open only when watchTimeLimit is at most
            // playedTime, the two values being compared directly in the same unit.
            if (!item.completed && item.watchTimeLimit > playedTime) {
                // 向上取整为分钟，至少 1 分钟
                val timeLimitMinites =
                    (item.watchTimeLimit / 60 + if (item.watchTimeLimit % 60 == 0L) 0 else 1).coerceAtLeast(1L)
                val tip = context.resources.getString(R.string.course_survey_tip_time_limit, timeLimitMinites)
                ToastUtils.showToast(context, tip)
                return
            }
            // 打开H5页面
            BaseH5Activity.open(context, url = item.url)
            EventTracker.forwardEventWithProps(
                "\$WebClick",
                mapOf(
                    "\$screen_name" to item.title,
                )
            )
        }
    }) {

    override fun convert(holder: BaseViewHolder, position: Int, dataSize: Int) {
        val item = list[position]
        holder.setText(R.id.tv_title, item.title)
        val isCompleted = item.completed
        val rewardIntegral = item.awardNum
        val tvRewardLimit = holder.findView<android.view.View>(R.id.tv_reward_limit) as TextView
        // 是否显示完成奖励
        if (!isCompleted && rewardIntegral > 0 && item.awardUserLimit > 0) {
            tvRewardLimit.setVisible()
            tvRewardLimit.text = AppTextUtils.getFormattedString(R.string.course_survey_reward_limit, item.awardUserLimit)
        } else {
            tvRewardLimit.setGone()
        }

        val tvReward = holder.findView<android.view.View>(R.id.tv_reward) as TextView
        // 是否领取完成奖励
        if (rewardIntegral > 0 && (!isCompleted || item.awardFlag)) {
            // 非已完成 或者 已完成已领取奖励
            tvReward.setVisible()
            tvReward.text = AppTextUtils.getFormattedString(R.string.course_survey_reward, rewardIntegral)
        } else {
            tvReward.setGone()
        }
    }
}
