/*
 * Plays one video for the item a CenterSnapHelper reports for a RecyclerView. The helper calls
 * back with a position, and the controller asks playUrlCallback for that position's item. If the
 * item is new, or the flag is set, the controller binds a single lazily created VideoPlayerView
 * into the container the Callback returns. The first play request goes through PlaybackGuard.guard
 * and later ones through PlaybackGuard.isAllowed. The key is handed to the player view so that
 * pause, resume and keyed release act only while this controller owns it.
 */
package app.video

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.vote.CenterSnapHelper
import guard.PlaybackGuard

/**
 * 用于处理视频播放的控制器，管理视频播放器和相关的播放操作。
 * 该类粘合并协调播放控制器和视频播放器视图之间的交互。
 * @param key 用于标识此控制器的键。
 * @param recyclerView 与此控制器关联的视频播放的 [RecyclerView]。
 * @param scrollCheck 检查滚动状态的 lambda。
 * @param playUrlCallback 用于获取给定位置的可播放项的 lambda。
 * @param pageIndex 传给 [CenterSnapHelper] 的位置参数。
 * @param pendingAutoPlay 可选的静音标志，仅在首次挂载播放器时应用。
 * @param pendingCover 可选标志，为 true 时隐藏静音按钮。
 * @param callback 处理播放器事件并提供播放容器的回调实例。
 * @param viewFactory 可选的工厂 lambda，用于创建自定义的 [VideoPlayerView] 实例。
 */
internal class RecyclerVideoController(
    private val key: Any?,
    recyclerView: RecyclerView,
    private val scrollCheck: () -> Boolean,
    playUrlCallback: (Int) -> PlayableFeedItem?,
    pageIndex: Int,

    private var pendingAutoPlay: Boolean? =
        true,
    private var pendingCover: Boolean? =
        null,

    private val callback: Callback,
    private val viewFactory: (() -> VideoPlayerView)? = null
) {
    /** 负责触发播放与停止的辅助类。 */
    private val playController: CenterSnapHelper

    /**
     * The last item requested for play, compared by equality to skip repeated requests for the
     * same item.
     */
    private var currentItem: PlayableFeedItem? = null
    private var playerView: VideoPlayerView? = null
    /**
     * Set on the first new non-null request, before the guard answers, so later requests use the
     * isAllowed check even when the first was denied.
     */
    private var started = false

    init {
        // The third lambda argument, named muted, arrives in onPlayRequested as autoPlay and
        // forces a rebind even for the current item.
        playController = CenterSnapHelper(
            recyclerView = recyclerView,
            position = pageIndex,
            scrollChecker = { scrollCheck() },
            findCenterView = { _, position, muted ->
                this.onPlayRequested(playUrlCallback, recyclerView, position, muted)
            },
            noCenterView = {
                this.reset()
            }
        )
    }

    /** 发起播放请求。 */
    private fun onPlayRequested(
        playUrlCallback: (Int) -> PlayableFeedItem?,
        recyclerView: RecyclerView,
        position: Int,
        autoPlay: Boolean
    ) {
        val item = playUrlCallback(position)
        when {
            // 没有可播放项，重置
            item == null -> {
                reset()
            }

            // Only proceed if it's a new item or if autoPlay is forced
            currentItem != item || autoPlay -> {
                // currentItem is set before any permission check, so a denied request still marks
                // the item, and a repeat request for it without the flag is ignored.
                currentItem = item
                if (!started) {
                    started = true
                    val context = recyclerView.context
                    val activity = context as? Activity
                    // When the context is not an Activity, null is passed; onDenied leaves the
                    // player unattached.
                    PlaybackGuard.guard(activity, object : PlaybackGuard.GuardCallback {
                        override fun onAllowed() {
                            attachPlayer(recyclerView, position, item)
                        }

                        override fun onDenied() {
                        }
                    })
                } else {
                    // If already started and item changed or autoPlay is true,
                    // check if playback is allowed before attaching.
                    if (PlaybackGuard.isAllowed()) {
                        attachPlayer(recyclerView, position, item)
                    }
                }
            }

            // Reached only for the same non-null item with the flag false. Example: position 2
            // yields item A twice; the first request attaches and the second does nothing.
            currentItem == item -> {
                // 同一项，无需处理
            }
        }
    }

    /** 创建 / 绑定播放器视图，挂载到回调提供的容器。 */
    private fun attachPlayer(
        recyclerView: RecyclerView,
        position: Int,
        item: PlayableFeedItem
    ) {
        if (playerView == null) {
            playerView = viewFactory?.invoke() ?: VideoPlayerView(recyclerView.context)
        }
        // pendingCover, unlike pendingAutoPlay, is only set at construction and applies on every
        // bind. A null container makes the view skip playback and skip adding its layout.
        playerView?.bind(
            key = key,
            container = this.callback.getContainer(position),
            url = item.playUrl,
            autoPlay = this.pendingAutoPlay,
            showCover = this.pendingCover,
            listener = this.callback
        )
        // pendingAutoPlay 只在首次挂载时使用
        this.pendingAutoPlay = null
    }

    /** 清理资源。 */
    fun release() {
        // The guard is released first, then the snap helper is detached, then the view is released
        // only if this key still owns it.
        PlaybackGuard.release()
        playController.detach()
        playerView?.releaseIfOwner(key)
    }

    /** 获取播放进度（ms），播放器未创建时返回 0。 */
    fun getProgress(): Long {
        return playerView?.getProgress() ?: 0L
    }

    fun setMuted(muted: Boolean = true) {
        // Does not touch the player view directly; the flag goes to snapToCenter on the helper.
        playController.snapToCenter(muted)
    }

    /** 暂停当前播放（包装 pauseIfOwner）。 */
    fun pausePlayback() {
        playerView?.pauseIfOwner(key)
    }

    /** 恢复播放（包装 resumeIfOwner）。 */
    fun resumePlayback() {
        playerView?.resumeIfOwner(key)
    }

    fun recyclePlayer() {
        // After this, the next attach creates a fresh view through viewFactory or the default
        // constructor.
        playerView?.recycle()
        playerView = null
    }

    fun setOffset(offset: Int) {
        // Overwrites the position the snap helper was built with from pageIndex.
        playController.position = offset
    }

    /** 重置播放状态。 */
    private fun reset() {
        if (currentItem != null) {
            currentItem = null
            pausePlayback()
            // Passing null releases the view whatever key owns it, unlike the keyed pause just
            // above.
            playerView?.releaseIfOwner(null)
        }
    }

    /**
     * One object serves as the container source and as the listener handed to every bind.
     */
    interface Callback : VideoPlayerView.PlayerListener {
        /** 返回给定位置用于放置播放器的容器。 */
        fun getContainer(position: Int): ViewGroup?
    }
}
