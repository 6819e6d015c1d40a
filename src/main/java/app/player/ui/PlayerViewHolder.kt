package app.player.ui

import android.view.View
import cn.org.dalrifen.solterex.engine.video.control.VideoControlView
import com.tencent.rtmp.ui.TXCloudVideoView

class PlayerViewHolder(
    val videoView: TXCloudVideoView,
    private val controlView: VideoControlView,
    apiEvent: ApiEvent? = null,
) {
    init {
        bindControls()
        // Controls are bound before onViewsCreated runs.
        apiEvent?.onViewsCreated(videoView, controlView)
    }
    /**
     * The control view is released before the video view is destroyed.
     */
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
