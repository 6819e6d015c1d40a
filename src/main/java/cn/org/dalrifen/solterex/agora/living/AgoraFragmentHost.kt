package cn.org.dalrifen.solterex.agora.living

import android.view.ViewGroup

/**
 * The activity that holds [AgoraFragment] tiles; it owns the RTC engine and renders a member's
 * video into the tile's container.
 */
interface AgoraFragmentHost {
    /**
     * Renders the stream of uid into container; a big tile fits the whole frame, a small one is
     * cropped to fill.
     */
    fun setVideo(uid: Int, container: ViewGroup?, isBigVideo: Boolean)
}
