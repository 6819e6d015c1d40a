/*
 * Routes a RelativeLayout's background color, corner radii and stroke to a GradientHelper that
 * init creates and that each drawable-state change refreshes.
 */
package cn.org.dalrifen.solterex.view.customview.round

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import app.ui.gradient.GradientHelper

/**
 * 圆角RelativeLayout
 */

class RoundRelativeLayout(context: Context, attributeSet: AttributeSet? = null) : RelativeLayout(context, attributeSet) {

    // Still null while the super constructor runs; assigned only after initialization
    @JvmField
    var roundHelper: GradientHelper? = null

    init {
        val helper = GradientHelper()
        // The view, its context and its attribute set go to the helper with 0 as the default
        // style; only then is the helper published to the field.
        helper.initialize(this, context, attributeSet, 0)
        roundHelper = helper
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Runs after super so the helper works from the state the platform has just updated; the
        // safe call covers calls that arrive before init.
        roundHelper?.refresh(this)
    }

    override fun setBackgroundColor(@ColorInt color: Int) {
        // The color is wrapped in a single-color ColorStateList for the helper; if the field is
        // null, RelativeLayout paints the plain color itself.
        if (roundHelper != null) {
            roundHelper!!.setSolidColor(ColorStateList.valueOf(color))
        } else {
            super.setBackgroundColor(color)
        }
    }

    fun setCornerRadii(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        roundHelper?.setCornerRadii(topLeft, topRight, bottomRight, bottomLeft)
    }

    fun setRadius(radius: Float) {
        roundHelper?.setCornerRadius(radius)
    }

    fun setSize(strokeWidth: Int, dashWidth: Int) {
        roundHelper?.setStroke(strokeWidth, dashWidth)
    }

    /**
     * Passes the color int straight through, with no ColorStateList wrapping, unlike
     * setBackgroundColor.
     */
    fun setStrokeColor(strokeColor: Int) {
        roundHelper?.setStrokeColor(strokeColor)
    }

}
