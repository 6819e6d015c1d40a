/*
 * Inserts the video view at index 0 of the control view's parent with match-parent size (-1 is
 * MATCH_PARENT), so it draws behind the controls; it does nothing unless that parent is a
 * ConstraintLayout.
 */
package cn.org.dalrifen.solterex.engine.video

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.rtmp.ui.TXCloudVideoView
import playerview.ViewAttacher

class VideoViewAttacher : ViewAttacher {
    override fun attach(videoView: TXCloudVideoView, controlView: View) {
        val parent = controlView.parent
        if (parent is ConstraintLayout) {
            parent.addView(videoView, 0, ConstraintLayout.LayoutParams(-1, -1))
        }
    }
}
