/*
 * Handles a tap on a channel-picked tile: it follows the channel's route rather than the
 * article's, and records the click with a one-based index, so the tile at position 2 is logged as
 * 3.
 */
package cn.org.dalrifen.solterex.view.adapter

import cn.org.dalrifen.solterex.home.bean.feed.FeedChannelChosen
import cn.org.dalrifen.solterex.route.RouterJump
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT

class ChannelChosenClickListener(private val list: ArrayList<FeedChannelChosen>, private val categoryPosition: Int) : BaseListAdapterKT.BaseListItemClickListener {

    override fun onItemClickListener(position: Int) {
        val column = list[position]
        RouterJump.parseMissionRoute(column.categoryRouteUrl)

        column.trackClick(categoryPosition, position + 1, linkType = "频道列表页")
    }

}
