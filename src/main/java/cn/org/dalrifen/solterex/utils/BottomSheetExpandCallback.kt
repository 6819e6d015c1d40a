/*
 * Keeps a bottom sheet open: it watches the state changes of the behavior it was built with and
 * answers every drag by asking for the expanded state again.
 */
package cn.org.dalrifen.solterex.utils

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetExpandCallback(private val behavior: CoordinatorLayout.Behavior<*>) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Dragging the sheet snaps it back to the expanded state.
        if (newState == BottomSheetBehavior.STATE_DRAGGING) (behavior as BottomSheetBehavior<*>).setState(
            BottomSheetBehavior.STATE_EXPANDED
        )
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
