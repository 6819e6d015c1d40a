/*
 * Both directions use a color state list, so a selector color keeps its per-state colors. Only
 * TextViews whose attribute is color-typed are changed.
 */
package app.skin.attr;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.skin.SkinManager;

/**
 * The text color (a color or a color state list) of a TextView.
 */
public class TextColorAttr extends SkinAttr {
    @Override
    public void apply(View view) {
        if (view instanceof TextView && isColor()) {
            ((TextView) view).setTextColor(SkinManager.getInstance().getColorStateList(resId, entryName));
        }
    }

    @Override
    public void remove(View view) {
        if (view instanceof TextView && isColor()) {
            ((TextView) view).setTextColor(ContextCompat.getColorStateList(view.getContext(), resId));
        }
    }
}
