/*
 * Applies a tint colour to drawables through DrawableCompat.
 */
package app.graphics

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Tints drawables in place.
 */
object TintUtils {
    /** Tints the drawable (itself, not a copy) with the color; a null drawable is ignored. */
    @JvmStatic
    fun tint(drawable: Drawable?, color: Int) {
        // Drawables loaded from one resource share state, so every unmutated copy shows this tint
        // too.
        if (drawable != null) DrawableCompat.setTint(drawable, color)
    }
}
