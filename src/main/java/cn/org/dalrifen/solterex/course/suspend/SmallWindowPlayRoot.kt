/*
 * Touch state lives in the down, last and flag fields. startTouch resets them on every first
 * finger, whether the down arrives while intercepting or in onTouchEvent. Every event also goes to
 * the ScaleGestureDetector, whose listener keeps currentScale and reports it.
 */
package cn.org.dalrifen.solterex.course.suspend

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * Root of the small playback window. Turns touches into [ITouchCallback] calls: a drag gives move
 * with the distance since the last event, a pinch gives onScaleStart, onScale with the running
 * scale kept within [setScaleRange], then onScaleEnd, and a short touch without moving gives click.
 */
class SmallWindowPlayRoot @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var touchCallback: ITouchCallback? = null
    /**
     * Both bounds start at 1, so a pinch changes nothing until setScaleRange widens them.
     */
    private var minScale = 1f
    private var maxScale = 1f
    private var currentScale = 1f
    /**
     * Moving beyond this device-scaled distance from the down point turns a touch into a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false
    private var scaling = false

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            scaling = true
            touchCallback?.onScaleStart()
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The factor multiplies the running scale: 1.3 × 1.2 = 1.56, which is clamped to 1.4
            // with the window's range. At a bound, no further onScale is sent.
            val next = (currentScale * detector.scaleFactor).coerceIn(minScale, maxScale)
            if (next != currentScale) {
                currentScale = next
                touchCallback?.onScale(next)
            }
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            touchCallback?.onScaleEnd()
        }
    })

    fun setTouchCallback(callback: ITouchCallback?) {
        touchCallback = callback
    }

    /**
     * The running scale starts at 1 and stays between min and max.
     */
    fun setScaleRange(min: Float, max: Float) {
        // The bounds can be given in either order. A range of 0.7 to 1.4 leaves the starting scale
        // of 1 unchanged.
        minScale = minOf(min, max)
        maxScale = maxOf(min, max)
        currentScale = currentScale.coerceIn(minScale, maxScale)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Children keep their clicks until the touch turns into a drag or a pinch.
        return when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The down is recorded here too, because once a move is intercepted, the later
                // events reach onTouchEvent without their down.
                startTouch(ev)
                false
            }
            // A second finger takes the gesture from the children so the pinch reaches the scale
            // detector.
            MotionEvent.ACTION_POINTER_DOWN -> true
            MotionEvent.ACTION_MOVE -> isDrag(ev)
            else -> false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Fed with every event first, so the scaling flag is set before the drag check below.
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> startTouch(event)
            MotionEvent.ACTION_MOVE -> {
                // Raw screen coordinates are used because the window itself moves under the
                // finger. For example, a finger moving 20 px right gives move(-20, 0).
                if (!scaling && event.pointerCount == 1 && (dragging || isDrag(event))) {
                    dragging = true
                    // The window sits at the bottom end, so moving right or down lowers x and y.
                    touchCallback?.move(lastX - event.rawX, lastY - event.rawY)
                    lastX = event.rawX
                    lastY = event.rawY
                }
            }
            MotionEvent.ACTION_UP -> {
                // A touch that neither dragged nor pinched counts as a click, however long it was
                // held.
                if (!dragging && !scaling) {
                    touchCallback?.click()
                }
                dragging = false
                scaling = false
            }
            MotionEvent.ACTION_CANCEL -> {
                dragging = false
                scaling = false
            }
        }
        // Returning true keeps this view receiving the rest of the gesture.
        return true
    }

    private fun startTouch(ev: MotionEvent) {
        downX = ev.rawX
        downY = ev.rawY
        lastX = downX
        lastY = downY
        dragging = false
        scaling = false
    }

    private fun isDrag(ev: MotionEvent): Boolean {
        // Either axis alone past the slop counts: with a slop of 24, 30 px sideways is a drag.
        return Math.abs(ev.rawX - downX) > touchSlop || Math.abs(ev.rawY - downY) > touchSlop
    }
}
