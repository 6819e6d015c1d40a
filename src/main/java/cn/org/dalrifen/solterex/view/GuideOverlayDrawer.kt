/*
 * Draws an inflated guide layout onto a given canvas, placed relative to a target view's position
 * in the window; AskGuideView calls it from onDraw with its offscreen canvas and size.
 */
package cn.org.dalrifen.solterex.view

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import cn.org.dalrifen.solterex.R
import app.color.dpToPx
import ext.dpToPx
import ext.dpToPxInt

class GuideOverlayDrawer {
    var guideView: View? = null



    fun drawGuide(view: View?, canvas: Canvas, width: Int, height: Int) {
        // The guide is inflated, measured and laid out only on the first draw that has a target.
        // Every draw places it above the target and restores the canvas afterwards.
        if (guideView == null) {
            if(view == null){
                return
            }
                guideView =
                    LayoutInflater.from(view.context).inflate(R.layout.cap_selction_guide_base, null)

                // The guide takes the full width passed in and a fixed height of 174dp.
                val measureSizeW = View.MeasureSpec.makeMeasureSpec(
                    width,
                    View.MeasureSpec.EXACTLY
                )
                val measureSizeH = View.MeasureSpec.makeMeasureSpec(
                    dpToPxInt(174),
                    View.MeasureSpec.EXACTLY
                )
                guideView!!.measure(measureSizeW, measureSizeH)
                guideView!!.layout(
                    0,
                    0,
                    guideView!!.getMeasuredWidth(),
                    guideView!!.getMeasuredHeight()
                )

        }
        val saveCount = canvas.save()
        // With no target but an existing guide, the guide is drawn at the top of the canvas.
        if (view != null) {
            val position = IntArray(2)
            view.getLocationInWindow(position)
            // The guide's top is placed 126dp above the target: a target at y=800 with density 3
            // gives 800 − 378 = 422px.
            canvas.translate(0F,position[1] - dpToPx(2 * 63F))
        }
        guideView?.draw(canvas)
        canvas.restoreToCount(saveCount)
    }
}
