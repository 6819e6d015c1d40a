/*
 * Pairs a video view with its control view. Construction links the controls to the video view,
 * release tears both down, and attachTouchListener lets another view drive the controls by touch.
 */
package app.player.ui

import android.view.View
import cn.org.dalrifen.solterex.engine.video.control.VideoControlView
import com.tencent.rtmp.ui.TXCloudVideoView
import playerview.ViewAttacher

class PlayerViewHolder(
    val videoView: TXCloudVideoView,
    private val controlView: VideoControlView,
    viewAttacher: ViewAttacher? = null,
) {
    init {
        bindControls()
        // Controls are bound before the video view is attached.
        viewAttacher?.attach(videoView, controlView)
    }
    fun release() {
        controlView.release()
        videoView.onDestroy()
    }
    fun bindControls() {
        controlView.setPlayerView(videoView)
    }
    fun attachTouchListener(touchView: View) {
        controlView.setTouchAndClickListener(touchView)
    }
}
