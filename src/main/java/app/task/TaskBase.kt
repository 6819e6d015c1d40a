/*
 * Shared base for timed tasks. initTask builds a TaskCountdown whose callbacks drive the subclass
 * hooks: they show the label once on first start, report elapsed seconds and request completion at
 * the end. fetchIfLoggedIn starts the flow only for a logged-in user, while resumeCountdown and
 * pauseCountdown start and stop the timer.
 */
package app.task

import android.text.TextUtils
import app.base.BaseView
import cn.org.dalrifen.solterex.utils.UserSessionHelper

abstract class TaskBase(
    val view: BaseView,
    val callback: FloatingPlayerHost,
) {
    var countdown: TaskCountdown? = null
    /**
     * Kept so a subclass can apply the last requested visibility when its view is created later.
     */
    var isVisible = true
    /**
     * Set on the first onStart so show() runs only once, even though every resume fires onStart
     * again.
     */
    var isStarted = false

    fun clearCountdown() {
        countdown?.stop()
        countdown = null
    }

    abstract fun completeAwardedTask(showResult: Boolean = true)

    abstract fun fetchTaskData()

    abstract fun applyVisibility(visible: Boolean)

    abstract fun showRemaining(seconds: Int)

    abstract fun show()

    open fun initTask(hint: String?, duration: Long, canPrompt: Boolean = true, todayDuration: Long? = null) {
        if (!TextUtils.isEmpty(hint) && canPrompt) {
            view.showHint(hint)
        }
        val elapsed = todayDuration ?: 0L
        // Only the time not yet spent today is counted. Example: duration 60 and todayDuration 20
        // give 40,000 ms.
        countdown = TaskCountdown(
            remainingMillis = (duration - elapsed) * 1_000,
            listener = object : CountdownListener {
                override fun onTick(seconds: Long) {
                    if (canPrompt) {
                        // seconds counts down, so this is the time already spent of the full duration
                        val spentSeconds = duration - seconds
                        showRemaining(spentSeconds.toInt())
                    }
                }

                override fun onFinish() {
                    countdown = null
                    completeAwardedTask(canPrompt)
                }

                override fun onStart() {
                    if (!isStarted) {
                        isStarted = true
                        if (canPrompt) {
                            show()
                        }
                    }
                }
            },
        )
        // An inactive host leaves the countdown idle until resumeCountdown starts it.
        if (callback.isActive()) {
            countdown?.start()
        }
    }

    fun fetchIfLoggedIn() {
        if (!UserSessionHelper.isLoggedIn()) {
            return
        }
        fetchTaskData()
    }

    fun resumeCountdown() {
        countdown?.start()
    }

    open fun pauseCountdown() {
        countdown?.stop()
    }

    fun updateVisibility(visible: Boolean) {
        isVisible = visible
        applyVisibility(visible)
    }
}
