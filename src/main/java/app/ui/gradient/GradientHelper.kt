/*
 * Gives a view a GradientShapeDrawable background built from its XML attributes. It keeps the
 * gradient colors in step with the view's drawable state. initialize must run first, and every
 * other method does nothing while state is null. Without start and end colors, applyGradientState
 * leaves the drawable's colors alone.
 */
package app.ui.gradient

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import app.color.setBackgroundKeepPadding

class GradientHelper() {
    var state: GradientState? = null
        private set

    fun initialize(view: View, context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        state = GradientShapeDrawable.Factory.fromAttributes(context, attrs, defStyleAttr)
        state?.let {
            // Set as the background while keeping the view's padding.
            view.setBackgroundKeepPadding(it.drawable)
            applyGradientState(view)
        }
    }

    /**
     * Call after the view's drawable state changes so the gradient picks the colors for the new
     * state.
     */
    fun refresh(view: View) {
        applyGradientState(view)
    }

    /**
     * Resolves each color list against the view's current state, falling back to its default; a
     * center color makes three stops instead of two.
     */
    fun applyGradientState(view: View) {
        val currentState = state ?: return
        val startColorList = currentState.startColor ?: return
        val endColorList = currentState.endColor ?: return

        val drawableState = view.drawableState

        val startColor = startColorList.getColorForState(drawableState, startColorList.defaultColor)
        val endColor = endColorList.getColorForState(drawableState, endColorList.defaultColor)

        val centerColorList = currentState.centerColor
        if (centerColorList != null) {
            val centerColor = centerColorList.getColorForState(drawableState, centerColorList.defaultColor)
            applyGradientColors(view, intArrayOf(startColor, centerColor, endColor), currentState.orientation)
        } else {
            applyGradientColors(view, intArrayOf(startColor, endColor), currentState.orientation)
        }
    }

    fun setSolidColor(colors: ColorStateList) {
        state?.drawable?.setSolidColor(colors)
    }

    fun applyGradientColors(view: View, colors: IntArray, orientation: GradientDrawable.Orientation) {
        state?.drawable?.setGradientColors(colors, orientation)
        view.invalidate()
    }

    fun setCornerRadius(radius: Float) {
        state?.drawable?.cornerRadius = radius
        // A radius set here replaces the automatic one, as a radius attribute does.
        state?.drawable?.setAutoCornerRadius(false)
    }

    /**
     * GradientDrawable takes an x and y radius per corner, in the order top-left, top-right,
     * bottom-right, bottom-left.
     */
    fun setCornerRadii(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        state?.drawable?.cornerRadii =
            floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        state?.drawable?.setAutoCornerRadius(false)
    }

    fun setStrokeColor(color: Int) {
        state?.drawable?.setStrokeColor(ColorStateList.valueOf(color))
    }

    /**
     * Also stores the width, so later setStrokeColor calls reuse it.
     */
    fun setStroke(width: Int, color: Int) {
        state?.drawable?.setStroke2(width, ColorStateList.valueOf(color))
    }
}
