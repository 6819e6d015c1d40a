package app.player

import android.graphics.Bitmap
import androidx.annotation.StringRes
import app.popup.PopupProvider

/**
 * 音视频播放的一些操作
 */
interface PlaybackListener : PopupProvider {
    /**
     * 播放开始的时候
     */
    fun play() {

    }

    /**
     * 是否是播放或者暂停状态
     */
    val isPlaying: Boolean
        get() = true

    /**
     * 是否处于暂停状态
     */
    val isPaused: Boolean
        get() = true

    /**
     * 播放列表是否是循环
     */
    fun isLooping(): Boolean

    fun hideControls() {

    }

    //播放列表发生切换
    fun next()

    fun onPrepared() {

    }

    fun onBuffering() {

    }

    fun onSnapshot(bitmap: Bitmap) {

    }

    /**
     * Null means the provider supplies no title resource.
     */
    @StringRes
    fun getTitleResId(): Int? = null

    /**
     * 关闭播放控件
     */
    fun dismiss() {
    }

    /** The player's controls were shown (true) or hidden (false). */
    fun onControlsVisibilityChanged(show: Boolean) {
    }

    /** A network prompt was dealt with; interrupted is true when it had stopped playback. */
    fun onNetworkErrorHandled(interrupted: Boolean) {
    }

    /** The controls' extra action button was tapped. */
    fun onExtraAction() {
    }
}
