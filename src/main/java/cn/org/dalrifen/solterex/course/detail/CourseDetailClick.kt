package cn.org.dalrifen.solterex.course.detail

import android.widget.PopupWindow
import cn.org.dalrifen.solterex.course.bean.CourseDetailItemCatalog

/**
 * What the course player hands to its page: routing a catalog it may not play itself, share and
 * buy from the player controls, the catalog panel, and the key point reached by playback.
 */
interface CourseDetailClick {
    /**
     * The player cannot play this catalog itself (locked, try ended…); the page routes it.
     * sourceType tells where the play came from.
     */
    fun routePlay(player: CourseDetailVideoPlayer, catalog: CourseDetailItemCatalog, listIndex: Int, sourceType: Int)

    /** Returns the share panel shown over the player, or null when none is shown. */
    fun share(): PopupWindow?

    /** from: 2 portrait, 3 full screen. */
    fun onClickBuy(from: Int)

    fun shareLockCourse(catalog: CourseDetailItemCatalog?, isFullScreen: Boolean)

    /** Returns the catalog panel shown at the given gravity, or null. */
    fun catalog(gravity: Int): PopupWindow?

    /** Playback progress of the catalog whose key points are listed. */
    fun updateCheckedPoint(progress: Int)
}
