/*
 * Pairs a VodPlayer from PlayerFactory.getCache() with an inflated player layout that can move
 * between containers. bind sets the owner key, stops the old source and detaches the layout.
 * attach then points the player at this view and installs the internal callback. When a container
 * exists, attach either starts a new source or resumes the current one, then adds the layout.
 * Pause, resume and keyed release act only for the matching key, and recycle drops the binding.
 */
package app.video

import android.content.Context
import android.view.View
import android.view.ViewGroup
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.ugc.video.UgcVideoState
import app.color.setVisibleOrGone
import app.databinding.VideoPlayerBinding
import app.player3.PlayerFactory
import app.player.PlaybackState
import app.player.VideoPlayerListener
import app.player2.VodPlayer

/** 播放视图控制器，管理播放器生命周期、UI 显示和播放回调。 */
class VideoPlayerView(context: Context) {

    /**
     * Progress values are whole seconds, obtained by dividing the player's values by 1000 in
     * playerCallback; onProgress may be left unimplemented.
     */
    interface PlayerListener {
        /** 播放状态变化回调。 */
        fun onPaused(alive: Boolean)

        /** 播放进度变化（秒）。 */
        fun onProgress(progress: Int, total: Int) {}

        /** 播放结束。 */
        fun onComplete()

        /** 用户点击了视频区域。 */
        fun onPlayClicked()
    }

    val player: VodPlayer = PlayerFactory.getCache()

    /* ================= View ================= */

    private var binding: VideoPlayerBinding? = VideoPlayerBinding.bind(
        View.inflate(context, R.layout.video_player, null)
    ).apply {
        // Both click handlers read this class's listener and mute state at click time, so later
        // bind calls change what they act on.
        videoView.setOnClickListener {
            listener?.onPlayClicked()
        }
        // 点击静音按钮
        mute.setOnClickListener {
            setMute(!isMuted)
        }
    }

    /**
     * Throws once recycle has cleared binding; setMute, attach and detach all go through it.
     */
    private val requireBinding: VideoPlayerBinding
        get() = binding!!
    /**
     * Owner key. It is null after release, so pause and resume then match only a null key.
     */
    private var key: Any? = null

    private fun getBinding(): VideoPlayerBinding? = binding

    /* ================= State ================= */

    private var container: ViewGroup? = null
    private var videoUrl: String? = null
    var listener: PlayerListener? = null

    private val videoState by lazy { UgcVideoState() }

    /* ================= Mute ================= */

    var isMuted: Boolean = true
        private set

    /**
     * The mute button is selected when sound is on, the inverse of isMuted.
     */
    fun setMute(mute: Boolean) {
        isMuted = mute
        player.setMute(mute)
        requireBinding.mute.isSelected = !mute
    }

    /* ================= Cover ================= */

    fun setCoverVisible(visible: Boolean) {
        // Uses alpha rather than visibility, so the layout keeps its size while hidden.
        getBinding()?.root?.alpha = if (visible) 1f else 0f
    }

    /* ================= Player Callback ================= */

    private fun checkCompletion() {
        // Example: progress 30000 with duration 30000 reports onComplete if tryComplete returns
        // true; otherwise onPaused(true) is sent when tryBegin returns true.
        val duration = player.getDuration()
        val progress = player.getProgress()
        if (progress == duration && videoState.tryComplete()) {
            listener?.onComplete()
        } else if (videoState.tryBegin()) {
            listener?.onPaused(true)
        }
    }

    private val playerCallback by lazy {
        object : VideoPlayerListener {

            override fun onPrepared() {
                val rootView = getBinding()?.root
                if (rootView != null) {
                    // The layout was made transparent in attach for a new source and becomes
                    // opaque 500 ms after prepare; with no binding the direct call does nothing.
                    rootView.postDelayed({
                        setCoverVisible(true)
                    }, 500)
                } else {
                    setCoverVisible(true)
                }
            }

            override fun onProgress(progress: Long, duration: Long) {
                getBinding()?.loadingBar?.setVisibleOrGone(false)
                // Both values are cut to whole seconds, for example 65400 and 120000 become 65 and
                // 120.
                listener?.onProgress(progress.toInt() / 1000, duration.toInt() / 1000)
            }

            override fun onLoadingChanged(isLoading: Boolean) {
                getBinding()?.loadingBar?.setVisibleOrGone(isLoading)
            }

            override fun onStart() {
                checkCompletion()
            }

            override fun onPause() {}

            override fun onComplete() {
                getBinding()?.loadingBar?.setVisibleOrGone(false)
            }

            override fun onError(what: Int, extra: Int) {
                getBinding()?.loadingBar?.setVisibleOrGone(false)
            }
        }
    }

    /* ================= API ================= */

    fun bind(
        key: Any?,
        container: ViewGroup?,
        url: String?,
        autoPlay: Boolean? = null,
        showCover: Boolean? = null,
        listener: PlayerListener?
    ) {
        this.key = key

        // Only when the url changes, stops the player if it still plays the previous url.
        if (url != videoUrl) {
            setPlayerUrl(videoUrl)
        }
        // Removes the layout from its old parent before attach adds it to the new container.
        detach()

        this.container = container
        this.videoUrl = url
        this.listener = listener

        attach()

        if (autoPlay != null) {
            // The flag becomes the mute state, so true mutes.
            setMute(autoPlay)
        }
        if (showCover != null) {
            // showCover true hides the mute button and false shows it.
            getBinding()?.mute?.setVisibleOrGone(!showCover)
        }
    }

    fun setPlayerUrl(url: String?) {
        player.stopIfSource(getBinding()?.videoView, url)
    }

    fun releaseIfOwner(key: Any?) {
        // A null argument releases the view regardless of its owner.
        if (this.key == key || key == null) {
            setPlayerUrl(videoUrl)
            detach()
            this.key = null
            listener = null
        }
    }

    fun recycle() {
        // Always matches because it passes its own key. Afterwards binding is null, and any path
        // through requireBinding throws.
        releaseIfOwner(this.key)
        player.clearIfCurrent(getBinding()?.videoView)
        this.binding = null
    }

    private fun attach() {
        player.setVideoView(requireBinding.videoView)

        // Read before the listener and params change, so it reflects the state from before this
        // bind.
        val state = player.getPlayState()

        player.setPlayerListener(playerCallback)
        player.setMute(isMuted)

        // A true result means a new source: videoState is reset, the layout is hidden and playback
        // starts.
        val sourceChanged = player.updateParams(
            PlaybackState(videoUrl, 0, 0, true)
        )

        container?.let { container ->
            if (sourceChanged) {
                videoState.reset()
                setCoverVisible(false)
                startPlayback()
            } else {
                // For the same source, one specific prior state makes the layout visible and
                // reports onPaused(false); the player is resumed either way.
                if (state == 4) {
                    setCoverVisible(true)
                    listener?.onPaused(false)
                }
                player.resume()
            }
            // -1 is MATCH_PARENT, so the layout fills the container. Without a container, nothing
            // is started or added.
            container.addView(requireBinding.root, ViewGroup.LayoutParams(-1, -1))
        }
    }

    private fun detach() {
        val parent = requireBinding.root.parent
        if (parent != null) {
            (parent as ViewGroup).removeView(requireBinding.root)
            // container is cleared only when the layout actually had a parent.
            container = null
        }
    }

    fun resumeIfOwner(key: Any?) {
        if (key == this.key) {
            player.resume()
        }
    }

    fun pauseIfOwner(key: Any?) {
        if (key == this.key) {
            player.pauseIfCurrent(getBinding()?.videoView)
        }
    }

    /**
     * Raw player value, not converted to seconds like the listener callbacks.
     */
    fun getProgress() = player.getProgress()

    private fun startPlayback() {
        player.play()
    }
}
