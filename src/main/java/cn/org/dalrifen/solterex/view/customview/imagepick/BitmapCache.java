package cn.org.dalrifen.solterex.view.customview.imagepick;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Thumbnail loader of the image grid (ImageGridAdapter): decodes an image's thumbnail file, or the
 * image itself scaled down when there is no thumbnail, off the main thread, keeps the bitmaps in
 * memory by source path, and hands each one to the caller's ImageCallback on the main thread with
 * the source path as params[0].
 */
public class BitmapCache {

    /** Longest side, in pixels, a source image is scaled down to when no thumbnail file exists. */
    private static final int THUMB_SIZE = 256;

    private final HashMap<String, SoftReference<Bitmap>> cache = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public interface ImageCallback {
        void onImageLoaded(ImageView imageView, Bitmap bitmap, Object... params);
    }

    /**
     * Shows the bitmap of sourcePath in imageView through callback: at once from the memory cache,
     * else after decoding thumbPath (or sourcePath) in the background. Does nothing when both paths
     * are empty.
     */
    public void displayBmp(final ImageView imageView, final String thumbPath, final String sourcePath,
                           final ImageCallback callback) {
        if (TextUtils.isEmpty(thumbPath) && TextUtils.isEmpty(sourcePath)) {
            return;
        }
        final String key = TextUtils.isEmpty(sourcePath) ? thumbPath : sourcePath;
        Bitmap cached = get(key);
        if (cached != null) {
            if (callback != null) {
                callback.onImageLoaded(imageView, cached, sourcePath);
            }
            return;
        }
        // Clears what a recycled cell still shows until its own bitmap arrives.
        imageView.setImageBitmap(null);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                if (!TextUtils.isEmpty(thumbPath) && new File(thumbPath).exists()) {
                    bitmap = BitmapFactory.decodeFile(thumbPath);
                }
                if (bitmap == null && !TextUtils.isEmpty(sourcePath)) {
                    bitmap = decodeScaled(sourcePath);
                }
                if (bitmap != null) {
                    put(key, bitmap);
                }
                final Bitmap result = bitmap;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onImageLoaded(imageView, result, sourcePath);
                        }
                    }
                });
            }
        });
    }

    private synchronized Bitmap get(String key) {
        SoftReference<Bitmap> ref = cache.get(key);
        return ref == null ? null : ref.get();
    }

    private synchronized void put(String key, Bitmap bitmap) {
        cache.put(key, new SoftReference<>(bitmap));
    }

    /** Decodes path with the power-of-two sample size that brings its longest side near THUMB_SIZE. */
    private static Bitmap decodeScaled(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        if (longest <= 0) {
            return null;
        }
        int sample = 1;
        while (longest / (sample * 2) >= THUMB_SIZE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
