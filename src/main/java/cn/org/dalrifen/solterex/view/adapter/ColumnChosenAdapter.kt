/*
 * Binds a horizontal row of column-picked articles whose last tile is a see-more button, and gives
 * each normal tile a second tap target. bindData branches on the view type and sends one-based
 * impressions for all but the last tile. onCreateViewHolder wires the column label on normal tiles
 * to the column's topic route, separate from the item listener passed to the base class.
 */
package cn.org.dalrifen.solterex.view.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.expansion.dp
import cn.org.dalrifen.solterex.home.bean.feed.FeedColumnChosen
import cn.org.dalrifen.solterex.home.channel.normal.feed.FeedHorizontalBaseAdapter
import cn.org.dalrifen.solterex.route.RouterJump
import cn.org.dalrifen.solterex.utils.StringUtil
import cn.org.dalrifen.solterex.utils.imageloader.ImageLoaderUtil
import cn.org.dalrifen.solterex.utils.load

class ColumnChosenAdapter(private val list: List<FeedColumnChosen>, private val categoryPosition: Int,
                          listener: ColumnChosenClickListener) :
        FeedHorizontalBaseAdapter<FeedColumnChosen>(list, R.layout.home_item_feed_column_chosen,
                R.layout.home_item_feed_column_chosen_more, listener) {

    override fun bindData(holder: BaseListVH, actualPosition: Int, position: Int) {
        // This is read before the switch, so the list needs an entry at the see-more position as
        // well.
        val column = list[position]
        when (getItemViewType(position)) {
            0 -> { // 普通item
                ImageLoaderUtil.getInstance().loadRoundImage(column.articleMinpicUrl,
                        holder.retrieveView(R.id.ivArticleCover) as ImageView,
                        4.dp,
                        R.dimen.home_feed_column_chosen_article_img_width,
                        R.dimen.home_feed_column_chosen_article_img_height
                )
                holder.setText(R.id.tvArticleTitle, column.articleTitle)

                (holder.retrieveView(R.id.ivColumnLogo) as ImageView).load(column.topicHeadUrl,
                        isCircle = true, widthRes = R.dimen.home_feed_column_chosen_column_logo_size)
                holder.setText(R.id.tvColumnTitle, StringUtil.getFormatTopicTitle(column.topicName))
            }
            1 -> { // 更多按钮
                holder.setText(R.id.vtvMore, R.string.click_see_more_column)
            }
        }

        if (position < list.size - 1) {  // 最后一个item为更多按钮
            column.trackShow(categoryPosition, position + 1)
        }
    }

    /**
     * The column-label listener is attached once, when the holder is created, and only normal
     * tiles (type 0) get it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseListVH {
        val vh = super.onCreateViewHolder(parent, viewType)
        if (viewType == 0) {
            vh.itemView.findViewById<View>(R.id.tvColumn).setOnClickListener {
                // The position is read at click time because a recycled holder may be bound to
                // another item by then. NO_POSITION means the holder is not tied to a current
                // item, so the tap is ignored.
                val position = vh.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener

                val column = list[position]
                RouterJump.parseMissionRoute(column.topicRouteUrl)

                // The click is logged with a one-based index, so position 0 is reported as 1.
                column.trackClick(categoryPosition, position + 1, "专栏详情页")
            }
        }
        return vh
    }

}
