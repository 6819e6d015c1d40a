/*
 * Parcelable feed entry with a column's logo, name, route, type and expand count.
 */
package cn.org.dalrifen.solterex.home.channel.attention.feed

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
open class HomeSubscribeColumnTile(
    val expandNum: Int = 0,
    val logoUrl: String? = null,//专栏logo
    val name: String? = null,
    val routerUrl: String? = null,
    val type: Int = 0,
    val typeId: Long = 0,
) : IHomeSubscribe {
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Builds a plain tile from a TopicFeedData by copying the six shared fields; its
         * contentList is not carried over.
         */
        fun fromTopicFeedData(tfd: TopicFeedData): HomeSubscribeColumnTile {
            return HomeSubscribeColumnTile(
                tfd.expandNum, tfd.logoUrl, tfd.name, tfd.routerUrl, tfd.type, tfd.typeId
            )
        }
    }
}
