/*
 * Pairs a TXCloudVideoView with its VideoControlView: construction hands the video view to the
 * controller and then lets an optional relation wire up the UI, and release tears down the
 * controller before destroying the video view.
 */
package cn.org.dalrifen.solterex.engine.video

import android.view.View
import cn.org.dalrifen.solterex.engine.video.control.VideoControlView
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 *  视频播放器组合控制类
 */
internal class VideoViewHelper(
    val videoView: TXCloudVideoView,
    private val controlView: VideoControlView,
    relation: IVideoViewUIRelation? = null
) {
    init {
        setPlayerView()
        relation?.let { //刷新UI相关
            it.uiRelation(videoView, controlView)
        }
    }

    fun release() {
        controlView.release()
        videoView.onDestroy()
    }

    //设置videoView给控制器
    fun setPlayerView() {
        controlView.setPlayerView(videoView)
    }


    //设置控制器触摸点击事件
    fun setTouchAndClickListener(view: View) {
        controlView.setTouchAndClickListener(view)
    }
}
