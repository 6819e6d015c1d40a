/*
 * Declares what a course detail screen's video area must offer: the wrapped video view, whether
 * playback has started, cover and "next" toggles, and a full-screen share popup anchored at given
 * coordinates.
 */
package cn.org.dalrifen.solterex.course.detail

import android.widget.PopupWindow

import cn.org.dalrifen.solterex.engine.bean.ShareIconBean
import cn.org.dalrifen.solterex.engine.video.VideoWrappView
import cn.org.dalrifen.solterex.subject.IShowTitleBar

interface ICourseDetailPlayerView : IShowTitleBar {
    val videoView: VideoWrappView
    val isStarted: Boolean
    fun showCover(show: Boolean)
    fun setShowNext(showNext: Boolean)
    /**
     * Returns the shown PopupWindow, or null, so the caller can keep or dismiss it; onItemClick
     * defaults to null, and both callbacks may be absent.
     */
    fun showFullScreenShare(shareIcons: ArrayList<ShareIconBean>?,
                            anchorX: Int,
                            anchorY: Int,
                            onShareSuccess: (() -> Unit)?,
                            onItemClick: ((Int) -> Unit)? = null): PopupWindow?
}
