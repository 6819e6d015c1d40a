/*
 * Helps content placed in a bottom sheet. One call stops an EditText's parents from intercepting
 * its touches. The other finds the sheet behavior through the layout params of the view's parent.
 * It then expands the sheet, or keeps it expanded with BottomSheetExpandCallback, or does both.
 */
package cn.org.dalrifen.solterex.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

object BottomSheetHelper {
    /**
     * These are bit flags that can be OR-ed together; the default of 1 or 16 = 17 does both steps.
     */
    const val FLAG_EXPAND: Int = 1
    const val FLAG_ADD_CALLBACK: Int = 16

    @SuppressLint("ClickableViewAccessibility")
    fun bindNoInterceptTouch(editText: EditText?) {
        editText?.setOnTouchListener { view: View, motionEvent: MotionEvent? ->
            requestParentNoIntercept(
                view,
                motionEvent
            )
        }
    }

    private fun requestParentNoIntercept(view: View, motionEvent: MotionEvent?): Boolean {
        view.getParent().requestDisallowInterceptTouchEvent(true)
        // Returning false leaves the event unconsumed, so the EditText still handles it; only
        // parent interception is switched off.
        return false
    }

    fun expandBottomSheet(view: View?, flags: Int = FLAG_EXPAND or FLAG_ADD_CALLBACK) {
        // The view must be a direct child of the sheet, because the behavior sits on its parent's
        // layout params; any other hierarchy makes the call do nothing.
        val layout = view?.parent
        if (layout is View) {
            val params = layout.layoutParams
            if (params is CoordinatorLayout.LayoutParams) {
                val behavior = params.behavior
                if (behavior is BottomSheetBehavior<*>) {
                    if ((flags and FLAG_EXPAND) == FLAG_EXPAND) behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    // Each call with this flag adds one more callback, and nothing here removes
                    // them.
                    if ((flags and FLAG_ADD_CALLBACK) == FLAG_ADD_CALLBACK) behavior.addBottomSheetCallback(
                        BottomSheetExpandCallback(behavior)
                    )
                }
            }
        }
    }
}
