/*
 * apply replaces the ImageView's drawable with the skin's, looked up by resId and entryName, and
 * remove reloads the app's own by resId. Color attributes and views that are not ImageViews are
 * skipped.
 */
package app.skin.attr;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.skin.SkinManager;

/**
 * The image of an ImageView.
 */
public class SrcAttr extends SkinAttr {
    @Override
    public void apply(View view) {
        if (view instanceof ImageView && isDrawable()) {
            ((ImageView) view).setImageDrawable(SkinManager.getInstance().getDrawable(resId, entryName));
        }
    }

    @Override
    public void remove(View view) {
        if (view instanceof ImageView && isDrawable()) {
            ((ImageView) view).setImageDrawable(ContextCompat.getDrawable(view.getContext(), resId));
        }
    }
}
