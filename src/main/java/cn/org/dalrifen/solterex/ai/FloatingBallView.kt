/*
 * A draggable image view that floats inside its parent. Touches that stay within the touch slop
 * count as clicks. Larger moves shift the view by translation, clamped to the parent's bounds. On
 * release after a drag, the view animates its x to the nearer left or right edge, keeping
 * EDGE_MARGIN from that edge.
 */
package cn.org.dalrifen.solterex.ai

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import ranges.RangeUtils
import ext.dpToPxInt

class FloatingBallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * lastX and lastY hold the previous raw pointer position for per-move deltas. downX and downY
     * hold the press position for the slop test.
     */
    private var lastX = 0f
    private var lastY = 0f
    private var downX = 0f
    private var downY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Once set during a gesture, this stays true until the next ACTION_DOWN, so crossing back
     * inside the slop does not turn the gesture back into a click.
     */
    private var dragging = false
    private var positionAnimator: ValueAnimator? = null

    init {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    /**
     * 拖动结束后自动贴边。
     */
    private fun snapToEdge() {
        val host = parent as? View ?: return
        val hostWidth = host.width
        val centerX = x + width / 2
        // The centre decides the side. For example, with a host 1080 px wide, a view 100 px wide
        // and x=700, the centre is 750, which is at least 540, so the target is 1080 - 100 -
        // EDGE_MARGIN.
        val targetX = if (centerX < hostWidth / 2) {
            EDGE_MARGIN.toFloat()
        } else {
            (hostWidth - width - EDGE_MARGIN).toFloat()
        }
        positionAnimator = ValueAnimator.ofFloat(x, targetX).apply {
            duration = 200
            interpolator = DecelerateInterpolator()
            addUpdateListener { animation -> x = animation.animatedValue as Float }
            start()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Raw screen coordinates are used because view-relative coordinates would shift as the
        // view itself moves.
        val rawX = event.rawX
        val rawY = event.rawY
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                dragging = false
                downX = rawX
                downY = rawY
                lastX = rawX
                lastY = rawY
                // Stops any running snap so the finger takes over the position immediately.
                positionAnimator?.cancel()
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = rawX - lastX
                val deltaY = rawY - lastY
                if (!dragging && (abs(rawX - downX) > touchSlop || abs(rawY - downY) > touchSlop)) {
                    dragging = true
                }
                if (dragging) {
                    val host = parent as? ViewGroup ?: return true
                    val nextX = translationX + deltaX
                    val nextY = translationY + deltaY
                    // Translation is limited so the view stays inside the parent. For example,
                    // with left 900, right 1000 and a host 1080 px wide, translationX stays
                    // between -900 and 80.
                    val limitedX = RangeUtils.clamp(
                        nextX,
                        -left.toFloat(),
                        (host.width - right).toFloat()
                    )
                    val limitedY = RangeUtils.clamp(
                        nextY,
                        -top.toFloat(),
                        (host.height - bottom).toFloat()
                    )
                    translationX = limitedX
                    translationY = limitedY
                }
                lastX = rawX
                lastY = rawY
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                if (!dragging) {
                    performClick()
                } else {
                    snapToEdge()
                }
            }
        }
        // Every event is consumed so that MOVE and UP keep arriving after DOWN.
        return true
    }

    companion object {
        /**
         * AI 悬浮球在屏幕左右两侧吸附时保留的安全边距。
         */
        val EDGE_MARGIN = dpToPxInt(16)
    }
}
