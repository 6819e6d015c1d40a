/*
 * Wraps the zoomable image view with a url loader that passes along a placeholder drawable id.
 */
package cn.org.dalrifen.solterex.view.customview.photoview;

import android.content.Context;
import android.util.AttributeSet;

import cn.org.dalrifen.solterex.utils.ImageLoaderKt;
import cn.org.dalrifen.solterex.view.customview.TouchImageView;

/**
 * Zoomable photo of the full-screen photo viewer (TouchImageView) that loads its picture from a
 * url, showing the placeholder drawable (if given) until it arrives.
 */
public class PhotoView extends TouchImageView {

    private int placeholderRes;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, int placeholderRes) {
        super(context);
        this.placeholderRes = placeholderRes;
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads path decoded at about width x height px.
     */
    public void loadImage(String path, int width, int height) {
        // placeholderRes stays 0 unless the two-argument constructor was used; it is handed to the
        // loader as is.
        ImageLoaderKt.loadLegacy(this, path, width, height, placeholderRes, 0);
    }
}
