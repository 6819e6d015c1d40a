package cn.org.dalrifen.solterex.home.channel.attention.feed

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelable cache snapshot of the subscribe feed; columnMoreMap keys are column ids mapping to
 * their extra items.
 */
@Parcelize
class HomeSubscribeCacheBean(
    var cacheVersion: Int,
    var hasMore: Boolean,
    var items: List<IHomeSubscribe>?,
    var columnMoreMap: MutableMap<Long, List<HomeSubscribeItemBean>>,
    // false once the list page has been shown the first time (onFirstUserVisible ran)
    var isFirstShow: Boolean = true
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

}
