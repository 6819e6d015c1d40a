/*
 * Column tile that also holds a list of content items, which can only be set inside this class.
 */
package cn.org.dalrifen.solterex.home.channel.attention.feed

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class TopicFeedData : HomeSubscribeColumnTile() {
    override fun describeContents(): Int {
        return 0
    }

    var contentList: List<HomeSubscribeItemBean>? = null
        private set
}
