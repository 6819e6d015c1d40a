/*
 * Extends GradientDrawable to remember its stroke width and color. It can also round its corners
 * to half its shorter side whenever its bounds change. The Factory reads a view's styleable
 * attributes into a configured drawable. It also returns the gradient color lists, which
 * GradientHelper resolves per view state. onStateChange re-resolves the stored stroke color list
 * for each new state.
 */
package app.ui.gradient

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.GradientDrawable.Orientation
import android.util.AttributeSet
import app.color.dpToPx
import ext.dpToPxInt
import cn.org.dalrifen.solterex.R

class GradientShapeDrawable : GradientDrawable() {
    private var solidColor: ColorStateList? = null
    private var strokeColor: ColorStateList? = null
    var strokeWidth: Int = 0
        private set
    private var autoCornerRadius: Boolean = true

    companion object Factory {
        fun fromAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int): GradientState {
            val drawable = GradientShapeDrawable()
            // Without attributes the drawable stays plain and no colors are returned, so
            // GradientHelper applies no gradient.
            if (attrs == null) {
                return GradientState(
                    drawable = drawable,
                    startColor = null,
                    centerColor = null,
                    endColor = null,
                    orientation = Orientation.LEFT_RIGHT
                )
            }

            val typedArray: TypedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.FR,
                defStyleAttr,
                0
            )

            val solidColor = typedArray.getColorStateList(0)
            val strokeColor = typedArray.getColorStateList(1)
            // Width is read in dp and converted to pixels when the stroke is applied below.
            val strokeWidth = typedArray.getFloat(2, 0f)
            val autoCornerRadius = typedArray.getBoolean(7, false)
            val cornerRadius = typedArray.getInt(8, 0)
            val cornerRadiusTopStart = typedArray.getInt(11, 0)
            val cornerRadiusTopEnd = typedArray.getInt(12, 0)
            val cornerRadiusBottomStart = typedArray.getInt(9, 0)
            val cornerRadiusBottomEnd = typedArray.getInt(10, 0)
            val startColor = typedArray.getColorStateList(6)
            val centerColor = typedArray.getColorStateList(3)
            val endColor = typedArray.getColorStateList(4)
            val gradientType = typedArray.getInt(5, 0)

            typedArray.recycle()

            // Only values 1 to 3 pick another direction; 0 and any other value give left to right.
            val orientation = when (gradientType) {
                1 -> Orientation.TOP_BOTTOM
                2 -> Orientation.TL_BR
                3 -> Orientation.BL_TR
                else -> Orientation.LEFT_RIGHT
            }

            // The solid color is only used when no gradient is given
            if ((startColor == null || endColor == null) && solidColor != null) {
                drawable.setSolidColor(solidColor)
            }

            strokeColor?.let { drawable.setStroke2(strokeWidth.dpToPx().toInt(), it) }

            // Any nonzero corner overrides the single radius and turns off auto rounding; e.g.
            // only top start 8 rounds just the top-left corner by 8 dp in pixels.
            if (cornerRadiusTopStart > 0 || cornerRadiusTopEnd > 0 ||
                cornerRadiusBottomStart > 0 || cornerRadiusBottomEnd > 0
            ) {
                drawable.cornerRadii = floatArrayOf(
                    cornerRadiusTopStart.dpToPxInt().toFloat(),
                    cornerRadiusTopStart.dpToPxInt().toFloat(),
                    cornerRadiusTopEnd.dpToPxInt().toFloat(),
                    cornerRadiusTopEnd.dpToPxInt().toFloat(),
                    cornerRadiusBottomEnd.dpToPxInt().toFloat(),
                    cornerRadiusBottomEnd.dpToPxInt().toFloat(),
                    cornerRadiusBottomStart.dpToPxInt().toFloat(),
                    cornerRadiusBottomStart.dpToPxInt().toFloat()
                )
                drawable.setAutoCornerRadius(false)
            } else {
                drawable.cornerRadius = cornerRadius.dpToPxInt().toFloat()
                // Auto rounding applies only when no fixed radius is set and the attribute asks
                // for it; a radius of 4 gives a fixed 4 dp.
                drawable.setAutoCornerRadius(cornerRadius <= 0 && autoCornerRadius)
            }

            return GradientState(
                drawable = drawable,
                startColor = startColor,
                centerColor = centerColor,
                endColor = endColor,
                orientation = orientation
            )
        }
    }

    /**
     * Reports stateful when a stored color list has states, so the drawable receives state
     * changes.
     */
    override fun isStateful(): Boolean {
        return (solidColor?.isStateful ?: false) ||
                (strokeColor?.isStateful ?: false) ||
                super.isStateful()
    }

    fun setAutoCornerRadius(enabled: Boolean) {
        autoCornerRadius = enabled
    }

    fun setSolidColor(colors: ColorStateList) {
        super.setColor(colors)
    }

    fun setGradientColors(colors: IntArray, gradientOrientation: Orientation = Orientation.LEFT_RIGHT) {
        // Orientation is set before the colors so both take effect together.
        orientation = gradientOrientation
        super.setColors(colors)
    }

    fun setStroke2(width: Int, colors: ColorStateList) {
        strokeWidth = width
        strokeColor = colors
        super.setStroke(width, colors)
    }

    /**
     * Keeps the current width and changes only the color.
     */
    fun setStrokeColor(colors: ColorStateList) {
        setStroke2(strokeWidth, colors)
    }

    /**
     * Auto rounding uses half the shorter side, e.g. bounds 200 by 60 give a radius of 30.
     */
    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        if (autoCornerRadius) {
            // 当尺寸改变时更新圆角半径
            setCornerRadius((bounds.width().coerceAtMost(bounds.height()) / 2).toFloat())
        }
    }

    /**
     * Each stored list is resolved for the new state with transparent as fallback; returning true
     * asks for a redraw.
     */
    override fun onStateChange(state: IntArray): Boolean {
        var isStateful = super.onStateChange(state)

        solidColor?.let {
            super.setColor(it.getColorForState(state, Color.TRANSPARENT))
            isStateful = true
        }

        strokeColor?.let {
            val strokeColor = it.getColorForState(state, Color.TRANSPARENT)
            super.setStroke(strokeWidth, strokeColor)
            isStateful = true
        }

        return isStateful
    }
}
