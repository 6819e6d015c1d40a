/*
 * Inflates a layout that holds a video view, a progress bar and a play icon. It exposes the video
 * view along with visibility switches for the other two. On the background layout, a double tap
 * asks the callback to toggle playback, and every touch is also passed to the callback.
 */
package cn.org.dalrifen.solterex.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import cn.org.dalrifen.solterex.R
import com.tencent.rtmp.ui.TXCloudVideoView
import app.color.setVisibleOrGone

/**
 * 竖排短视频的view
 */
class UgcVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val videoView: TXCloudVideoView
    private val progressBar: ProgressBar
    private val playIcon: ImageView

    // 双击切换播放，触摸事件透传给外部
    var callback: VideoCallback? = null

    init {
        // With attachToRoot set to true, the inflated children are added directly to this
        // FrameLayout, so the lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.custom_ugc_video_view, this, true)
        videoView = findViewById(R.id.tencentVodPlayerView)
        progressBar = findViewById(R.id.progressBar)
        playIcon = findViewById(R.id.playIcon)

        findViewById<DoubleClickFrameLayout>(R.id.customUgcBg).run {
            doubleCLick = object : DoubleClickFrameLayout.DoubleClickListener {
                // Single taps are ignored.
                override fun onSingleTap() {}

                override fun onDoubleTap(e: MotionEvent) {
                    callback?.togglePlay()
                }
            }
            // Returning false lets the layout's own gesture detection see the same events.
            setOnTouchListener { _, e ->
                callback?.onTouch(e)
                false
            }
        }

    }

    interface VideoCallback {
        fun togglePlay()
        fun onTouch(e: MotionEvent)
    }

    /**
     * Returns the inflated video view so callers can drive it directly.
     */
    fun getVideoView() = videoView

    fun setPbShow(isShow: Boolean) {
        progressBar.setVisibleOrGone(isShow)
    }

    fun setPlayShow(isShow: Boolean) {
        playIcon.setVisibleOrGone(isShow)
    }

}
