/*
 * Serves grid thumbnails from one LRU cache. The key is the thumbnail path, or the source path
 * when there is no thumbnail. A hit calls back at once on the caller's thread. A miss blanks the
 * ImageView, decodes on a worker, caches any result under the same key and posts the callback to
 * the main looper. The callback receives the source path, never the key, and setting the bitmap on
 * the view is left to the callback.
 */
package cn.org.dalrifen.solterex.view.customview.imagepick;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import cn.org.dalrifen.solterex.utils.BitmapUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Thumbnail loader of the image grid: decodes off the main thread and keeps the bitmaps in an
 * in-memory cache. The callback runs on the main thread and gets the source path as params[0],
 * so ImageGridAdapter can drop a result whose cell has since been rebound to another image.
 */
public class BitmapCache {

    public interface ImageCallback {
        void onImageLoaded(ImageView imageView, Bitmap bitmap, Object... params);
    }

    // An eighth of the heap, counted in kilobytes.
    private final LruCache<String, Bitmap> cache =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    // Counted in KB to match the cap. For example, a 200x200 bitmap at 4 bytes a
                    // pixel is 160,000 bytes and counts as 156.
                    return value.getByteCount() / 1024;
                }
            };
    /**
     * At most two decodes run at once; further misses wait in the pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Shows the media store thumbnail when it decodes, else a sampled decode of the source image.
     * A cached bitmap is handed to the callback at once.
     */
    public void displayBmp(final ImageView imageView, final String thumbnailPath,
                           final String sourcePath, final ImageCallback callback) {
        final String key = !TextUtils.isEmpty(thumbnailPath) ? thumbnailPath : sourcePath;
        if (TextUtils.isEmpty(key)) {
            // With neither path there is nothing to load, and the callback is not called.
            return;
        }
        Bitmap cached = cache.get(key);
        if (cached != null) {
            if (callback != null) {
                callback.onImageLoaded(imageView, cached, sourcePath);
            }
            return;
        }
        // Clears the recycled cell's old picture while this one loads.
        imageView.setImageBitmap(null);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                if (!TextUtils.isEmpty(thumbnailPath)) {
                    // The thumbnail is tried first; if it is missing or fails to decode, the
                    // source image is decoded sampled.
                    bitmap = BitmapFactory.decodeFile(thumbnailPath);
                }
                if (bitmap == null && !TextUtils.isEmpty(sourcePath)) {
                    bitmap = BitmapUtils.decodeFileSampled(sourcePath);
                }
                // A failed decode is not cached, so a later call tries again; the callback still
                // runs, with a null bitmap.
                if (bitmap != null) {
                    cache.put(key, bitmap);
                }
                final Bitmap result = bitmap;
                // The callback touches views, so it is sent back to the main thread.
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
}
