/*
 * A Scroller whose two startScroll overloads always animate over the stored duration, ignoring any
 * duration the caller passes. That duration is 300 ms unless setScrollDuration changes it.
 */
package cn.org.dalrifen.solterex.utils.viewpager

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

class FixedSpeedScroller : Scroller {
    private var duration = 300
    fun setScrollDuration(duration: Int) {
        this.duration = duration
    }

    constructor(context: Context) : super(context) {}
    constructor(context: Context, interpolator: Interpolator) : super(context, interpolator) {}
    constructor(context: Context, interpolator: Interpolator, flywheel: Boolean) : super(context, interpolator, flywheel) {}

    /**
     * The caller's duration is dropped, so every animated page change takes the same time.
     */
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, this.duration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, duration)
    }
}
