/*
 * Routes a tap in the course row: the last position switches the outer adapter to the save tab and
 * logs a list-level click with no index. Any other position opens the course's route.
 */
package cn.org.dalrifen.solterex.view.adapter

import cn.org.dalrifen.solterex.home.bean.feed.FeedGoodCourse
import cn.org.dalrifen.solterex.home.bean.feed.FeedGoodCourseList
import cn.org.dalrifen.solterex.route.RouterJump
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT

class GoodCourseClickListener(private val list: List<FeedGoodCourse>, private val adapter: ChannelArticleListNewAdapter,
                              private val courseList: FeedGoodCourseList?,
                              private val categoryPosition: Int) : BaseListAdapterKT.BaseListItemClickListener {

    override fun onItemClickListener(position: Int) {
        if (position == list.size - 1) { // 点击更多
            adapter.switchToSaveTab()
            courseList?.trackClick(categoryPosition, null)
        } else {
            val course = list[position]
            RouterJump.parseMissionRoute(course.routeUrl)

            // Unlike the other click listeners, the link type comes from the item itself rather
            // than a fixed label.
            course.trackClick(categoryPosition, position + 1, linkType = course.linkContent)
        }
    }

}
