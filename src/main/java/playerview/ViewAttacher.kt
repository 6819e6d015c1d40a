/*
 * A single-method contract; how and where the video view is added is left entirely to
 * implementers.
 */
package playerview

import android.view.View
import com.tencent.rtmp.ui.TXCloudVideoView

/** Puts a player's video view into the layout that holds its control view. */
interface ViewAttacher {
    fun attach(videoView: TXCloudVideoView, controlView: View)
}
