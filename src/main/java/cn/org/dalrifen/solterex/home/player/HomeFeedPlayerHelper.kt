/*
 * Plays video for the feed item that FeedCenterLineCheck reports at the RecyclerView's center
 * line, creating one HomeTabFeedPlayer lazily and attaching it to that item's parent container.
 * The center-line callback maps a position to a PlayUrlEntity: a new entity, or any scroll event,
 * starts playback; the same entity is left alone; no entity releases playback. The first start
 * waits for PlaybackGuard.guard, and later starts run only while PlaybackGuard.isAllowed() is
 * true. currentEntity and initStarted are shared between that callback and release, and clear()
 * ends the helper's use.
 */
package cn.org.dalrifen.solterex.home.player

import android.app.Activity
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.org.dalrifen.solterex.home.channel.normal.feed.FeedCenterLineCheck
import guard.PlaybackGuard

/**
 * Feed 流视频播放封装
 */
class HomeFeedPlayerHelper(private val lifecycleOwner: Any?, recyclerView: RecyclerView,
                           private val isScrollCheck: () -> Boolean,
                           playUrlCallback: (position: Int) -> PlayUrlEntity?,
                           offset: Int, private var autoPlay: Boolean? = true,
                           private val muted: Boolean? = null,
                           private val callback: Callback,
                           private val playerProvider: (() ->
                           HomeTabFeedPlayer?)? = null) {

    interface Callback : HomeTabFeedPlayer.Callback {
        /**
         * 获取父容器
         */
        fun getParentContainer(position: Int): ViewGroup?
    }

    private var player: HomeTabFeedPlayer? = null

    // 中线检测
    private val centerLineCheck: FeedCenterLineCheck = FeedCenterLineCheck(recyclerView, offset,
            { checkScroll() }, { _, position, scroll ->
        playUrlCallback.invoke(position)?.let { entity ->
            if (currentEntity != entity || scroll) {
                // 还没开始播放 或者需要切换 play url
                currentEntity = entity
                // initStarted is set before the guard answers, so a denied first request is never
                // asked again, and later entities play only if isAllowed() returns true.
                if (!initStarted) {
                    // 需要初始化
                    initStarted = true
                    PlaybackGuard.guard(
                            recyclerView.context as? Activity,
                            object : PlaybackGuard.GuardCallback {
                                override fun onAllowed() {
                                    startPlayer(recyclerView, position, entity)
                                }

                                override fun onDenied() {
                                }
                            })
                } else if (PlaybackGuard.isAllowed()) {
                    // 已经初始化了 直接播放
                    startPlayer(recyclerView, position, entity)
                }
                return@FeedCenterLineCheck
            } else if (currentEntity == entity) {
                // 同一个不需要切换
                return@FeedCenterLineCheck
            }
        }
        // 流程走到这里 说明 需要停止播放
        release()
    }, { release() })

    // 检测是不是停留检测
    private fun checkScroll(): Boolean {
        return isScrollCheck()
    }

    // 开始播放
    private fun startPlayer(view: RecyclerView, position: Int, entity: PlayUrlEntity) {
        // 开始播放
        if (player == null) {
            // playerProvider lets callers supply the player; otherwise a default player is built
            // from the RecyclerView's context.
            player = playerProvider?.invoke() ?: HomeTabFeedPlayer(view.context)
        }
        player?.start(lifecycleOwner, callback.getParentContainer(position), entity.playUrl,
                autoPlay, muted, callback)
        // autoPlay is passed only on the first start; after that null is sent and the choice is
        // left to the player.
        autoPlay = null
    }

    private var initStarted = false
    private var currentEntity: PlayUrlEntity? = null

    // 释放并停止播放
    private fun release() {
        if (currentEntity != null) {
            currentEntity = null
            pause()
            player?.clear(null)
        }
    }

    // 立即检测
    fun manualCheckItem(center: Boolean = true) {
        centerLineCheck.checkItem(center)
    }

    // 清空
    fun clear() {
        // This drops a pending library check, the scroll detector and the player, so the helper is not
        // meant to be used again afterwards.
        PlaybackGuard.release()
        centerLineCheck.clear()
        player?.clear(lifecycleOwner)
    }

    // 播放进度
    fun getProgress(): Long {
        return player?.getPorgress() ?: 0L
    }

    // 暂停
    fun pause() {
        player?.pause(lifecycleOwner)
    }

    // 重置
    fun reset() {
        player?.reset()
        player = null
    }

    // 恢复播放
    fun resume() {
        player?.resume(lifecycleOwner)
    }

    fun setOffset(offset: Int) {
        centerLineCheck.setOffset(offset)
    }

}
