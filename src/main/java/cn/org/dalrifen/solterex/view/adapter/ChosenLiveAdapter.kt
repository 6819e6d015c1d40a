/*
 * Binds a horizontal row of live items whose last tile is a see-more button. bindData reads the
 * list entry first, then branches on the view type: normal tiles get a rounded avatar, a title and
 * a count with a hot icon, and the last tile gets only its label. Impressions are sent for every
 * tile except the last, each with a one-based index and the row's categoryPosition.
 */
package cn.org.dalrifen.solterex.view.adapter

import android.widget.ImageView
import android.widget.TextView

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.expansion.dp
import cn.org.dalrifen.solterex.home.bean.feed.FeedChosenLive
import cn.org.dalrifen.solterex.home.channel.normal.feed.FeedHorizontalBaseAdapter
import cn.org.dalrifen.solterex.utils.DSUtils
import cn.org.dalrifen.solterex.utils.imageloader.ImageLoaderUtil

class ChosenLiveAdapter(private val list: List<FeedChosenLive>, private val categoryPosition: Int,
                        listener: ChosenLiveClickListener) :
        FeedHorizontalBaseAdapter<FeedChosenLive>(list, R.layout.home_item_feed_good_course,
                R.layout.home_item_feed_column_chosen_more, listener) {

    override fun bindData(holder: BaseListVH, actualPosition: Int, position: Int) {
        // This is read before the view-type switch, so the list must hold an entry at the see-more
        // position too.
        val course = list[position]

        when (getItemViewType(position)) {
            0 -> { // 普通item
                ImageLoaderUtil.getInstance().loadRoundImage(course.subjectHeadUrl,
                        holder.retrieveView(R.id.ivLecturerAvatar) as ImageView,
                        4.dp,
                        R.dimen.home_feed_good_course_img_width,
                        R.dimen.home_feed_good_course_img_height
                )
                holder.setText(R.id.tvCourseTitle, course.title)

                val tvPlayNum = holder.retrieveView(R.id.tvPvNum) as TextView
                // A missing count is shown as 0.
                tvPlayNum.text = DSUtils.intCount2Str(course.pvNum ?: 0)
                tvPlayNum.setCompoundDrawablesWithIntrinsicBounds(R.drawable.home_ic_feed_chosen_live_hot, 0, 0, 0)
            }
            1 -> { // 更多按钮
                holder.setText(R.id.vtvMore, R.string.click_see_more_live)
            }
        }

        if (position < list.size - 1) {  // 最后一个item为更多按钮
            course.trackShow(categoryPosition, position + 1)
        }
    }

}
