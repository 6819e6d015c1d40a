/*
 * apply fetches the color or drawable from SkinManager by resId and entryName, and remove reloads
 * the app's own resource by resId through ContextCompat. Type names other than color, drawable or
 * mipmap leave the background untouched in both directions.
 */
package app.skin.attr;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.skin.SkinManager;

/**
 * The background: a color or a drawable.
 */
public class BackgroundAttr extends SkinAttr {
    @Override
    public void apply(View view) {
        if (isColor()) {
            view.setBackgroundColor(SkinManager.getInstance().getColor(resId, entryName));
        } else if (isDrawable()) {
            view.setBackground(SkinManager.getInstance().getDrawable(resId, entryName));
        }
    }

    @Override
    public void remove(View view) {
        if (isColor()) {
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), resId));
        } else if (isDrawable()) {
            view.setBackground(ContextCompat.getDrawable(view.getContext(), resId));
        }
    }
}
