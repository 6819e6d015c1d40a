/*
 * Wraps a nullable list of topics so it can be parcelled as one object.
 */
package cn.org.dalrifen.solterex.home.bean.feed

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class RecommendedTopicBean(
        var topicList: ArrayList<TopicListBean>? = null
) : Parcelable
