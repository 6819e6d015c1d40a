/*
 * Opens the article detail screen for a tapped record and logs the tap together with the record
 * and its parent feed.
 */
package cn.org.dalrifen.solterex.view.adapter

import androidx.recyclerview.widget.RecyclerView

import cn.org.dalrifen.solterex.analytics.sensor.AdAnalytics
import cn.org.dalrifen.solterex.article.detail.ArticleDetailActivity
import cn.org.dalrifen.solterex.article.detail.ArticleDetailParams
import cn.org.dalrifen.solterex.home.bean.feed.FeedBean
import cn.org.dalrifen.solterex.home.bean.feed.RecordListBean
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT

class RecordClickListener(private val list: ArrayList<RecordListBean>,
                          private val recyclerView: RecyclerView,
                          private val feed: FeedBean) : BaseListAdapterKT.BaseListItemClickListener {

    override fun onItemClickListener(position: Int) {
        // Wraps the position by the record count, so position 7 with 3 records opens record 1.
        val bean = list[position % list.size]

        val context = recyclerView.context
        AdAnalytics.trackArticleSrcoll(context, "点击", bean.typeId ?: -1L,
                bean.title, feed.typeId, feed.title)

        // A missing typeId is sent as -1 both here and in the analytics call. The front URL field
        // stays null when the feed has no topic.
        ArticleDetailActivity.start(recyclerView.context, ArticleDetailParams(bean.typeId ?: -1L,
                1110020, bean.title)
                .apply { epidemicFrontUrl = feed.topic?.linkUrl })
    }

}
