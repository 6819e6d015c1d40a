package app.constants2

import cn.org.dalrifen.solterex.analytics.sensor.AdAnalytics

/**
 * Advert events for the home screen's banners and pop-up adverts, sent through AdAnalytics.
 */
object AnalyticsTracker {
    /** Reports that an advert was shown; positionName says where (8 is the home pop-up). */
    @JvmStatic
    fun reportAdShow(
        adId: Long,
        title: String?,
        contentType: Int,
        positionName: Int,
        channel: String?,
        position: Int?
    ) = AdAnalytics.trackAdExposure(adId, title, contentType, positionName, channel, position)

    /** The content type an advert is reported with, from the type of the content it opens. */
    @JvmStatic
    fun getAdType(type: Int): Int = AdAnalytics.getSplashContentType(type)
}
