/*
 * Embeds one inflated video view into whichever container is passed to start, moving it between
 * containers and driving the controller from PlayerControlFactory.getSharedTxInstance() through
 * it. start stops playback, detaches the view and stores tag, container, source and callback, then
 * attachToContainer binds the video view, listener and mute state and either plays the new source
 * or resumes. The tag works as an ownership token: pause and resume act only on a matching tag,
 * and clear acts on a matching or null tag. Listener events drive the progress bar, root alpha and
 * Callback, with statistics flags gating onStart and onComplete reports.
 */
package cn.org.dalrifen.solterex.home.player

import android.content.Context
import android.view.View
import android.view.ViewGroup
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.HomeLayoutFeedPlayerBinding
import cn.org.dalrifen.solterex.expansion.setIsShow
import cn.org.dalrifen.solterex.player.base.IPlayerStateListener
import cn.org.dalrifen.solterex.player.base.PlayerParams
import cn.org.dalrifen.solterex.player.impl.PlayerControlFactory
import cn.org.dalrifen.solterex.player.impl.shared.TxSharedPlayerControler
import cn.org.dalrifen.solterex.ugc.video.UgcStatisticsFlag

class HomeTabFeedPlayer(context: Context) {
    /**
     * Lazy, so it is built on the first attachToContainer; it reads binding and callback of this
     * instance each time an event arrives.
     */
    private val playerListener by lazy {
        createPlayerListener(this)
    }

    private var source: String? = null

    /**
     * Assigned in init and set to null only by reset, after which getBinding throws.
     */
    private var binding: HomeLayoutFeedPlayerBinding?

    var callback: Callback? = null

    private val player: TxSharedPlayerControler = PlayerControlFactory.getSharedTxInstance()

    private val statistics by lazy {
        createStatistics()
    }

    private var tag: Any? = null

    private var container: ViewGroup? = null

    /**
     * The default true is pushed to the player on every attach; ivVoice is selected while sound is
     * on.
     */
    var isMute: Boolean = true
        set(value) {
            field = value
            player.setMute(value)
            getBinding().ivVoice.isSelected = !field
        }

    init {
        // Inflated with a null parent, so the root stays detached until attachToContainer adds it.
        binding = HomeLayoutFeedPlayerBinding.bind(
            View.inflate(context, R.layout.home_layout_feed_player, null)
        ).apply {
            txcvView.setOnClickListener {
                callback?.toDetail()
            }
            ivVoice.setOnClickListener {
                isMute = !isMute
            }
        }
    }

    private fun getBinding(): HomeLayoutFeedPlayerBinding {
        return binding!!
    }

    private fun play() {
        player.play()
    }

    private fun createPlayerListener(player: HomeTabFeedPlayer): IPlayerStateListener {
        return object : IPlayerStateListener {
            override fun onLoading(isLoading: Boolean) {
                player.binding?.pb?.setIsShow(isLoading)
            }

            override fun onStart() {
                checkPlaybackState()
            }

            override fun onPlaying(cur: Long, total: Long) {
                player.binding?.pb?.setIsShow(false)
                // Long.toInt keeps only the low 32 bits for values outside Int range; integer
                // division then truncates, e.g. 12345 becomes 12.
                player.callback?.onPlaying(cur.toInt() / 1000, total.toInt() / 1000)
            }

            override fun onPause() {
            }

            private fun showRootView(player: HomeTabFeedPlayer) {
                player.setRootAlpha(true)
            }

            override fun onFirstFrame() {
                player.binding?.let {
                    // Waits 500 ms after the first frame before making the root opaque.
                    it.root.postDelayed({ showRootView(player) }, 500L)
                }?: run {
                    player.setRootAlpha(true)
                }
            }

            override fun onComplete() {
                player.binding?.pb?.setIsShow(false)
            }

            override fun onError(code: Int, msg: Int) {
                player.binding?.pb?.setIsShow(false)
            }
        }
    }

    private fun attachToContainer() {
        player.setVideoView(getBinding().txcvView)
        // Read before setListener and setSource, so it reflects the state left by the previous
        // source.
        val oldState = player.playState
        player.setListener(playerListener)
        player.setMute(isMute)
        // A true result is handled as a new source: statistics reset, root hidden until the first
        // frame, then play. Otherwise playback resumes, and an old state of 4 shows the root at
        // once and reports onStart(false).
        val flag = player.setSource(PlayerParams(source, 0, isLoop = true))
        // With a null container the listener, mute and source are still set, but nothing plays or
        // is added.
        container?.let {
            if (flag) {
                statistics.reset()
                setRootAlpha(false)
                play()
            } else {
                if (oldState == 4) {
                    setRootAlpha(true)
                    callback?.onStart(false)
                }
                player.resume()
            }
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the view fills the container.
            it.addView(getBinding().root, ViewGroup.LayoutParams(-1, -1))
        }
    }

    private fun detachFromParent() {
        getBinding().root.parent?.let {
            (it as ViewGroup).removeView(getBinding().root)
            // Cleared only when the root had a parent.
            container = null
        }
    }

    internal fun setRootAlpha(alpha: Boolean) {
        binding?.root?.alpha = if (alpha) 1f else 0f
    }

    private fun stopPlay(source: String?) {
        player.stopPlay(binding?.txcvView, source)
    }

    private fun createStatistics(): UgcStatisticsFlag {
        return UgcStatisticsFlag()
    }

    internal fun checkPlaybackState() {
        // Completion is checked first; when it is reported, the page-view report is skipped for
        // that call.
        if (player.progress == player.duration && statistics.canAddComplete()) {
            callback?.onComplete()
            return
        }

        if (statistics.canAddPv()) {
            callback?.onStart(true)
            return
        }
    }

    fun getPorgress(): Long {
        return player.progress
    }

    fun start(
        tag: Any?,
        container: ViewGroup?,
        source: String?,
        mute: Boolean? = null,
        hideVoice: Boolean? = null,
        callback: Callback?
    ) {
        this.tag = tag
        // Receives the incoming source, since this.source is not yet updated here.
        stopPlay(source)
        detachFromParent()
        this.container = container
        this.source = source
        this.callback = callback
        attachToContainer()
        // Applied after attaching, so it overrides the mute state set there; null keeps the
        // current state.
        mute?.let { isMute = it }
        hideVoice?.let { binding?.ivVoice?.setIsShow(!it) }
    }

    fun clear(tag: Any?) {
        // A different non-null tag makes this a no-op; null clears unconditionally.
        if (this.tag != tag && tag != null) {
            return
        }
        stopPlay(source)
        detachFromParent()
        this.tag = null
        this.callback = null
    }

    fun pause(tag: Any?) {
        if (tag == this.tag) {
            player.pause(binding?.txcvView)
        }
    }

    fun reset() {
        clear(tag)
        player.clear(binding?.txcvView)
        // After this, start and isMute assignments throw through getBinding.
        binding = null
    }

    fun resume(tag: Any?) {
        if (tag == this.tag) {
            player.resume()
            return
        }
    }

    interface Callback {
        fun toDetail()
        fun onStart(addPv: Boolean)
        fun onPlaying(cur: Int, total: Int) {}
        fun onComplete()
    }
}
