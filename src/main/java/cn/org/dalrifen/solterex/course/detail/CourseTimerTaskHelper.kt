/*
 * Runs a countdown task card inside a ConstraintLayout. addTimerTaskUI inflates and places the
 * card and returns the reward text. startTimer then ticks once a second on the main thread,
 * updating the time text and the progress bar. When elapsedSeconds reaches totalSeconds, the card
 * is removed, finished is set and the callback receives durationText. stopTimer pauses without
 * resetting the count, so a later startTimer resumes from it.
 */
package cn.org.dalrifen.solterex.course.detail

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.CourseLayoutDetailTimerTaskBinding
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.TimeHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 任务计时器
 */
class CourseTimerTaskHelper(
    private val context: Context,
    private val parent: ConstraintLayout,
    private val totalSeconds: Int,
    rewardValue: Int,
    private val getYimiCallback: (text: String?) -> Unit
) {

    /**
     * Falls back to an empty string when TimeHelper returns null.
     */
    private val durationText = TimeHelper.getMmSsDuration(context, totalSeconds) ?: ""
    private var elapsedSeconds = 0

    private var timerDisposable: Disposable? = null
    private var binding: CourseLayoutDetailTimerTaskBinding? = null

    private var finished = false

    private val rewardCount = rewardValue

    private fun onTick(@Suppress("UNUSED_PARAMETER") t: Long) {
        elapsedSeconds++
        updateProgress()
        if (elapsedSeconds == totalSeconds) {
            removeTimerView()
            finished = true
            getYimiCallback(durationText)
        }
    }

    private fun updateProgress() {
        binding?.tvTime?.text = TimeHelper.getMMss(elapsedSeconds)
        binding?.dProgress?.progress = elapsedSeconds
    }

    fun addTimerTaskUI(): String?  {
        // binding acts as an added-once flag and is never cleared, so every later call returns
        // null, even after the card is removed.
        return if (binding != null) {
            null
        } else kotlin.run {
            with(CourseLayoutDetailTimerTaskBinding.bind(View.inflate(context, R.layout.course_layout_detail_timer_task, null))) {
                binding = this
                tvTime.typeface = Typeface.createFromAsset(context.assets, "fonts/ruizizhenyanti_jjb.otf")
                ivTimerTaskClose.setOnClickListener {
                    removeTimerView()
                }
                parent.addView(this.root)
                try {
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(parent)
                    // Centres the card vertically with a bias of 0.384. A failure is only logged,
                    // and the card stays added without this constraint.
                    constraintSet.centerVertically(R.id.clTimerTaskRoot, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0, 0.384f)
                    constraintSet.applyTo(parent)
                } catch (e : Exception) {
                    LogUtils.e(e)
                }
                return context.getString(R.string.format_course_timer_task_reward, durationText, rewardCount)
            }
        }
    }

    private fun removeTimerView() {
        binding?.root?.let {
            it.visibility = View.GONE
            (it.parent as? ViewGroup)?.removeView(it)
        }
    }

    fun startTimer() {
        // Ignores calls while running, so a second interval cannot double-count seconds.
        if (finished || timerDisposable != null)
            return
        // Stopped at 25 of 60, the restart takes 35 ticks, and the last of them brings
        // elapsedSeconds to 60.
        val restTime = totalSeconds - elapsedSeconds
        // The ?. calls let the count run even if addTimerTaskUI was never called; only the UI
        // updates are skipped.
        binding?.dProgress?.max = totalSeconds
        updateProgress()
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .take(restTime.toLong())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onTick(it)
            }
    }

    fun stopTimer() {
        timerDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        timerDisposable = null
    }
}
