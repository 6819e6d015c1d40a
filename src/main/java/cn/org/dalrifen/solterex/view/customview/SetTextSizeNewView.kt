/*
 * Draws a horizontal text-size slider: a track with one tick and label per entry of labels, plus a
 * ring-and-dot thumb that the user drags, flings or taps. onDraw lays out the track and rewrites
 * positions on every pass, so tick coordinates exist only after the first draw. The gesture
 * callbacks and computeScroll then move thumbX inside trackStart..trackEnd. Each gesture ends in
 * snapToNearest, which animates the thumb onto a tick through the Scroller and reports that tick's
 * index to the listener; computeScroll copies the Scroller position into thumbX frame by frame and
 * triggers the final snap once a fling stops.
 */
package cn.org.dalrifen.solterex.view.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.Scroller
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.ViewUtil
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class SetTextSizeNewView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Distance between neighbouring ticks, recomputed in onDraw; half of it is the capture range
     * that snapToNearest uses.
     */
    private var stepWidth: Float = 0F
    /**
     * Tick index the thumb is placed on at the first draw, while thumbX is still -1; later changes
     * do not move a thumb that is already placed.
     */
    var selectStep: Int = 0

    // 定义滑动操作接口
    interface OnSizeChangeListener {
        fun onPositionSelected(position: Int)
    }

    /**
     * Left end of the track in pixels, set by onDraw; it stays 0 until the first draw, and scroll
     * clamping reads it.
     */
    private var trackStart: Float = 0F

    /**
     * Right end of the track, also set by onDraw; it is the upper bound for both scroll clamping
     * and flings.
     */
    private var trackEnd: Float = 0F


    /**
     * True from onFling until the Scroller stops; while it is set, the UP/CANCEL handler skips its
     * own snap and leaves the snap to computeScroll.
     */
    private var flinging = false

    private var listener: OnSizeChangeListener? = null

    private var strokeWidth = ViewUtil.dimenToPx(1)

    /**
     * The label count fixes the number of ticks and the size of positions; at least two are needed
     * because stepWidth divides by size - 1.
     */
    private val labels = listOf("小", "标准", "大")

    private var textSize = ViewUtil.dimenToPx(13).toFloat()

    /**
     * Tick x coordinates, index-aligned with labels, overwritten in place by onDraw on each pass.
     */
    private val positions = ArrayList<Float>()

    private var thumbRadius = ViewUtil.dimenToPx(3)
    private var thumbColor = context.resources.getColor(2131099832)
    private var ringRadius = ViewUtil.dimenToPx(9).toFloat()
    private var ringColor = context.resources.getColor(2131100729)

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var trackColor = context.resources.getColor(2131099924)

    private var labelOffset = ViewUtil.dimenToPx(6)
    private var tickHeight = ViewUtil.dimenToPx(6)
    /**
     * Current thumb centre x; -1 means not yet placed, and onDraw replaces it with the selectStep
     * tick.
     */
    private var thumbX = -1f

    private val scroller: Scroller = Scroller(context)
    private val gestureDetector =
            GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
                override
                fun onDown(e: MotionEvent): Boolean {
                    // Touching stops any running fling or snap animation, so the thumb follows the
                    // finger from where it is.
                    scroller.forceFinished(true)
                    return true
                }

                override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                    scroller.forceFinished(true)
                    flinging = true
                    // The fling runs on x only and is bounded to 0..trackEnd; any position left of
                    // trackStart is clamped again when onDraw runs.
                    scroller.fling(thumbX.toInt(), 0, velocityX.toInt(), velocityY.toInt(),
                            0, trackEnd.toInt(), 0, 0)
                    ViewCompat.postInvalidateOnAnimation(this@SetTextSizeNewView)
                    return true
                }

                override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                    // distanceX is the previous position minus the current one, so subtracting it
                    // moves the thumb with the finger; the result is clamped to the track right
                    // away.
                    thumbX -= distanceX
                    if (thumbX < trackStart) {
                        thumbX = trackStart
                    } else if (thumbX > trackEnd) {
                        thumbX = trackEnd
                    }
                    invalidate()
                    return true
                }

                override
                fun onSingleTapUp(e: MotionEvent): Boolean {
                    // A tap snaps from the tap position rather than from the thumb, so tapping
                    // next to a tick jumps straight to that tick.
                    snapToNearest(e.x)
                    return true
                }
            })

    init {
        paint.strokeWidth = strokeWidth.toFloat()
        paint.textSize = textSize
        if (attrs != null) {
            // Attributes are read by index from the SetTextSizeNewView styleable; any that are
            // absent keep the defaults set above.
            val typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.SetTextSizeNewView)
            thumbRadius = typedArray.getDimensionPixelSize(1, thumbRadius)
            ringRadius = typedArray.getDimensionPixelSize(3, ringRadius.toInt()).toFloat()
            thumbColor = typedArray.getColor(0, thumbColor)
            ringColor = typedArray.getColor(2, ringColor)
        }
    }

    /**
     * 当 `scroller` 滚动完之后进行校准
     */
    override fun computeScroll() {
        super.computeScroll()
        // computeScrollOffset stays true while either a fling or a startScroll snap runs, and both
        // are copied into thumbX here.
        if (scroller.computeScrollOffset()) {
            thumbX = scroller.currX.toFloat()
            ViewCompat.postInvalidateOnAnimation(this)
        } else {
            // 滑动动画结束了
            if (flinging) {
                // Clearing the flag first means the snap animation started below finishes without
                // setting off another snap.
                flinging = false
                // A fling that stops exactly on a track end also snaps and reports that end's
                // tick.
                snapToCurrent()
            }
        }
    }

    private fun snapToCurrent() {
        snapToNearest(thumbX)
    }

    /**
     * Picks the first tick within half a step of x, or else the last tick, then animates from x to
     * that tick over 200 ms. Example with positions 20, 150, 280 and stepWidth 130: x = 190 lies
     * 40 from 150, which is within 65, so step 1 wins and the scroll delta is -40. An exact tie,
     * such as x = 85, goes to the lower index.
     */
    private fun snapToNearest(x: Float) {
        val labelNum = positions.size
        var targetStep = -1
        for (i in 0 until labelNum) {
            if (abs(x - positions[i]) <= stepWidth / 2) {
                targetStep = i
                break
            }
        }
        if (targetStep == -1) {
            // 未落在任何刻度附近时取最后一格
            targetStep = labelNum - 1
        }
        scroller.startScroll(x.toInt(), 0, (positions[targetStep] - x).toInt(), 0, 200)
        // The listener fires as the animation starts, not when the thumb arrives.
        listener?.onPositionSelected(targetStep)
        ViewCompat.postInvalidateOnAnimation(this)
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = trackColor
        val firstLabelWidth = paint.measureText(labels[0])
        val lastLabelWidth = paint.measureText(labels[labels.size - 1])
        // trackHeight is the y of the line, one ring radius above the bottom padding, so the
        // ring's lower edge touches that padding.
        val trackHeight = measuredHeight - paddingBottom - ringRadius
        // Each end is inset by the larger of half its label width and the ring radius, so neither
        // the end label nor the ring is cut off at the edge.
        trackStart = paddingLeft + max(firstLabelWidth / 2, ringRadius)
        trackEnd = measuredWidth - paddingRight - max(lastLabelWidth / 2, ringRadius)
        canvas.drawLine(
                trackStart, trackHeight,
                trackEnd, trackHeight, paint)
        // 计算每个 label 需要间隔多长
        stepWidth = (measuredWidth - paddingLeft - paddingRight - max(firstLabelWidth / 2, ringRadius) - max(lastLabelWidth / 2, ringRadius)) / (labels.size - 1)
        for (i in 0 until labels.size) {
            val targetX = trackStart + i * stepWidth
            if (positions.size > i) {
                positions[i] = targetX
            } else {
                positions.add(targetX)
            }
            canvas.drawLine(targetX, trackHeight - tickHeight / 2, targetX, trackHeight + tickHeight / 2, paint)
            val labelWidth = when (i) {
                0 -> {
                    firstLabelWidth
                }
                labels.size - 1 -> {
                    lastLabelWidth
                }
                else -> {
                    paint.measureText(labels[i])
                }
            }
            // Labels are centred on their tick, with the baseline labelOffset above the top of the
            // ring.
            canvas.drawText(labels[i], targetX - labelWidth / 2, trackHeight - ringRadius - labelOffset, paint)

        }
        if (thumbX == -1F) {
            thumbX = positions[selectStep]
        }
        // The clamp repeats on every draw because fling positions can fall left of trackStart and
        // the track ends move when the size changes.
        if (thumbX > trackEnd) {
            thumbX = trackEnd
        } else if (thumbX < trackStart) {
            thumbX = trackStart
        }
        paint.color = ringColor
        canvas.drawCircle(thumbX, trackHeight, ringRadius, paint)
        paint.color = thumbColor
        canvas.drawCircle(thumbX, trackHeight, thumbRadius.toFloat(), paint)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        // The height shrinks only under AT_MOST, to ring diameter plus font height plus
        // labelOffset; EXACTLY and UNSPECIFIED keep the spec size.
        if (heightMode == MeasureSpec.AT_MOST) {
            val fontMetrics = paint.fontMetrics
            height = min(height, (ringRadius * 2 + (fontMetrics.bottom - fontMetrics.top) + labelOffset).toInt())
        }
        setMeasuredDimension(width, height)
    }

    override
    fun onTouchEvent(event: MotionEvent): Boolean {
        // This snap runs before the detector sees the same UP. If the detector then reports a
        // fling, onFling's forceFinished replaces the snap animation, and the final snap comes
        // from computeScroll instead.
        if ((event.action == MotionEvent.ACTION_UP
                        || event.action == MotionEvent.ACTION_CANCEL)
        ) {
            if (!flinging) {
                snapToCurrent()
            }
        }
        // The detector's onDown returns true, so the view keeps getting the rest of the gesture.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event)
    }

    fun setOnSizeChangeListener(listener: OnSizeChangeListener?) {
        this.listener = listener
    }

}
