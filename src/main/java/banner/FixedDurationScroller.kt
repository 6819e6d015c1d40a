/*
 * A Scroller that always animates for fixedDuration milliseconds, whatever duration the caller
 * asks for.
 */
package banner

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

class FixedDurationScroller : Scroller {
    /**
     * Read on every startScroll, so a change applies to the next scroll.
     */
    var fixedDuration = 300

    // 三个构造函数，都转发到父类构造传，自定义 duration
    constructor(context: Context) : super(context)
    constructor(context: Context, interpolator: Interpolator) : super(context, interpolator)
    constructor(context: Context, interpolator: Interpolator, flywheel: Boolean) : super(
        context,
        interpolator,
        flywheel
    )


    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        // Ignore recived duration, use fixed one
        super.startScroll(startX, startY, dx, dy, fixedDuration)
    }

    /**
     * The four-argument form would use Scroller's default duration, so it is routed to the fixed
     * one as well.
     */
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        // Ignore recived duration, use fixed one
        super.startScroll(startX, startY, dx, dy, fixedDuration)
    }
}
