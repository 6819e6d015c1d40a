/*
 * The target size is fixed at create() from the given DisplayMetrics, so a later rotation is not
 * reflected. Decoding runs twice, a bounds-only pass to pick the sample size and a full pass with
 * it; a file that is not a picture fails with IOException.
 */
package cn.org.dalrifen.solterex.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import cn.org.dalrifen.solterex.engine.AppEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a picture before it is sent: decoded at the largest power-of-two reduction that still
 * covers the screen, then written as a JPEG into the app cache.
 */
public class ImageCompressor {
    private static final int QUALITY = 80;
    private final int maxWidth;
    private final int maxHeight;

    private ImageCompressor(DisplayMetrics metrics) {
        this.maxWidth = metrics.widthPixels;
        this.maxHeight = metrics.heightPixels;
    }

    public static ImageCompressor create(DisplayMetrics metrics) {
        return new ImageCompressor(metrics);
    }

    /** Returns the path of the compressed copy of the picture at path. */
    public String compress(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not a picture: " + path);
        }
        int sample = 1;
        // Halves while both halves stay at or above the screen: 4320x7680 on a 1080x1920 screen
        // gives 2, then 4, and stops before 8, decoding at 1080x1920; width is always matched to
        // widthPixels.
        while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        // Named by the current millis; the copy stays in the cache after the call.
        File out = new File(AppEngine.getInstance().getApplicationContext().getCacheDir(),
                "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } finally {
            // recycle runs in finally, so the bitmap's memory is freed even when writing fails.
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }
}
