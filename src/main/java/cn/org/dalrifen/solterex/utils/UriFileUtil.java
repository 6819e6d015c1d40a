/*
 * Turns a picked Uri into a path that can be opened as a file. getFilePath tries three sources in
 * order: the Uri's own path for the file scheme, the DATA column queried through the content
 * resolver, and last copyToCache, which streams the content into a new file in the app's cache
 * dir. A failed query is logged and falls through to the copy. A failed copy gives null.
 */
package cn.org.dalrifen.solterex.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Finds a file path for a picked content Uri: the path of a file Uri, the media store's path of a
 * content Uri, or else a copy of the content in the app cache. Null when none can be had.
 */
public class UriFileUtil {
    private final Context context;

    private UriFileUtil(Context context) {
        this.context = context;
    }

    public static UriFileUtil create(Context context) {
        return new UriFileUtil(context);
    }

    public String getFilePath(Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri's path is returned without checking that it exists or can be read.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                // A path that is null or cannot be read also falls through to the copy, so the
                // caller never gets a path from here that it can't open.
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // This also catches getColumnIndexOrThrow's IllegalArgumentException when the provider
            // has no DATA column.
            LogUtils.e(e);
        }
        return copyToCache(uri);
    }

    private String copyToCache(Uri uri) {
        // The millisecond time stamp gives each copy its own name, so two picks made in different
        // milliseconds never overwrite each other.
        File out = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            LogUtils.e(e);
            return null;
        }
    }
}
