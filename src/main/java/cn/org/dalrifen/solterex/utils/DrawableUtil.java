/*
 * Supplies drawables for content labels and tints drawables in place. generateViewLabelDrawable
 * returns the course-view icon only for label type 10, and null for any other type. tintDrawable
 * mutates the drawable first, so the tint does not spread to other drawables that share its state.
 * It returns null when given null or when tinting throws.
 */
package cn.org.dalrifen.solterex.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import cn.org.dalrifen.solterex.R;

public class DrawableUtil {

    @Nullable
    public static Drawable generateViewLabelDrawable(Context context, int labelType) {
        Drawable drawable;
        if (labelType == 10) {
            drawable = context.getResources().getDrawable(R.drawable.icon_course_view);
        } else {
            drawable = null;
        }
        return drawable;
    }

    @Nullable
    public static Drawable tintDrawable(@Nullable Drawable drawable, @ColorInt int tintColor) {
        if (drawable == null) {
            return null;
        }
        try {
            Drawable wrapedDrawable = drawable.mutate();
            DrawableCompat.setTint(wrapedDrawable, tintColor);
            return wrapedDrawable;
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return null;
    }
}
