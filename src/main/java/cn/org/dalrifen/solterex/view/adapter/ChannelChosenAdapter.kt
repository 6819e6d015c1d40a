/*
 * Binds a horizontal row of channel-picked articles: each tile gets a rounded cover, the article
 * title, a circular channel logo and a formatted channel name, then reports an impression. Row and
 * layout handling come from FeedHorizontalBaseAdapter, clicks go to the listener passed in, and
 * categoryPosition ties every impression to the row's place in the outer feed.
 */
package cn.org.dalrifen.solterex.view.adapter

import android.widget.ImageView

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.expansion.dp
import cn.org.dalrifen.solterex.home.bean.feed.FeedChannelChosen
import cn.org.dalrifen.solterex.home.channel.normal.feed.FeedHorizontalBaseAdapter
import cn.org.dalrifen.solterex.utils.StringUtil
import cn.org.dalrifen.solterex.utils.imageloader.ImageLoaderUtil
import cn.org.dalrifen.solterex.utils.load

class ChannelChosenAdapter(private val list: ArrayList<FeedChannelChosen>, private val categoryPosition: Int,
                           listener: ChannelChosenClickListener) :
        FeedHorizontalBaseAdapter<FeedChannelChosen>(list, R.layout.home_item_feed_column_chosen, 0,
                listener, true) {

    /**
     * Every position is bound as a normal tile here; unlike the other row adapters there is no
     * view-type switch and no skipped last entry.
     */
    override fun bindData(holder: BaseListVH, actualPosition: Int, position: Int) {
        val article = list[position]

        ImageLoaderUtil.getInstance().loadRoundImage(article.articleMinpicUrl,
                holder.retrieveView(R.id.ivArticleCover) as ImageView,
                4.dp,
                R.dimen.home_feed_column_chosen_article_img_width,
                R.dimen.home_feed_column_chosen_article_img_height
        )
        holder.setText(R.id.tvArticleTitle, article.articleTitle)

        (holder.retrieveView(R.id.ivColumnLogo) as ImageView).load(article.categoryHeadUrl,
                isCircle = true, widthRes = R.dimen.home_feed_column_chosen_column_logo_size)
        holder.setText(R.id.tvColumnTitle, StringUtil.getFormatTopicTitle(article.categoryName))

        // The impression index is one-based, so position 0 is reported as 1.
        article.trackShow(categoryPosition, position + 1)
    }

}
