/*
 * Routes a tap in the live row: the last position opens the live tab through the outer adapter,
 * and any other position opens that item's route. Each path records a click, the see-more one at
 * list level with no index.
 */
package cn.org.dalrifen.solterex.view.adapter

import cn.org.dalrifen.solterex.home.bean.feed.FeedChosenLive
import cn.org.dalrifen.solterex.home.bean.feed.FeedChosenLiveList
import cn.org.dalrifen.solterex.route.RouterJump
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT

class ChosenLiveClickListener(private val list: List<FeedChosenLive>, private val adapter: ChannelArticleListNewAdapter,
                              private val liveList: FeedChosenLiveList?, private val categoryPosition: Int) : BaseListAdapterKT.BaseListItemClickListener {

    override fun onItemClickListener(position: Int) {
        if (position == list.size - 1) { // 点击更多
            adapter.switchToLiveTab()
            // With no list object the tab still switches, and only the tracking is skipped.
            liveList?.trackClick(categoryPosition, null)
        } else {
            val course = list[position]
            RouterJump.parseMissionRoute(course.routeUrl)

            course.trackClick(categoryPosition, position + 1, linkType = "话题详情页")
        }
    }

}
