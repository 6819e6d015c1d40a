/*
 * Stand-in for SVGAPlayer (com.opensource.svgaplayer), which no registry serves. The parser reads
 * the file (asset or URL) but does not decode the SVGA format: the entity holds the raw bytes, and
 * SVGAImageView draws a plain placeholder while it "plays" (one loop per second, callbacks as the
 * player gives them).
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Reads an asset of the app; the answer comes on the main thread. */
    public void decodeFromAssets(final String name, final ParseCompletion callback) {
        // This reads on the caller's thread, whereas SVGAPlayer parses in the background.
        try (InputStream in = context.getAssets().open(name)) {
            final SVGAVideoEntity entity = new SVGAVideoEntity(name, readAll(in));
            mainHandler.post(() -> callback.onComplete(entity));
        } catch (IOException e) {
            mainHandler.post(callback::onError);
        }
    }

    /** Reads a URL on a background thread; the answer comes on the main thread. */
    public void decodeFromURL(final URL url, final ParseCompletion callback) {
        Thread thread = new Thread(() -> {
            try (InputStream in = url.openStream()) {
                // There is no parsing, so any bytes complete, even a file that is not SVGA, where
                // SVGAPlayer's parser calls onError.
                final SVGAVideoEntity entity = new SVGAVideoEntity(url.toString(), readAll(in));
                mainHandler.post(() -> callback.onComplete(entity));
            } catch (IOException | RuntimeException e) {
                mainHandler.post(callback::onError);
            }
        }, "SVGAParser");
        thread.setDaemon(true);
        thread.start();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
