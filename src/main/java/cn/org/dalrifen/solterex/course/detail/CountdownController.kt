/*
 * Displays a donut progress overlay inside a ConstraintLayout and advances it once per second with
 * an RxJava interval until totalSeconds have passed. show() inflates and attaches the view and
 * returns a description, start() begins or resumes ticking, stop() pauses it, and every tick
 * refreshes the view through updateDisplay(). On the final tick the overlay is hidden, the
 * controller is marked finished and the callback receives the formatted total.
 */
package cn.org.dalrifen.solterex.course.detail

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.DateUtil
import cn.org.dalrifen.solterex.utils.LogUtils
import app.databinding.DonutProgressBinding
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class CountdownController(
    private val context: Context,
    private val parent:ConstraintLayout,
    private val totalSeconds: Int,
    private val number: Int,
    private val getYimiCallback: (String) -> Unit
) {
    /**
     * Null until the first show(); hide() never clears it, so show() builds and attaches the view
     * only once per instance.
     */
    private var binding: DonutProgressBinding? = null

    private var elapsed = 0 // 当前已经过秒数
    private var subscription: Disposable? = null
    private var finished = false

    /**
     * Formatted once at construction; a null result becomes an empty string for both the
     * description and the callback.
     */
    private val label: String = DateUtil.formatDurationMinutesSeconds(
        context,
        totalSeconds
    ) ?: ""

    fun show(): String ? {
        if (binding == null) {
            val binding = DonutProgressBinding.bind(View.inflate(
                context,R.layout.donut_progress, null
            ))
            this.binding = binding

            binding.subtitleText.typeface= Typeface.createFromAsset(context.assets, "fonts/ruizizhenyanti_jjb.otf")
            binding.icon.setOnClickListener { view: View ->
                onCloseClick(
                    view
                )
            }
            parent.addView(binding.root)
            try {
                val constraintSet = ConstraintSet()
                constraintSet.clone(parent)
                // Centers the root between the parent's top and bottom with vertical bias 0.384;
                // cloning after addView lets the set include the new child.
                constraintSet.centerVertically(
                    R.id.donut_progress,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP,
                    0,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM,
                    0,
                    0.384f
                )
                constraintSet.applyTo(parent)
            } catch (e: java.lang.Exception) {
                LogUtils.d(e)
            }
            // Any later call skips this block and returns null instead.
            return context.getString(R.string.answer_slide_desc, label, number)
        }
        return null
    }

    private fun onCloseClick(view: View) {
        hide()
    }

    fun hide() {
        val view = binding?.root
        if (view != null) {
            view.visibility = View.GONE
            if (view.parent is ViewGroup) {
                (view.parent as ViewGroup).removeView(view)
            }
        }
    }

    fun updateDisplay() {
        val binding = binding
        binding?.subtitleText?.text = DateUtil.formatMinuteSecond(elapsed)
        binding?.progress?.setProgress(elapsed)
    }

    fun start() {
        if (finished || subscription != null) {
            return
        }
        // Resumes from the stored count: with totalSeconds 60 and 25 already elapsed, the stream
        // is limited to 35 ticks, the last bringing elapsed to 60.
        val remaining = totalSeconds - elapsed
        binding?.progress?.max = totalSeconds
        updateDisplay()
        subscription = Observable.interval(1, TimeUnit.SECONDS)
            .take(remaining.toLong())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { tick: Long ->
                elapsed++
                updateDisplay()
                if (elapsed == totalSeconds) {
                    hide()
                    finished = true
                    getYimiCallback(label)
                }
            }
    }

    fun stop() {
        if (subscription != null && !subscription!!.isDisposed) {
            subscription!!.dispose()
        }
        // Clearing the field lets a later start() pass its guard; elapsed is kept, so the count
        // resumes.
        subscription = null
    }
}
