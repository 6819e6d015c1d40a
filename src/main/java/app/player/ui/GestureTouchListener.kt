/*
 * Turns touch events on a view into horizontal swipe callbacks. Every event goes to the
 * GestureDetector first, then a locked flag and stored positions decide the rest. A down event
 * unlocks, a move that passes a distance or time threshold consumes the event, and up or cancel
 * locks again.
 */
package app.player.ui

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

class GestureTouchListener(
    val callback: GestureCallback? = null,
    val detector: GestureDetector,
) : View.OnTouchListener {
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Set by fling or swipe and cleared only by lock. Once it is set, a move along the dominant
     * axis only has to pass the 100 ms check and needs no 10-pixel minimum.
     */
    private var fromFling = false
    private var locked = false
    private var downX = 0f
    private var downY = 0f
    private var downTime = 0L
    private var touchState = 0

    interface GestureCallback{
        fun onLock()
        fun onUnlock()
        fun onSwipe(x: Int, y :Int, timeMills:Int)
        fun onFinish()
    }

    fun lock() {
        locked = true
        fromFling = false
        callback?.onUnlock()
    }
    fun unlock() {
        locked = false
        callback?.onLock()
    }
    fun fling(distance: Int) {
        fromFling = true
        callback?.onSwipe(distance, 0, 0)
    }
    fun swipe(x: Int, y: Int, timeMills: Int) {
        fromFling = true
        callback?.onSwipe(x, y, timeMills)
    }
    fun finish() {
        callback?.onFinish()
        lock()
    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                downTime = System.currentTimeMillis()
                unlock()
            }
            MotionEvent.ACTION_MOVE -> {
                if (!locked) {
                    val x1 = event.x
                    val y1 = event.y
                    // downX and downY are overwritten on every move, so dx and dy are the shift
                    // since the previous move or the down. mx and my are measured from lastX and
                    // lastY instead.
                    val dx = x1 - downX
                    val dy = y1 - downY
                    val mx = x - lastX
                    val my = y - lastY
                    downX = x1
                    downY = y1
                    // x 偏移 > y
                    if (abs(mx) > abs(my)) {
                        if (abs(dx) > 50
                            || (System.currentTimeMillis() - downTime) > 100
                                    && (fromFling || abs(dx) > 10)
                        ) {
                            // Adding 0.5 and then truncating rounds positive shifts to the nearest
                            // pixel, so 12.7 becomes 13, but moves negative ones toward zero, so
                            // -12.7 becomes -12.
                            val distance = (dx + 0.5).toInt()
                            fling(distance)
                            return true
                        }
                    } else if (abs(my) > abs(mx)) { // y偏移 > x
                        if (abs(dy) > 50
                            || (System.currentTimeMillis() - downTime) > 100
                                    && (fromFling || abs(dy) > 10)
                        ) {
                            // Vertical motion is consumed without any callback.
                            return true
                        }
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                finish()
            }
            MotionEvent.ACTION_CANCEL -> lock()
        }
        // Skipped when a move returns true above, so lastX and lastY hold the position of the last
        // event that was not consumed.
        lastX = x
        lastY = y
        return false
    }

}
