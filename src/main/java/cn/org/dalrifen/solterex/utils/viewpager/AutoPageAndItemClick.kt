/*
 * Loops a ViewPager over size real pages by parking it near the middle of a larger virtual range
 * and advancing one item every delayTime ms through a Handler. Construction centers the pager,
 * sets a FixedSpeedScroller by reflection and installs a touch listener. A press pauses the loop,
 * a release or cancel resumes it, and a confirmed tap reports the real index to itemClick. Call
 * start() to begin paging.
 */
package cn.org.dalrifen.solterex.utils.viewpager

import android.annotation.SuppressLint
import android.os.Handler
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import androidx.viewpager.widget.ViewPager

/**
 * @desc: 负责支持ViewPager的无限滚动以及设置自动滚动的时间间隔
 */

@SuppressLint("ClickableViewAccessibility")
class AutoPageAndItemClick(var viewPager: ViewPager, var size: Int, var delayTime: Long = 5_000L, val itemClick: OnLoopItemClickListener? = null) {

    //初始化item的位置
    init {
        initCurrentItem()
        replaceScroller()
    }
    /**初始化当前item位置**/
    private fun initCurrentItem() {
        setViewPagerCurrentItem(viewPager, size, 0)
    }

    private fun replaceScroller() {
        try {
            val mScroller = ViewPager::class.java.getDeclaredField("j")
            mScroller.isAccessible = true
            val fixedSpeedScroller = FixedSpeedScroller(viewPager.context, DecelerateInterpolator())
            mScroller.set(viewPager, fixedSpeedScroller)
        } catch (e: Exception) {
        }
    }

    private val handler = Handler()

    // 自动翻页任务
    private val scrollRunnable: Runnable by lazy {
        object : Runnable {
            override fun run() {
                // The task reposts itself only while size is at least 2 and the pager is attached,
                // so detaching ends the loop. At the last adapter item it jumps back near the
                // center on the same page. For example, with size 7, count 300 and item 299 it
                // goes to 147 + 5 = 152, then advances to 153.
                if (size >= 2 && viewPager.isAttachedToWindow) {
                    //判断ViewPager的当前子childView是否到达适配器的最后一页
                    if (viewPager.currentItem >= (viewPager.adapter?.count ?: 0) - 1) {
                        // Wraps back near the middle while keeping the same page: currentItem %
                        // size picks the page.
                        setViewPagerCurrentItem(viewPager, size, viewPager.currentItem % size)
                    }
                    //直接让childView增加一个步长1
                    viewPager.currentItem = viewPager.currentItem + 1
                    handler.postDelayed(this, delayTime)
                }
            }
        }
    }

    private val gestureDetector = GestureDetector(viewPager.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // Maps the virtual index to the real page: 153 with size 7 gives 6.
            val position = viewPager.currentItem % size
            itemClick?.onLoopItemClick(position, e)
            return true
        }
    })

    init {
        //设置对ViewPager的触摸监听器-->当有触摸时我们需要让Handler停止发送消息
        viewPager.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    stop()
                } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    start()
                }
                gestureDetector.onTouchEvent(event)
                // Returning false leaves the event to the ViewPager, so swiping still works.
                false
            }
    }

    //启动无限滚动
    fun start() {
        // Clearing first stops repeated calls from stacking scroll tasks.
        stop()
        if (size > 1) {
            handler.postDelayed(scrollRunnable, delayTime)
        }
    }

    //停止无限滚动
    fun stop() {
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        //设置ViewPager自动轮换直接跳转的位置
        fun setViewPagerCurrentItem(viewPager: ViewPager, size: Int, extra: Int) {
            var center = 0
            // Example: size 7 gives 300 / 2 = 150, and 150 minus 150 % 7 = 3 is 147, a multiple of
            // size, so 147 + extra shows page extra. With size 1 or less the pager goes to item 0.
            if (size > 1) {
                //取总数的中间数
                center = getCount(size) / 2
                // 保证 center 能否size正确获得模
                center -= center % size
                //保证初始位置正确显示第一个，加上额外距离，让第一个就是索引为extra的值
                center += extra
                // 这里把位置移动到了 center 上
            }
            viewPager.setCurrentItem(center, false)
        }

        fun getCount(size:Int): Int {
            return if (size >= 2) if (size < 100) 300 else size * 3 else size
        }
    }
}
