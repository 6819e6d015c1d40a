package app.color;

import androidx.core.graphics.ColorUtils;


import ranges.RangeUtils;

import androidx.annotation.ColorInt;

/**
 * Color alpha-mix helpers.
 */
public final class ColorAlphaUtils {

    /**
     * Apply alpha (0..1) to an ARGB color int. NaN is treated as 0 and the value is clamped
     * to 0..1 before scaling to 0..255.
     */
    public static @ColorInt int withAlpha(@ColorInt int color, float alpha) {
        // NaN must be mapped before clamping, because comparisons with NaN fail and it could pass
        // through the clamp unchanged.
        float a = RangeUtils.coerceIn(Float.isNaN(alpha) ? 0f : alpha, 0f, 1f);
        // The clamp keeps the product in 0..255; for example 0.2 gives 51, and 1.5 gives 255.
        return ColorUtils.setAlphaComponent(color, Math.round(a * 255));
    }
}
