/*
 * Advances a RecyclerView carousel one item every three seconds, using a one-shot TimerTask that
 * reschedules itself after each step. The view is held weakly, and the timer thread only posts the
 * step to the view, so scrolling runs on the view's thread. Assigning recyclerView or calling stop
 * cancels the pending task and resets the tracked position. clear also cancels the Timer, after
 * which java.util.Timer rejects new schedules, so clear must be the last call.
 */
package cn.org.dalrifen.solterex.home.channel.normal.banner

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

class LooperItemAutoLoop {
    private var recyclerRef: WeakReference<RecyclerView>? = null

    private var loopTask: TimerTask? = null
    private val timer = Timer()

    private fun cancelTask() {
        loopTask?.cancel()
        loopTask = null
    }

    fun clear() {
        stop()

        timer.cancel()
    }

    var recyclerView: RecyclerView?
        get() = recyclerRef?.get()
        set(value) {
            stop()

            recyclerRef = null

            value?.apply {
                recyclerRef = WeakReference(this)
            }
        }

    fun start() {
        cancelTask()
        // With no live view attached, no task is scheduled.
        recyclerRef?.get() ?: return
        val loopTask = object : TimerTask() {
            override fun run() {
                recyclerRef?.get()?.apply {
                    post { scrollNext(this, this@LooperItemAutoLoop) }
                }
            }

            private fun scrollNext(rv: RecyclerView, lil: LooperItemAutoLoop) {
                // The identity check drops a step posted by a task that has since been replaced or
                // cancelled, because the posted runnable can still run after cancel.
                if (lil.loopTask !== this) return

                val adapter = rv.adapter ?: return

                val total = adapter.itemCount

                val layoutManager = rv.layoutManager
                if (layoutManager is LinearLayoutManager) {

                    // The first step seeds position from the first visible item; for example, if
                    // item 5 is first visible, the target becomes 6.
                    if (lil.position == -1) {
                        lil.position = layoutManager.findFirstVisibleItemPosition()
                        if (lil.position == -1)
                            return
                    }

                    ++lil.position
                    // Targets outside 1 until total are skipped, but the loop still reschedules,
                    // so position keeps counting.
                    if (lil.position in 1 until total) {
                        rv.smoothScrollToPosition(lil.position)
                    }

                    // The loop reschedules only under a LinearLayoutManager; with any other layout
                    // manager it ends after this step.
                    lil.start()
                }
            }
        }

        // A single 3000 ms delay; chaining through start turns it into a repeating step.
        timer.schedule(loopTask, 3000)

        this.loopTask = loopTask
    }

    fun stop() {
        cancelTask()

        // reset the position
        position = -1
    }

    private var position: Int = -1
}
