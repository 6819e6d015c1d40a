/*
 * Names crop output files inside a "crop" folder of the cache directory; only the folder is
 * created here, never the file.
 */
package app.gallery;

import android.content.Context;

import java.io.File;

/**
 * Temporary files of the image picker (the cropped image), kept in the app's cache directory.
 */
public final class TempFileUtils {

    private TempFileUtils() {
    }

    /**
     * A new, not yet written JPEG file for one crop result, named by the current time; the
     * external cache directory is used when present, else the internal one.
     */
    public static File createOutputFile(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        File cropDir = new File(dir, "crop");
        if (!cropDir.exists()) {
            // Also creates any missing parent directories, so a fresh cache directory works.
            cropDir.mkdirs();
        }
        return new File(cropDir, "crop_" + System.currentTimeMillis() + ".jpg");
    }
}
