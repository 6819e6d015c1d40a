/*
 * Makes a ViewPager banner look endless and scroll itself. The pager starts near the middle of an
 * enlarged page range, and a Handler task moves it one page forward every intervalMillis. At the
 * end of the range the task jumps back to the middle while keeping the same real page. A touch
 * pauses the loop on down and restarts it on up or cancel, and a single tap reports the real page
 * index. Initializers run in source order, so gestureDetector exists before the second init
 * installs the touch listener that uses it.
 */
package banner

import android.annotation.SuppressLint
import android.os.Handler
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import androidx.viewpager.widget.ViewPager

@SuppressLint("ClickableViewAccessibility")
class AutoScrollBanner(
    var viewPager: ViewPager,
    var pageCount: Int,
    var intervalMillis: Long = 5000L,
    val listener: ApiEvent? = null
) {
    protected companion object BannerPageHelper {
        /**
         * Size of the virtual page range: 0 or 1 pages stay as they are, fewer than 100 give 300,
         * and larger counts are tripled, e.g. 150 gives 450.
         */
        fun computeScaledCount(size: Int): Int {
            if (size < 2) {
                // 不需要滚动
                return size
            } else {
                // 小于100页时，固定返回300，否则乘以3倍
                return if (size < 100) {
                    300
                } else {
                    size * 3
                }
            }
        }

        internal fun setSafeItem(
            viewPager: ViewPager,
            size: Int,
            index: Int
        ) {
            val target: Int
            if (size > 1) {
                val middle = computeScaledCount(size) / 2
                // Rounds the middle down to a multiple of size so the item shows real page index;
                // with size 7 the middle is 150, 150 % 7 = 3, and target is 147 + index.
                target = middle - (middle % size) + index
            } else {
                target = 0
            }

            viewPager.setCurrentItem(target, false)
        }
    }

    private fun initPosition() {
        setSafeItem(viewPager, pageCount, 0)
    }

    private fun replaceScroller() {
        try {
            // 设置切换动画时长
            val viewPagerField = ViewPager::class.java.getDeclaredField("j")
            viewPagerField.isAccessible = true

            val scroller = FixedDurationScroller(
                viewPager.context,
                DecelerateInterpolator()
            )
            viewPagerField.set(viewPager, scroller)
        } catch (e: Exception) {
            // ignore
        }
    }

    init {
        initPosition()
        replaceScroller()
    }

    private val handler = Handler()

    private val autoScrollTask = object : Runnable {
        override fun run() {
            // With fewer than 2 pages the task returns without reposting, so the loop ends.
            if (pageCount < 2) return
            if (viewPager.isAttachedToWindow) {
                // With a null adapter the bound is -1, so every tick resets; with pageCount 5,
                // item 299 maps to index 4 and lands on 154.
                if (viewPager.currentItem >= (viewPager.adapter?.count ?: 0) - 1) {
                    // Wraps back near the middle while keeping the same remainder modulo
                    // pageCount, so the shown page does not jump.
                    setSafeItem(viewPager, pageCount, viewPager.currentItem % pageCount)
                } else {
                    viewPager.currentItem = viewPager.currentItem + 1
                }
                // Reposts only while attached, so a detached pager stops the loop until
                // startAutoScroll is called again.
                handler.postDelayed(this, intervalMillis)
            }
        }
    }

    fun startAutoScroll() {
        stopAutoScroll()
        if (pageCount > 1) {
            handler.postDelayed(autoScrollTask, intervalMillis)
        }
    }

    fun stopAutoScroll() {
        // A null token removes every pending post on this handler, which here is only the
        // auto-scroll task.
        handler.removeCallbacksAndMessages(null)
    }

    private var gestureDetector =
        GestureDetector(viewPager.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                if (pageCount == 0) return true
                // Modulo maps the virtual position back to the real page.
                val trueIndex = viewPager.currentItem % pageCount
                listener?.onItemClick(trueIndex, e)
                return true
            }
        })

    init {
        viewPager.setOnTouchListener { _, ev ->
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> stopAutoScroll()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> startAutoScroll()
            }
            gestureDetector.onTouchEvent(ev)

            // Returning false leaves the event to the ViewPager, so swiping still works.
            return@setOnTouchListener false
        }
    }
}
