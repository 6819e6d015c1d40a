package app.course3

import android.os.CountDownTimer
import cn.org.dalrifen.solterex.utils.TickCountDownTimer

/**
 * DelayedAction 类
 * 负责：
 * 1. 将延迟触发的行为封装为一个可复用的计时器单元；
 * 2. 提供 [startTimer]、[cancelTimer] 接口，外部无需直接操作 [CountDownTimer] 实例；
 * 3. 在计时到期时执行 [showPopupAction]；
 *
 * @param max 延迟时长（秒）
 * @param showPopupAction 延迟到期后执行的行为
 */
class DelayedAction(
    max: Int,
    private val showPopupAction: () -> Unit
) : TickCountDownTimer.TickListener {

    /** 剩余毫秒数，随倒计时 tick 实时更新 */
    private var durationMillis: Long = max.toLong() * 1000

    /** 延迟计时器，仅在 [startTimer] 调用后初始化 */
    private var timer: CountDownTimer? = null

    override fun onTick2(millis: Long) {
        // Remaining time is kept so a restart after cancelTimer resumes from it, e.g. a 10 s delay
        // cancelled with 4 s left restarts with 4 s.
        durationMillis = millis
    }
    override fun onFinish() {
        showPopupAction()
    }

    /** 启动延迟计时器，若已启动则忽略 */
    fun startTimer() {
        // After the timer finishes it stays non-null, so startTimer does nothing until cancelTimer
        // clears it.
        if (null == timer) {
            timer = TickCountDownTimer(
                durationMillis,
                this
            )
            timer!!.start()
        }
    }

    /** 取消延迟计时器并重置为 idle 状态 */
    fun cancelTimer() {
        timer?.cancel()
        // Clearing the reference lets the next startTimer create a new timer.
        timer = null
    }

}
