/*
 * Describes a view as a guide target in window coordinates, with its area trimmed on the right by
 * dp2px(8).
 */
package ui.target

import showcase.GuideTarget
import android.graphics.Point
import android.graphics.RectF
import android.view.View
import cn.org.dalrifen.solterex.utils.ViewUtil

class ViewTarget(val view: View) : GuideTarget {
    override fun shape(): Int = 0

    override fun center() : Point{
        val arr = IntArray(2)
        view.getLocationInWindow(arr)
        // The x center is the center of the trimmed width. For a view at (40,100) sized 200x50,
        // with dp2px(8) giving 24, (200-24)/2 = 88, so the center is (128,125).
        val tarX = arr[0] + (targetView().width-ViewUtil.dp2px(8))/2
        val tarY =  arr[1]+targetView().height/2

        return Point(tarX,tarY)
    }

    override fun padding(): Int = 0

    override fun targetView() : View = view

    override fun getBounds(): RectF {
        val arr = IntArray(2)
        view.getLocationInWindow(arr)

        // The same example gives bounds (40,100,216,150).
        return RectF(
            arr[0].toFloat(),arr[1].toFloat(),
            arr[0]+targetView().width.toFloat() -ViewUtil.dp2px(8),arr[1]+targetView().height.toFloat()
        )
    }
}
