/*
 * Stand-in for Umeng Share (com.umeng.socialize), which no registry serves (Umeng common and
 * analytics are served and used as they are). A share is checked and kept (ShareAction.getShares)
 * instead of being sent; the listener is answered as the share service answers: onStart, then
 * onError when the platform's app is not installed on the device, else onResult.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import java.io.File;

/** An image to share: a URL or path, a file or a bitmap. */
public class UMImage extends BaseMediaObject {
    private final Object source;

    public UMImage(Context context, String urlOrPath) {
        this.source = urlOrPath;
    }

    public UMImage(Context context, File file) {
        this.source = file;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.source = bitmap;
    }

    /** Whether there is something to share (the app passes null when it has no image). */
    boolean isEmpty() {
        return source == null || (source instanceof String && ((String) source).isEmpty());
    }

    @Override
    public String toString() {
        return "UMImage(" + (source instanceof Bitmap ? "bitmap " + ((Bitmap) source).getWidth() + "x"
                + ((Bitmap) source).getHeight() : source) + ")";
    }
}
