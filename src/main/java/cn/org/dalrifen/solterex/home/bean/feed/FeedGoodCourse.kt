/*
 * Parcelable 好课推荐 card that is treated as either a course or a live topic, judged from routeUrl;
 * that choice sets the link label and the resource keys its id and title are tracked under.
 */
package cn.org.dalrifen.solterex.home.bean.feed

import android.content.res.Resources
import android.os.Parcelable
import androidx.annotation.Keep
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import kotlinx.parcelize.Parcelize

/**
 * 好课推荐
 */
@Keep
@Parcelize
class FeedGoodCourse(
    private var typeId: Long? = null,//课程/直播 id
    var proHeadUrl: String? = null,//讲课老师头像链接
    var proName: String? = null,//讲课老师姓名
    var proTitle: String? = null,//讲课老师头衔
    var pvNum: Int? = null,//讲课老师课程播放数
    var routeUrl: String? = null,//跳转链接
    var title: String? = null,//课程/直播标题
) : BaseTrackFeedFunc(), Parcelable {
    override fun getFuncName(): String = "好课推荐"

    val linkContent: String
        get() = if (isLive()) "话题详情页" else "课程详情页"

    /**
     * A null typeId or title is skipped in either branch.
     */
    override fun trackCommonAttr(map: MutableMap<String, Any>) {
        DSApplication.appContext.resources.also {
            if (isLive()) liveAttr(map, it) else courseAttr(map, it)
        }
    }

    private fun courseAttr(map: MutableMap<String, Any>, resources: Resources) {
        typeId?.let { map[resources.getString(R.string.track_courseId)] = it }
        title?.let { map[resources.getString(R.string.track_courseName)] = it }
    }

    private fun liveAttr(map: MutableMap<String, Any>, resources: Resources) {
        typeId?.let { map[resources.getString(R.string.track_topicId)] = it }
        title?.let { map[resources.getString(R.string.track_topicName)] = it }
    }

    /**
     * Live when routeUrl contains /app/webView or /app/subjectDetail, and a null routeUrl counts
     * as a course; e.g. a route containing /app/subjectDetail gives 话题详情页 and the topic keys.
     */
    private fun isLive(): Boolean =
        routeUrl?.contains("/app/webView") == true || routeUrl?.contains("/app/subjectDetail") == true
}
