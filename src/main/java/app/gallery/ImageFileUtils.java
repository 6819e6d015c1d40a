/*
 * Static helpers for the image picker that return null or 0 instead of throwing, logging any error
 * through LogUtils. resolvePath turns a picked uri into a filesystem path, which is the kind of
 * path readRotationDegree takes.
 */
package app.gallery;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.exifinterface.media.ExifInterface;

import cn.org.dalrifen.solterex.utils.IoUtils;
import cn.org.dalrifen.solterex.utils.LogUtils;

import java.io.Closeable;
import java.io.IOException;

/**
 * File helpers of the image picker: closing streams, the file path behind a uri and the EXIF
 * rotation of a local image.
 */
public final class ImageFileUtils {

    private ImageFileUtils() {
    }

    /** Closes the stream; null is ignored and a failure to close is only logged. */
    public static void closeQuietly(@Nullable Closeable closeable) {
        IoUtils.closeQuietly(closeable);
    }

    /**
     * The local file path of the uri: the path of a file uri, the data column of a content uri,
     * or null when neither gives one.
     */
    @Nullable
    public static String resolvePath(Context context, ContentResolver resolver, @Nullable Uri uri) {
        if (uri == null) {
            return null;
        }
        // A uri without a scheme is a bare path (as Uri.parse gives for "/sdcard/a.jpg"), so its
        // path is returned as is.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        // Any other scheme, such as http, has no local file behind it.
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        // The passed resolver wins; context is read only when resolver is null, so context may be
        // null whenever a resolver is given.
        ContentResolver cr = resolver != null ? resolver : context.getContentResolver();
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = null;
        try {
            cursor = cr.query(uri, projection, null, null, null);
            // Only the first row is read. An empty cursor, a provider without the DATA column
            // (index -1) or a null value in that column all end in null.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            // A provider may throw here, for example without read permission; the error is logged
            // and null is returned.
            LogUtils.logError(e);
        } finally {
            // Runs on the early return inside try as well, so the cursor is closed on every path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /** Clockwise rotation in degrees (0, 90, 180 or 270) stored in the image's EXIF data; 0 when unknown. */
    public static int readRotationDegree(@Nullable String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        try {
            ExifInterface exif = new ExifInterface(path);
            // Mirrored orientations (flips, transpose, transverse) and a missing tag all fall to
            // default and give 0.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // A missing or unreadable file is logged and treated as unrotated.
            LogUtils.logError(e);
            return 0;
        }
    }
}
