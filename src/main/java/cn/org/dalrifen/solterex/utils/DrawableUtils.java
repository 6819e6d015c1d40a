/*
 * Maps a numeric type code to a resource drawable and tints a given drawable with a color,
 * returning null when either cannot produce one.
 */
package cn.org.dalrifen.solterex.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import cn.org.dalrifen.solterex.R;

import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableUtils {

    @Nullable
    public static Drawable getTypeDrawable(Context context, int type) {
        // Only type 10 maps to a drawable; every other code returns null.
        switch (type) {
            case 10: {
                return context.getResources().getDrawable(R.mipmap.chatting_camera_btn);
            }
        }
        return null;
        
    }

    @Nullable
    public static Drawable tintDrawable(Drawable drawable, @ColorInt int color) {

        try {
            if (drawable != null) {
                // mutate gives this drawable its own state, so the tint does not spread to other
                // drawables loaded from the same resource.
                drawable = drawable.mutate();
                DrawableCompat.setTint(drawable, color);
                return drawable;
            }
        } catch (Exception e) {
            LogUtils.d(e);
        }
        // Null input and an exception during tinting both end here with null.
        return null;
    }

}
