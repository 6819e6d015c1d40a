/*
 * Describes a view as a showcase target. Its bounds and pointer point are in window coordinates
 * from getLocationInWindow, with the view's width cut by 8dp, and both arrow offsets are fixed at
 * zero.
 */
package cn.org.dalrifen.solterex.view.customtargetview

import android.graphics.Point
import android.graphics.RectF
import android.view.View

import cc.norrozo.showcaselib.ITargetView

import cn.org.dalrifen.solterex.utils.UIUtil

class SearchTargetView(val view: View) : ITargetView {
    override fun getArrowHorizontalOffset() = 0

    //以targetView左上角做坐标系
    override fun getBounds(): RectF {
        val location = intArrayOf(0, 0)
        view.getLocationInWindow(location)
        val x = location[0]
        val y = location[1]
        // targetView comes from getTargetView, which returns view, so position and size share one
        // view. For example, at x = 100 with width 300 and 8dp = 24px, the right edge is 376.
        return RectF(x.toFloat(), y.toFloat(), x + targetView.width - UIUtil.dip2px(8).toFloat(),
                y + targetView.height.toFloat())
    }

    override fun getArrowVerticalOffset() = 0

    //中心点（宽度扣除 8dp）
    override fun getPoint(): Point {
        val location = intArrayOf(0, 0)
        view.getLocationInWindow(location)
        val x = location[0]
        val y = location[1]
        return Point(x + (targetView.width - UIUtil.dip2px(8)) / 2, y + targetView.height / 2)
    }

    override fun getTargetView(): View {
        return view
    }
}
