/*
 * Draws a guide onto an overlay canvas. It outlines a target view with a white rounded stroke,
 * erases the area inside so the view shows through, and then draws an inflated guide layout below
 * it. The companion holds whether the guide has been shown, read once from SharedPreferencesCache
 * when the class loads.
 */
package cn.org.dalrifen.solterex.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache
import cn.org.dalrifen.solterex.expansion.dp

class AskShape {
    companion object {
        private var guideShowed = SharedPreferencesCache.getBooleanConfigKey(
            "yimiAiAskGuide",
            false
        )
        /**
         * The setter changes only the in-memory value; nothing here writes it back to
         * SharedPreferencesCache.
         */
        var isShowed: Boolean
            get() = guideShowed
            set(value) {
                guideShowed = value;
            }

        var attentionGuideState = 0
    }

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        setColor(Color.WHITE)
        style = Paint.Style.STROKE
    }

    val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        setXfermode(PorterDuffXfermode(PorterDuff.Mode.CLEAR))
    }

    private val locationInWindow = IntArray(2)

    private val bounds = RectF()

    private var guideView: View? = null
    fun draw(view: View?, canvas: Canvas, w: Int, h: Int, guideTop: Int?): Unit {
        if (view == null) {
            return
        }

        // The bounds are in window coordinates, so they line up only with a canvas whose origin is
        // the window origin.
        view.getLocationInWindow(locationInWindow)
        // guideTop replaces only the top edge, and the bottom is still that top plus view.height.
        // For a 200x80 view at (20, 300) with guideTop 500, the bounds are (20, 500, 220, 580).
        if (guideTop != null) {
            locationInWindow[1] = guideTop
        }
        bounds.set(
            locationInWindow[0].toFloat(), locationInWindow[1].toFloat(),
            (locationInWindow[0] + view.width).toFloat(), (locationInWindow[1] + view.height).toFloat()
        );
        canvas.drawRoundRect(bounds, 8.dp.toFloat(), 8.dp.toFloat(), strokePaint)
        // Clearing after stroking also erases the inner half of the stroke, so only its outer half
        // stays visible around the hole.
        canvas.drawRoundRect(bounds, 8.dp.toFloat(), 8.dp.toFloat(), clearPaint)
        // The guide layout is drawn below the highlighted view
        canvas.translate(0f, bounds.bottom + 40.dp.toFloat())
        // The layout is inflated, measured and laid out only on the first call; later calls reuse
        // that size even if w or h change.
        if (guideView == null) {
            guideView = LayoutInflater.from(view.context).inflate(R.layout.guide_yimi_ask_ai, null)
            guideView!!.measure(
                View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST)
            )
            guideView!!.layout(0,0,guideView!!.measuredWidth, guideView!!.measuredHeight)
        }
        // The translation is never undone, so anything the caller draws on this canvas afterwards
        // is shifted as well.
        guideView?.draw(canvas)
    }
}
