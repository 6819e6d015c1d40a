/*
 * Routes a tap in the column row: the last position starts the column-reading screen and logs a
 * list-level click with no index. Any other position opens the article's route and logs a
 * one-based click.
 */
package cn.org.dalrifen.solterex.view.adapter

import cn.org.dalrifen.solterex.home.bean.feed.FeedColumnChosen
import cn.org.dalrifen.solterex.home.bean.feed.FeedColumnChosenList
import cn.org.dalrifen.solterex.route.RouterJump
import cn.org.dalrifen.solterex.view.activity.ColumnReadingActivity
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT

class ColumnChosenClickListener(private val list: List<FeedColumnChosen>, private val columnList: FeedColumnChosenList?,
                                private val categoryPosition: Int) : BaseListAdapterKT.BaseListItemClickListener {

    override fun onItemClickListener(position: Int) {
        if (position == list.size - 1) { // 点击更多
            ColumnReadingActivity.start()
            // A null list object skips only the tracking; the screen still starts.
            columnList?.trackClick(categoryPosition, null)
        } else {
            val column = list[position]
            RouterJump.parseMissionRoute(column.articleRouteUrl)

            column.trackClick(categoryPosition, position + 1, linkType = "文章详情页")
        }
    }

}
