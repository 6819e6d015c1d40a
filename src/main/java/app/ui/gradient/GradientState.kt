/*
 * Holds a built drawable with the unresolved gradient color lists and the direction that
 * GradientHelper resolves against view state.
 */
package app.ui.gradient

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable

class GradientState internal constructor(
    val drawable: GradientShapeDrawable,
    val startColor: ColorStateList?,
    val centerColor: ColorStateList?,
    val endColor: ColorStateList?,
    val orientation: GradientDrawable.Orientation
)
