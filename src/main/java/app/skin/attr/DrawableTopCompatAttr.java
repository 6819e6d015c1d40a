/*
 * apply takes the skin drawable from SkinManager and remove reloads the app's own through
 * ContextCompat, both through setTop; views that are not TextViews and non-drawable types are
 * ignored.
 */
package app.skin.attr;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.skin.SkinManager;

/**
 * The top compound drawable of a TextView (drawableTopCompat); the other sides are kept.
 */
public class DrawableTopCompatAttr extends SkinAttr {
    @Override
    public void apply(View view) {
        if (view instanceof TextView && isDrawable()) {
            setTop((TextView) view, SkinManager.getInstance().getDrawable(resId, entryName));
        }
    }

    @Override
    public void remove(View view) {
        if (view instanceof TextView && isDrawable()) {
            setTop((TextView) view, ContextCompat.getDrawable(view.getContext(), resId));
        }
    }

    private static void setTop(TextView view, Drawable top) {
        // The relative array is ordered start, top, end, bottom, so passing indexes 0, 2 and 3
        // back unchanged replaces only the top while keeping start and end correct in
        // right-to-left layouts. Bounds are reset from each drawable's intrinsic size.
        Drawable[] drawables = view.getCompoundDrawablesRelative();
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], top, drawables[2], drawables[3]);
    }
}
