/*
 * Drives the loop with a main-looper Handler and a task that reposts itself and checks canLoop
 * again on every tick. Touch events pass through a GestureDetector for taps and pause the loop
 * from finger down to finger up; attaching starts the loop and detaching stops it. Page positions
 * from the pager go through realPosition before any callback sees them.
 */
package cn.org.dalrifen.solterex.view.customview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * Banner pager that turns to the next page every [LOOP_INTERVAL] ms. Its adapter may report more
 * pages than there are banners so that it can loop; [setRealSize] gives the number of banners, and
 * the callback is told real positions (page % realSize). The loop runs only while the banner is
 * attached, the host allows it ([setOuterLoopFlag]) and there is more than one banner; a finger on
 * the banner pauses it.
 */
class HomeBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    interface HomeBannerCallback {
        /** The banner at position became the shown one. */
        fun onPageSelected(position: Int)

        /** The banner at position was tapped. */
        fun onItemClick(position: Int) {}

        /** The banner at position was tapped (same moment as onItemClick). */
        fun onBannerClick(position: Int) {}
    }

    companion object {
        const val LOOP_INTERVAL = 3000L
    }

    /**
     * Bound to the main looper, so loopTask always runs on the main thread.
     */
    private val loopHandler = Handler(Looper.getMainLooper())
    private var callback: HomeBannerCallback? = null
    private var realSize = 0
    private var looping = false
    private var outerLoopFlag = true
    private var touching = false
    private var initialized = false

    private val loopTask = object : Runnable {
        override fun run() {
            // A tick that finds looping no longer allowed ends the chain and clears looping, so a
            // later startLoop can post the task again.
            if (!canLoop()) {
                looping = false
                return
            }
            val count = adapter?.count ?: 0
            if (count > 1) {
                // Scrolls smoothly to the next page; on the last page it jumps to 0 without
                // animation, so page 299 of 300 goes straight to page 0.
                setCurrentItem(if (currentItem + 1 < count) currentItem + 1 else 0, currentItem + 1 < count)
            }
            loopHandler.postDelayed(this, LOOP_INTERVAL)
        }
    }

    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // realPosition gives -1 while realSize is 0, so taps then reach no callback.
            val position = realPosition(currentItem)
            if (position >= 0) {
                callback?.onItemClick(position)
                callback?.onBannerClick(position)
            }
            return true
        }
    })

    /** Sets up the page listener; safe to call more than once. */
    fun initBanner() {
        // The flag keeps the page listener from being added twice.
        if (initialized) return
        initialized = true
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                val real = realPosition(position)
                if (real >= 0) callback?.onPageSelected(real)
            }
        })
    }

    fun configurePager() = initBanner()

    fun setCallback(callback: HomeBannerCallback?) {
        this.callback = callback
    }

    /** Number of banners (the adapter may repeat them). */
    fun setRealSize(size: Int) {
        // This does not start or stop the loop; call startLoop or setOuterLoopFlag after it.
        realSize = size
    }

    /** Whether the host lets the banner loop (e.g. false while the page is hidden). */
    fun setOuterLoopFlag(allowed: Boolean) {
        outerLoopFlag = allowed
        if (allowed) startLoop() else stopLoop()
    }

    fun startLoop() {
        initBanner()
        // The looping flag keeps a second chain from being posted, which would advance the pager
        // twice per interval.
        if (looping || !canLoop()) return
        looping = true
        // The first turn comes a full interval after starting, including after a finger lifts.
        loopHandler.postDelayed(loopTask, LOOP_INTERVAL)
    }

    fun stopLoop() {
        looping = false
        loopHandler.removeCallbacks(loopTask)
    }

    private fun canLoop(): Boolean =
        outerLoopFlag && !touching && isAttachedToWindow && realSize > 1 && (adapter?.count ?: 0) > 1

    /**
     * With 3 banners, page 157 maps to 1.
     */
    private fun realPosition(page: Int): Int = if (realSize > 0) page % realSize else -1

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The detector sees every event before the pager handles it, and the pager's own result is
        // still returned.
        tapDetector.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touching = true
                // The loop stays paused until the finger lifts or the gesture is cancelled.
                stopLoop()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touching = false
                startLoop()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startLoop()
    }

    override fun onDetachedFromWindow() {
        // Removing the pending tick on detach keeps the handler from holding the view; attaching
        // again restarts the loop.
        stopLoop()
        super.onDetachedFromWindow()
    }
}
