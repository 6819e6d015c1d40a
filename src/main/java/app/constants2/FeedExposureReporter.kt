/*
 * Reports feed item exposures for one page. Each instance fixes the source id and page, and
 * reportFeedExposure first tries an advert exposure, then, for recommended items, a content
 * exposure through AdAnalytics.
 */
package app.constants2

import cn.org.dalrifen.solterex.analytics.sensor.AdAnalytics
import cn.org.dalrifen.solterex.analytics.sensor.bean.FeedShowBean
import cn.org.dalrifen.solterex.home.bean.feed.FeedBean

class FeedExposureReporter(private val sourceId: Int, private val sourcePage: String?) {

    fun reportFeedExposure(bean: FeedBean, pos: Int) {
        reportAdvertExposure(bean)
        // A missing recommendedSource counts as 0, so only items with a positive source get the
        // content event.
        if ((bean.recommendedSource ?: 0) > 0) {
            val source = AdAnalytics.getContentType(bean.type ?: -1)
            // pos is zero-based and sent one-based, so the first item, pos 0, is reported as
            // position 1.
            AdAnalytics.feedShow(
                FeedShowBean(
                    source,
                    bean.typeId,
                    bean.title,
                    pos + 1,
                    sourcePage,
                    "首页",
                    bean.contentLocation,
                    sourceId.toLong(),
                    bean.recommendedSource,
                    bean.article?.interactionComponent?.type ?: "无",
                    bean.isShowBrief,
                    bean.isInfoCenterArticle
                ),
                bean
            )
        }
    }

    private fun reportAdvertExposure(bean: FeedBean) {
        val fromType = AdAnalytics.getHomeFeedLabel(bean.adverts?.advertsFeedType ?: -1)
        // Only a positive label starts the advert path; untracked content types return early, and
        // a missing advert id is sent as 0.
        if (fromType > 0) {
            val type = AdAnalytics.getHomeFeedContentType(bean.type ?: -1)
            if (AdAnalytics.isUntrackContentType(type)) return
            val typeId: Long = bean.adverts?.id ?: 0
            AdAnalytics.trackAdExposure(typeId, bean.title, type, fromType, sourcePage, bean.adverts?.num)
        }
    }
}
