package cn.org.dalrifen.solterex.home.channel.attention.feed

import kotlinx.parcelize.Parcelize

/**
 * Marks the end of one column's items; columnId ties it back to that column.
 */
@Parcelize
class HomeSubscribeColumnFooter(val columnId: Long) : IHomeSubscribe {
    override fun describeContents(): Int {
        return 0
    }
}
