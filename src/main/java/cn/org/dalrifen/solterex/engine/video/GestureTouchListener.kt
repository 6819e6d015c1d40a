/*
 * Turns raw touch events on a view into down, horizontal move, up and cancel callbacks, while also
 * passing every event to the given GestureDetector. A move is reported only for a horizontal drag
 * that passes a distance or timing threshold; vertical drags past the same threshold are consumed
 * without a callback. Up always continues into cancel, which clears the moved flag and blocks
 * further moves until the next down.
 */
package cn.org.dalrifen.solterex.engine.video

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import kotlin.math.abs

/**
 * 手势监听
 */
class GestureTouchListener(val callback: Callback? = null, val gestureDetector: GestureDetector) :
    View.OnTouchListener {
    private var lastX = 0f                 // 上次X位置
    private var lastY = 0f                 // 上次Y位置
    private var moved: Boolean = false     // 本次点击事件是否产生过移动
    private var cancelled: Boolean = false // 本次手势是否已取消
    private var lastMoveX = 0f             // DOWN事件发生时的X位置，以及本次MOVE事件发生时的X位置
    private var lastMoveY = 0f             // DOWN事件发生时的Y位置，以及本次MOVE事件发生时的Y位置
    private var downTime: Long = 0         // DOWN时间

    /**
     * Returns true only when a move is recognised; otherwise false, leaving the event to the view.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // The detector sees every event, including the ones this listener consumes below.
        gestureDetector.onTouchEvent(event)

        val x = event.x
        val y = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastMoveX = event.x
                lastMoveY = event.y
                downTime = System.currentTimeMillis()
                actionDown()
            }

            MotionEvent.ACTION_MOVE -> {
                if (!cancelled) {
                    val curMoveX = event.x
                    val curMoveY = event.y
                    val dMoveX = curMoveX - lastMoveX
                    val dMoveY = curMoveY - lastMoveY
                    // lastX and lastY are updated only when an event falls through to the end, so
                    // after a consumed move dx spans back to the last unconsumed event, while
                    // dMoveX always spans a single event.
                    val dx = x - lastX
                    val dy = y - lastY
                    lastMoveX = curMoveX
                    lastMoveY = curMoveY
                    //先滑动X轴
                    if (abs(dx) > abs(dy)) {
                        //移动幅度达到阈值，不考虑时间因素
                        if (abs(dMoveX) > 50f
                            //或是按住0.1s且产生移动，或按住0.1s移动幅度超过10
                            || ((System.currentTimeMillis() - downTime > 100)
                                    && (moved || abs(dMoveX) > 10))
                        ) {
                            // Adding 0.5 then truncating toward zero rounds 12.7 to 13 but -12.7
                            // to -12.
                            actionMove((dMoveX + 0.5).toInt())
                            return true
                        }
                    } else if (abs(dy) > abs(dx)) {
                        //移动幅度达到阈值，不考虑时间因素
                        if (abs(dMoveY) > 50f
                            //或是按住0.1s且产生移动，或按住0.1s移动幅度超过10
                            || ((System.currentTimeMillis() - downTime > 100)
                                    && (moved || abs(dMoveY) > 10))
                        ) {
                            // A vertical drag is consumed here but reports nothing and leaves
                            // moved unset.
                            return true
                        }

                    }
                }

            }

            MotionEvent.ACTION_UP -> {
                actionUp()
            }

            MotionEvent.ACTION_CANCEL -> {
                actionCancel()
            }
        }
        lastX = x
        lastY = y
        return false
    }

    fun actionDown() {
        this.cancelled = false
        callback?.actionDown()
    }

    /**
     * @deltaX 默认的x值，向左为负数
     */
    fun actionMove(deltaX: Int) {
        // Once moved is set, later horizontal moves pass after 100 ms even when below 10 px.
        this.moved = true
        callback?.actionMove(deltaX, 0, 0)
    }

    /**
     * 自定义的其他值，主要便于调用者更加准确的区分手势事件
     */
    fun actionMove(deltaX: Int, deltaY: Int, deltaZ: Int) {
        this.moved = true
        callback?.actionMove(deltaX, deltaY, deltaZ)
    }

    fun actionUp() {
        this.callback?.actionUp()
        // The callback therefore receives actionUp followed by actionCancel for every lift.
        this.actionCancel()
    }

    fun actionCancel() {
        // cancelled stays true until the next ACTION_DOWN, so moves after up or cancel are
        // ignored.
        this.cancelled = true
        this.moved = false
        this.callback?.actionCancel()
    }

    interface Callback {

        fun actionDown()

        fun actionMove(deltaX: Int, deltaY: Int, deltaZ: Int)

        fun actionUp()

        fun actionCancel()

    }
}
