/*
 * FrameLayout that feeds each touch it receives into a gesture detector and reports confirmed
 * single taps and double taps to doubleCLick. A single tap is reported only after the detector
 * rules out a second tap, so a double tap produces onDoubleTap without a preceding onSingleTap.
 */
package cn.org.dalrifen.solterex.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.view.GestureDetectorCompat

class DoubleClickFrameLayout @JvmOverloads constructor(
       context: Context,
       attrs: AttributeSet? = null,
       defStyleAttr: Int = 0,
       defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    var doubleCLick: DoubleClickListener? = null
    private val gestureDetector: GestureDetectorCompat = GestureDetectorCompat(context, GestureListener())

    interface DoubleClickListener {
        fun onSingleTap()
        fun onDoubleTap(e: MotionEvent)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Only touches that no child consumed reach this method.
        return gestureDetector.onTouchEvent(ev)
    }

    private inner class GestureListener : GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
        /**
         * Returning true from onDown makes onTouchEvent claim the gesture, so the detector keeps
         * receiving the rest of its events.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onShowPress(motionEvent: MotionEvent) {}
        override fun onSingleTapUp(motionEvent: MotionEvent): Boolean {
            return false
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            return false
        }

        override fun onLongPress(motionEvent: MotionEvent) {}
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return false
        }

        /**
         * Returns true whether or not a listener is set.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            doubleCLick?.onSingleTap()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            doubleCLick?.onDoubleTap(e)
            return true
        }

        override fun onDoubleTapEvent(motionEvent: MotionEvent): Boolean {
            return false
        }

    }
}
