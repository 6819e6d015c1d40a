/*
 * Resizes a view, and scrolls a trigger view, as the visible window frame shrinks and grows. It is
 * driven by a global layout listener added at construction and removed by unregisterListener.
 * While the frame is full it records the view's natural height and the residual gap. While the
 * hidden gap exceeds 300 px it caps the view's height at base and scrolls the trigger by the
 * remainder.
 */
package cn.org.dalrifen.solterex.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class KeyboardAdjuster(
    val ayTopCalc: View?,
    val trigger: View? = ayTopCalc,
    var base: Int
) {
    private var skipCount: Int = 0
    private var originalHeight = 0
    private var keyboardHeight = 0
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    init {
        if (ayTopCalc != null && trigger != null) {
            layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                onGlobalLayout()
            }
            ayTopCalc.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }
    }

    private fun onGlobalLayout() {
        // Each handled layout leaves skipCount at 1, so the next callback, often caused by this
        // method's own layout change, is skipped. incrementSkipCount adds further skips.
        if (skipCount > 0) {
            skipCount--
            return
        } else skipCount++

        val round = Rect()
        ayTopCalc!!.getWindowVisibleDisplayFrame(round)
        val gap = ayTopCalc.rootView.height - round.bottom
        if (gap > 300) {
            val loc = IntArray(2)
            trigger!!.getLocationInWindow(loc)
            val params = ayTopCalc.layoutParams

            if (params != null) {
                var scroll = 0

                if (base > 0) {
                    // Example: gap 800, height 1000, keyboardHeight 0 and base 1200 give limit
                    // 1800. That sets the height to 1200 and scrolls by 600.
                    var limit = gap + ayTopCalc.height - keyboardHeight
                    if (limit > base) {
                        scroll = limit - base
                        limit = base
                    }
                    params.height = limit
                }

                ayTopCalc.layoutParams = params
                trigger.scrollTo(0, scroll)
            }
        } else {
            // The first small gap seen is kept and later subtracted, so only the extra covered
            // height counts while the frame is shrunk.
            if (keyboardHeight == 0) keyboardHeight = gap

            if (originalHeight > 0) {
                val params = ayTopCalc.layoutParams
                if (ayTopCalc.layoutParams != null) {
                    params.height = originalHeight
                    ayTopCalc.layoutParams = params
                }
            } else {
                originalHeight = ayTopCalc.height
                // Undoes the skip set above so the next layout is handled. The first measured
                // height also raises base to at least that height.
                skipCount--
                if (base < originalHeight) {
                    base = originalHeight
                }
            }

            trigger!!.scrollTo(0, 0)
        }
    }

    fun unregisterListener() {
        if (layoutListener != null && ayTopCalc != null) {
            val vto: ViewTreeObserver? = ayTopCalc.viewTreeObserver
            vto?.removeOnGlobalLayoutListener(layoutListener)
        }
    }

    fun incrementSkipCount() {
        skipCount++
    }
}
