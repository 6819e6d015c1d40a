/*
 * Groups a topic's header with its article list and an isShow flag into one parcelable unit.
 */
package cn.org.dalrifen.solterex.home.bean.feed

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class TopicListBean(
    var articleList: ArrayList<ArticleListBean>? = null,
    var topicInfo: TopicInfoBean? = null,
    var isShow: Boolean = false
) : Parcelable
