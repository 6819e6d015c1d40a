/*
 * Click callback for banner pages; it also passes the touch event.
 */
package banner

import android.view.MotionEvent

/** Hears taps on the pages of an [AutoScrollBanner]; the index is the real page index. */
interface ApiEvent {
    fun onItemClick(index: Int, e: MotionEvent)
}
