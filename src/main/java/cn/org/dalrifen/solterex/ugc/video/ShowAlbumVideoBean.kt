/*
 * Holds one media-store video row; equality and hash use only id, and getDurationText divides the
 * millisecond duration by 1000 before formatting whole seconds.
 */
package cn.org.dalrifen.solterex.ugc.video

import cn.org.dalrifen.solterex.utils.DateFormatUtil

class ShowAlbumVideoBean(val id: Long, val path: String,
                             val duration: Long, val name: String, val size: Long) {
    fun getDurationText() : String {
        return DateFormatUtil.duration2Time((duration / 1000).toInt())
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ShowAlbumVideoBean

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
