/*
 * Holds one topic: its title, link, counts and record list, whose RecordListBean items are
 * parcelable so the generated code can write the list.
 */
package cn.org.dalrifen.solterex.home.bean.feed

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class TopicBean(
        var linkUrl: String? = null,
        var recordList: ArrayList<RecordListBean>? = null,
        var target: String? = null,
        var topicNum: Int? = null,
        var topicPv: Int? = null,
        var topicTitle: String? = null
) : Parcelable
