/*
 * Tracks a small state machine for the floating play window, using an integer state that moves
 * among idle, paused, waiting, playing and dismissed. pause, reset, finish, markWaiting and
 * tryAcquire are the calls that move it between states. canShow combines that state with the
 * global small-play switch and, while waiting, with the previous activity on the stack. A lazily
 * built screen-off receiver calls pause, so turning the screen off stops the window from showing
 * until the state is moved again.
 */
package cn.org.dalrifen.solterex.course.suspend

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import refresh.AutoRefreshPage
import cn.org.dalrifen.solterex.utils.ActivityStack

/**
 * 悬浮窗状态控制器
 *
 */
class SuspendController {
    private val IDLE = 0 // 空闲状态
    private val PAUSE = 1  // 暂停状态
    private val WAITING = 2 // 等待状态
    private val PLAYING = 3 // 播放状态
    private val DISMISSED = 4 // 已关闭状态
    private var screenOffReceiver: OffScreenReceiver? = null
    var state = IDLE

    // 是否处于小窗口模式
    private var inSmallWindow: Boolean = false

    fun isInSmallWindow() = inSmallWindow


    // 暂停
    fun pause() {
        state = PAUSE
    }

    // 重置
    fun reset() {
        state = IDLE
    }

    // 完成
    fun finish() {
        state = DISMISSED
    }

    // 等待
    fun markWaiting() {
        // 已关闭状态不可回退到等待状态
        if (state == DISMISSED) return
        state = WAITING
    }

    // 仅在空闲状态时可获取，获取后进入播放状态
    fun tryAcquire(): Boolean {
        // Check and set happen together: from IDLE this returns true and moves to PLAYING, and
        // from any other state it returns false and leaves the state unchanged.
        val idle = state == IDLE
        if (idle) {
            state = PLAYING
        }
        return idle
    }

    fun setInSmallWindow(value: Boolean) {
        inSmallWindow = value
    }

    // 是否可以展示
    fun canShow(): Boolean {
        // Only WAITING and PLAYING get past these checks, and PLAYING then shows whenever the
        // small-play switch is on.
        if (state == IDLE || state == PAUSE) return false
        // 已关闭状态不再展示
        if (state == DISMISSED) return false

        // 判断小窗是否启用
        if (!SmallPlayWindow.isSmallPlayEnabled()) return false

        // 检查是否继续允许展示悬浮窗
        if (state == WAITING) {
            val current = ActivityStack.getInstance().previousActivity
            // While waiting, an AutoRefreshPage can veto the window through canShowSuspendWindow,
            // and any other previous activity allows it.
            return current.let { it !is AutoRefreshPage || it.canShowSuspendWindow() }
        }
        return true
    }

    // 注册屏幕关闭广播
    fun registerScreenOffReceiver(context: Context?) {
        if (screenOffReceiver == null) {
            // The receiver is built once and reused, so every later registration passes the same
            // instance, whose callback pauses this controller.
            screenOffReceiver = OffScreenReceiver().apply {
                // 屏幕关闭事件回调
                setScreenOffCallback { _ -> pause() }
            }
        }

        // With a null context nothing is registered, though the receiver has already been created.
        screenOffReceiver?.let { receiver ->
            context?.let { ctx ->
                ctx.registerReceiver(
                    receiver,
                    IntentFilter(Intent.ACTION_SCREEN_OFF),
                    Context.RECEIVER_NOT_EXPORTED
                )
            }
        }
    }

    // 取消注册屏幕关闭广播
    fun unregisterScreenOffReceiver(context: Context?) {
        // If no receiver was ever created or the context is null, this does nothing.
        screenOffReceiver?.let { receiver ->
            context?.unregisterReceiver(receiver)
        }
    }
}
