/*
 * Reports taps on items in the feed of one home-tab channel. An instance is tied to a single
 * channel, and it adds that channel's id and name to every report. track always sends the
 * advert-click report first. After that it sends a feed-click event through AdAnalytics, but only
 * for items that have a positive recommendedSource.
 */
package cn.org.dalrifen.solterex.analytics.sensor

import cn.org.dalrifen.solterex.analytics.sensor.bean.FeedShowBean
import cn.org.dalrifen.solterex.home.bean.feed.FeedBean

class HomeTabChannelFeedAnalytics(
    private val channelId: Int,
    private val channelName: String?
) {

    /**
     * Feed 流广告点击埋点
     */
    private fun trackFeedAdClick(bean: FeedBean) {
        // A missing advert or feed type is passed on as -1. Only a positive label marks the item
        // as an advert, so other items send no ad click.
        val imageType = AdAnalytics.getHomeFeedLabel(bean.adverts?.advertsFeedType ?: -1)
        if (imageType > 0) {
            val contentType =
                AdAnalytics.getHomeFeedContentType(bean.type ?: -1)
            // This return only skips the advert report. track still goes on to evaluate the
            // feed-click event.
            if (AdAnalytics.isUntrackContentType(contentType)) {
                return
            }
            AdAnalytics.trackAdClick(
                bean.adverts?.id ?: 0,
                bean.title, contentType,
                imageType,
                channelName, bean.adverts?.num
            )
        }
    }

    //埋点：来源Feed接口
    //埋点时间：点击文章后
    fun track(bean: FeedBean, position: Int) {
        // Feed流 广告点击埋点
        trackFeedAdClick(bean)
        // A null recommendedSource counts as 0, so such items send no feed-click event. The
        // position sent is one-based, so adapter index 0 is reported as 1.
        if ((bean.recommendedSource ?: 0) > 0) {
            AdAnalytics.feedClick(
                FeedShowBean(
                    type = AdAnalytics.getContentType(bean.type ?: -1),
                    typeId = bean.typeId,
                    title = bean.title,
                    position = position + 1,
                    channelName = channelName,
                    tabName = "首页",
                    recommendType = bean.contentLocation,
                    channelId = channelId.toLong(),
                    contentSource = bean.recommendedSource,
                    interaction = bean.article?.interactionComponent?.type ?: "无",
                    showAbstract = bean.isShowBrief,
                    isInfoCenter = bean.isInfoCenterArticle
                ), bean
            )
        }
    }

}
