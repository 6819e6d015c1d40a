/*
 * Root layout that turns vertical finger movement into drag callbacks for a SwipeListener, both
 * while intercepting touches meant for children and while handling touches itself. Each gesture
 * records its touch-down rawY. Every move after the finger has already been below that point
 * reports the step since the previous move through onDrag and consumes the event, and up or cancel
 * reports onDragEnd.
 */
package cn.org.dalrifen.solterex.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class CourseAllNoteRoot(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private var downY: Float = 0f
    private var lastY: Float = 0f

    var callback: SwipeListener? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.rawY
                lastY = downY
            }
            MotionEvent.ACTION_MOVE -> {
                val moveY = ev.rawY
                // e.g. down at 500, then moves to 510 and 530: the 510 move only updates lastY,
                // and the 530 move reports 20.
                val previousY = lastY
                lastY = moveY
                // Drag only once the finger has already been below the touch-down point
                if (previousY > downY && (callback == null || callback?.shouldIntercept() == true)) {
                    // Returning true takes the gesture from the child, which receives
                    // ACTION_CANCEL, and later moves arrive in onTouchEvent; with no callback it
                    // still intercepts but reports nothing.
                    callback?.onDrag(moveY - previousY)
                    return true
                }

            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> callback?.onDragEnd()
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.rawY
                lastY = downY
            }
            MotionEvent.ACTION_MOVE -> {
                val moveY = ev.rawY
                val previousY = lastY
                lastY = moveY
                if (previousY > downY) {
                    callback?.onDrag(moveY - previousY)
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> callback?.onDragEnd()
        }
        return super.onTouchEvent(ev)
    }

    interface SwipeListener {
        fun onDrag(move: Float)
        fun onDragEnd()
        fun shouldIntercept(): Boolean = true
    }

}
