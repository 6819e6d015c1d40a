/*
 * GestureTouchListener splits each touch: taps go through gestureDetector to onSingleTap, and
 * horizontal moves become a seek preview. A drag takes a snapshot of progress on down and adds up
 * deltaX. The total is scaled by the view width to a clamped position. onGestureStart is reported
 * once, onSeekTo on every move, and onGestureEnd on up or cancel. setSeekRange supplies the
 * position and length, and the horizontal panel shows the preview only while a drag is running.
 */
package cn.org.dalrifen.solterex.engine.video.control

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import cn.org.dalrifen.solterex.databinding.PlayerLayoutControlDragViewBinding
import cn.org.dalrifen.solterex.engine.video.GestureTouchListener
import cn.org.dalrifen.solterex.utils.AppTextUtils

/**
 * 播放器的触摸层：单击切换控制条，横向拖动预览并跳转进度（拖过整个宽度等于整段时长）。
 * 锁屏或 [setCanUse] 为 false 时只响应单击。拖动与拖动进度条时居中显示当前/总时长与进度。
 */
class ControlTouchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** 触摸手势回调 */
    interface TouchCallback {
        fun onSingleTap()

        /** 拖动中预览到的位置 */
        fun onSeekTo(position: Int)

        fun onGestureStart()

        /** 手势结束；moved 为 true 时 position 为最终位置 */
        fun onGestureEnd(moved: Boolean, position: Int)
    }

    private var callback: TouchCallback? = null
    private var locked = false
    private var canUse = true
    private var progress = 0
    private var max = 0

    /** 本次拖动开始时的进度与累计位移 */
    private var dragStartProgress = 0
    private var dragDistance = 0
    private var dragging = false

    private val binding: PlayerLayoutControlDragViewBinding =
        PlayerLayoutControlDragViewBinding.inflate(LayoutInflater.from(context), this)

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event is what later lets the detector confirm a single tap.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            callback?.onSingleTap()
            return true
        }
    })

    private val touchListener = GestureTouchListener(object : GestureTouchListener.Callback {
        override fun actionDown() {
            dragStartProgress = progress
            dragDistance = 0
            dragging = false
        }

        override fun actionMove(deltaX: Int, deltaY: Int, deltaZ: Int) {
            // Moves are dropped while dragging is not allowed, so locking in the middle of a drag
            // freezes the preview until up or cancel.
            if (!isDragAllowed()) return
            if (!dragging) {
                dragging = true
                callback?.onGestureStart()
                setProgressShow(true)
            }
            dragDistance += deltaX
            // Recomputed from the snapshot and the full distance each time, so scaling errors
            // never add up.
            progress = dragPosition()
            updateProgressText()
            callback?.onSeekTo(progress)
        }

        override fun actionUp() {
            // A tap, or a drag that was never allowed, does not set dragging, so it reports no
            // gesture end.
            if (dragging) {
                setProgressShow(false)
                dragging = false
                callback?.onGestureEnd(true, progress)
            }
        }

        override fun actionCancel() {
            if (dragging) {
                setProgressShow(false)
                dragging = false
                // Cancel still reports the last preview position, with moved false; the progress
                // field keeps that preview until setSeekRange overwrites it.
                callback?.onGestureEnd(false, progress)
            }
        }
    }, gestureDetector)

    init {
        binding.horizontal.root.visibility = GONE
        binding.vertical.root.visibility = GONE
        setDragView(this)
    }

    /**
     * Requiring width > 0 also keeps dragPosition from dividing by zero before layout.
     */
    private fun isDragAllowed() = canUse && !locked && max > 0 && width > 0

    /** 拖动的距离按视图宽度折算成时长，结果限制在 0..max */
    private fun dragPosition(): Int {
        // Done in Long: a 1000 px drag with max 3600000 gives 3.6e9 before the division, beyond
        // Int range; across a 1200 px width the offset is 3000000.
        val offset = (dragDistance.toLong() * max / width).toInt()
        // For example, a start of 100000 with an offset of -150000 is clamped to 0.
        return (dragStartProgress + offset).coerceIn(0, max)
    }

    private fun updateProgressText() {
        binding.horizontal.run {
            tvDragProgress.text = AppTextUtils.formatDurationMmSs(progress)
            tvDragMax.text = AppTextUtils.formatDurationMmSs(max)
            pbDrag.max = max
            pbDrag.progress = progress
        }
    }

    fun setCallback(callback: TouchCallback?) {
        this.callback = callback
    }

    fun setLock(lock: Boolean) {
        locked = lock
    }

    fun isLock(): Boolean = locked

    /** false 时禁止拖动调整进度 */
    fun setCanUse(canUse: Boolean) {
        this.canUse = canUse
    }

    fun setSeekRange(progress: Int, max: Int) {
        this.progress = progress
        this.max = max
        // The labels refresh even while the panel is hidden, so they are current when a drag shows
        // it.
        updateProgressText()
    }

    fun setProgressShow(show: Boolean) {
        // Only the horizontal panel changes; the vertical one stays GONE from init.
        binding.horizontal.root.visibility = if (show) VISIBLE else GONE
    }

    /** 由 view 接收触摸手势（默认是本视图） */
    @SuppressLint("ClickableViewAccessibility")
    fun setDragView(view: View?) {
        (view ?: this).setOnTouchListener(touchListener)
    }
}
