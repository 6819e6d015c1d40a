/*
 * Helpers for views hosted in a BottomSheetBehavior. One lets an EditText scroll its own text by
 * stopping its parent from intercepting touches. The other expands the sheet and can pin it open
 * by forcing every drag back to expanded. Options are bit flags combined with or.
 */
package cn.org.dalrifen.solterex.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

object BottomSheetDialogFragmentHelper {

    /**
     * 初始状态为完全展示
     */
    const val CONFIG_FLAG_FULL = 1 shl 0

    /**
     * 拖动时保持完全展示，不能滑动收起
     */
    const val CONFIG_FLAG_DISABLE_SLIDE = 1 shl 4

    @SuppressLint("ClickableViewAccessibility")
    fun enableEditTextScroll(editText: EditText?) {
        // Returning false leaves the event unconsumed so the EditText still handles it; the parent
        // request is repeated on every touch event.
        editText?.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
    }

    /**
     * Takes effect only when view's direct parent has CoordinatorLayout.LayoutParams holding a
     * BottomSheetBehavior; otherwise it returns with no change. The default config is 1 or 16 =
     * 17, while CONFIG_FLAG_FULL alone gives 1 and 16 = 0, so it only expands.
     */
    fun expandedAndDisableSlide(view: View?, config: Int = CONFIG_FLAG_FULL or CONFIG_FLAG_DISABLE_SLIDE) {
        if (view == null) {
            return
        }
        val parent = view.parent
        if (parent is View) {
            val layoutParams = parent.layoutParams
            (layoutParams as? CoordinatorLayout.LayoutParams)?.let {
                it.behavior?.let { behavior ->
                    if (behavior is BottomSheetBehavior<*>) {
                        if ((config and CONFIG_FLAG_FULL) == CONFIG_FLAG_FULL) {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                        if((config and CONFIG_FLAG_DISABLE_SLIDE) == CONFIG_FLAG_DISABLE_SLIDE){
                            behavior.setBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
                                override fun onStateChanged(bottomSheet: View, newState: Int) {
                                    // Each drag start is answered by setting expanded again, so
                                    // the sheet cannot be slid down while this callback is
                                    // installed.
                                    if(newState == BottomSheetBehavior.STATE_DRAGGING){
                                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                                    }
                                }

                                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                                }

                            })
                        }
                    }
                }

            }
        }
    }
}
