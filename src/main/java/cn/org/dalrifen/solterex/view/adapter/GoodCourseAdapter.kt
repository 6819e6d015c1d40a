/*
 * Binds a horizontal row of course tiles that ends in a see-more button. Normal tiles get a
 * rounded image, the title, and a learner count with a play icon; the count is formatted through a
 * string resource taken from the RecyclerView's context. The last tile gets only a label. Every
 * tile except the last reports a one-based impression tagged with categoryPosition.
 */
package cn.org.dalrifen.solterex.view.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.expansion.dp
import cn.org.dalrifen.solterex.home.bean.feed.FeedGoodCourse
import cn.org.dalrifen.solterex.home.channel.normal.feed.FeedHorizontalBaseAdapter
import cn.org.dalrifen.solterex.utils.DSUtils
import cn.org.dalrifen.solterex.utils.imageloader.ImageLoaderUtil

class GoodCourseAdapter(private val list: List<FeedGoodCourse>, private val recyclerView: RecyclerView,
                        private val categoryPosition: Int, listener: GoodCourseClickListener) :
        FeedHorizontalBaseAdapter<FeedGoodCourse>(list, R.layout.home_item_feed_good_course,
                R.layout.home_item_feed_column_chosen_more, listener) {

    override fun bindData(holder: BaseListVH, actualPosition: Int, position: Int) {
        // This is read for every position, including the see-more one, so the list holds an entry
        // there.
        val course = list[position]

        when (getItemViewType(position)) {
            0 -> { // 普通item
                ImageLoaderUtil.getInstance().loadRoundImage(course.proHeadUrl,
                        holder.retrieveView(R.id.ivLecturerAvatar) as ImageView,
                        4.dp,
                        R.dimen.home_feed_good_course_img_width,
                        R.dimen.home_feed_good_course_img_height
                )
                holder.setText(R.id.tvCourseTitle, course.title)

                val tvPlayNum = holder.retrieveView(R.id.tvPvNum) as TextView
                // A null count becomes 0 before intCount2Str turns it into the text passed to the
                // format resource.
                tvPlayNum.text = recyclerView.context.resources.getString(R.string.format_people_learned,
                        DSUtils.intCount2Str(course.pvNum ?: 0))
                tvPlayNum.setCompoundDrawablesWithIntrinsicBounds(R.drawable.home_ic_feed_good_course_play, 0, 0, 0)
            }
            1 -> { // 更多按钮
                holder.setText(R.id.vtvMore, R.string.click_see_more_course)
            }
        }

        if (position < list.size - 1) {  // 最后一个item为更多按钮
            course.trackShow(categoryPosition, position + 1)
        }
    }

}
