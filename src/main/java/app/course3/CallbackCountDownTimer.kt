package app.course3

import android.os.CountDownTimer

/**
 * CallbackCountDownTimer 类
 * 负责：
 * 1. 继承 [CountDownTimer]，将 tick 和 finish 回调委托给外部传入的两个 lambda；
 * 2. 提供 [durationMillis] 字段供外部读取倒计时总时长；
 * 3. 通过 [tickListener] 和 [finishListener] 回调将倒计时事件分发给调用方；
 *
 * @param durationMillis 倒计时总时长（毫秒）
 * @param tickListener 每秒 tick 回调，参数为剩余毫秒数
 * @param finishListener 倒计时结束回调
 */
class CallbackCountDownTimer (
    var durationMillis: Long,
    var tickListener: (Long) -> Unit,
    var finishListener: () -> Unit
) : CountDownTimer(durationMillis, 1000L) {

    override fun onFinish() {
        finishListener()
    }

    /**
     * Called about every 1000 ms with the remaining millis. The superclass reads durationMillis
     * once at construction, so reassigning it does not change a countdown.
     */
    override fun onTick(millisUntilFinished: Long) {
        tickListener(millisUntilFinished)
    }

}
