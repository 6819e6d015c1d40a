/*
 * A shared player built on BasePlayer with the application context, so it can outlive any single
 * screen. Cells pass their own view to stopIfSource and the IfCurrent calls. isCurrent makes such
 * a call from a cell whose view was taken over by another cell do nothing.
 */
package app.player2

import app.player.PlaybackState
import app.player3.BasePlayer
import cn.org.dalrifen.solterex.engine.AppEngine
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * The one video player that list cells share (PlayerFactory.getCache): a cell binds its video view
 * to it, and the calls that name a view act only while that view is the one rendering.
 */
open class VodPlayer : BasePlayer(AppEngine.getInstance().applicationContext) {

    fun setVideoView(view: TXCloudVideoView?) = setRenderView(view)

    /** Takes the new params; true when they name another source than the current ones. */
    fun updateParams(params: PlaybackState): Boolean {
        // The title field serves as the source identity. With no params set before, the result is
        // true unless the new title is also null. Params are stored even when unchanged.
        val changed = playParams?.title != params.title
        setPlayParams(params)
        return changed
    }

    /** Stops playback when view is rendering and url is the source playing. */
    fun stopIfSource(view: TXCloudVideoView?, url: String?) {
        if (isCurrent(view) && playParams?.title == url) {
            stopPlay()
        }
    }

    fun clearIfCurrent(view: TXCloudVideoView?) {
        if (isCurrent(view)) {
            clear()
        }
    }

    fun pauseIfCurrent(view: TXCloudVideoView?) {
        if (isCurrent(view)) {
            pause()
        }
    }

    /**
     * A null view never matches, even when no render view is set.
     */
    private fun isCurrent(view: TXCloudVideoView?): Boolean = view != null && view == getRenderView()
}
