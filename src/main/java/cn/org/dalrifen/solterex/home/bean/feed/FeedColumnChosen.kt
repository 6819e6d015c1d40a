/*
 * Parcelable bean for one 专栏精选 article card; when tracked, it adds its article id, title and topic
 * name to an attribute map under keys read from app string resources.
 */
package cn.org.dalrifen.solterex.home.bean.feed

import android.os.Parcelable
import androidx.annotation.Keep
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import kotlinx.parcelize.Parcelize

/**
 * 专栏精选
 */
@Keep
@Parcelize
class FeedColumnChosen(
    var articleMinpicUrl: String? = null,//文章图片地址
    private var articleId: Long? = null,//文章 id
    var articleTitle: String? = null,//文章标题
    var topicName: String? = null,//话题名称
    var topicHeadUrl: String? = null,//话题头像
    var articleRouteUrl: String? = null,//文章跳转链接；
    var topicRouteUrl: String? = null//话题主页 ；
) : BaseTrackFeedFunc(), Parcelable {
    override fun getFuncName(): String = "专栏精选"

    /**
     * Each attribute is added only when its field is non-null, so an all-null instance, as built
     * for the list's more entry, leaves the map unchanged.
     */
    override fun trackCommonAttr(map: MutableMap<String, Any>) {
        DSApplication.appContext.resources.run {
            articleId?.let {
                map[getString(R.string.track_articleId)] = it
            }
            articleTitle?.let {
                map[getString(R.string.track_articleTitle)] = it
            }
            topicName?.let {
                map[getString(R.string.track_columnTopicName)] = it
            }
        }
    }
}
