/*
 * Parcelable feed item that also keeps a cache state. Calling click opens the item's route and
 * logs a click. Calling show logs an impression unless a read-state change was flagged. Both calls
 * build the same tracking record from the item's type, id and title, plus the caller's list
 * position.
 */
package cn.org.dalrifen.solterex.home.channel.attention.feed

import androidx.annotation.Keep

import app.cache.CacheStateHolder
import app.route.Router
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.analytics.sensor.AdAnalytics
import cn.org.dalrifen.solterex.analytics.sensor.bean.FeedShowBean
import cn.org.dalrifen.solterex.utils.AppTextUtils

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class HomeSubscribeItemBean(

    val commNum: Int,
    val firstOnlineDate: Long,
    val minpicUrl: String?,//封面图
    val multipleMinpicUrl: List<String>?,//多图封面，多图的时候用
    val shareNum: Int,
    val title: String?,
    val routerUrl: String?,
    val typeId: Long,
    val type: Int
) : CacheStateHolder, IHomeSubscribe {
    /**
     * When true, the next show call only clears this flag and logs nothing, so that one display is
     * not counted as an impression.
     */
    var isReadChange = false

    override var cacheState = 0

    /**
     * The caller passes a zero-based position, which is reported one-based: pos 0 is logged as 1.
     */
    private fun getTrackBean(pos: Int) = FeedShowBean(
        AdAnalytics.getHomeFeedContentType(type),
        typeId,
        title,
        pos + 1,
        AppTextUtils.getStringById(R.string.home_column_name),
        "首页",
        -100,
        -2L,
        1,
        "无",
        false
    )

    fun click(pos: Int) {
        Router.open(routerUrl)

        AdAnalytics.feedClick(getTrackBean(pos))
    }

    fun isArticle() = type == 3

    fun isShowPlayIcon() = type == 2 || type == 7 || type == 13 || type == 49

    fun show(pos: Int) {
        if (isReadChange) {
            isReadChange = false
        } else {
            AdAnalytics.feedShow(getTrackBean(pos))
        }
    }
}
