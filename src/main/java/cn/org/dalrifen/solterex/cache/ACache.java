/*
 * get hands out one instance per cache directory. put writes the expiry line and the value into
 * the key's file. getAsString reads it back, checks the expiry and deletes bad or stale files.
 * Object values go through Gson on put and getAsObject. Every file operation is synchronized on
 * the instance, so callers sharing a cache name share that lock.
 */
package cn.org.dalrifen.solterex.cache;

import android.content.Context;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.utils.LogUtils;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A small disk cache: one directory per cache name under the app's cache directory, one file per
 * key. Each file holds the expiry time (epoch millis, or -1 for none) on its first line and the
 * value text after it; objects are stored as JSON. An expired entry reads as absent and is
 * deleted.
 */
public class ACache {
    /** Entries kept without expiry. */
    public static final int TIME_FOREVER = -1;

    /**
     * Keyed by absolute directory path, so one directory always maps to one instance; the static
     * synchronized get guards it.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();
    private static final Gson GSON = new Gson();

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        // A failed mkdirs is only logged; later writes then fail and are logged too.
        if (!dir.exists() && !dir.mkdirs()) {
            LogUtils.log("ACache", "can not create " + dir);
        }
    }

    /** The cache named cacheName of the application. */
    public static ACache get(String cacheName) {
        return get(DSApplication.appContext, cacheName);
    }

    public static synchronized ACache get(Context context, String cacheName) {
        File dir = new File(context.getCacheDir(), cacheName);
        String path = dir.getAbsolutePath();
        ACache cache = INSTANCES.get(path);
        if (cache == null) {
            cache = new ACache(dir);
            INSTANCES.put(path, cache);
        }
        return cache;
    }

    /**
     * Example: key a/b becomes the hash of a/b, then _a_b. The hash prefix keeps keys such as a/b
     * and a?b, which sanitize alike, in different files.
     */
    private File file(String key) {
        // keys may hold characters that are not allowed in file names
        return new File(dir, String.valueOf(key.hashCode()) + "_" + key.replaceAll("[^A-Za-z0-9_.-]", "_"));
    }

    /** Stores the text without expiry. */
    public void put(String key, String value) {
        put(key, value, TIME_FOREVER);
    }

    /** Stores the text for saveTimeSeconds (or without expiry when it is 0 or less). */
    public synchronized void put(String key, String value, int saveTimeSeconds) {
        // A null value removes the entry instead of storing text.
        if (value == null) {
            remove(key);
            return;
        }
        // Example: 60 seconds at time T gives T + 60000. Multiplying by 1000L keeps the product in
        // long, so large second counts do not overflow int.
        long expiry = saveTimeSeconds > 0 ? System.currentTimeMillis() + saveTimeSeconds * 1000L : -1L;
        // The expiry line comes first; the value follows the first newline and may itself contain
        // newlines.
        byte[] bytes = (expiry + "\n" + value).getBytes(StandardCharsets.UTF_8);
        try (OutputStream out = new FileOutputStream(file(key))) {
            out.write(bytes);
        } catch (IOException e) {
            LogUtils.e(e);
        }
    }

    /** Stores the object as JSON for saveTimeSeconds (or without expiry when it is 0 or less). */
    public void put(String key, Object value, int saveTimeSeconds) {
        // Strings are stored as they are, not as quoted JSON, so getAsString returns them
        // unchanged.
        put(key, value == null ? null : (value instanceof String ? (String) value : GSON.toJson(value)), saveTimeSeconds);
    }

    public void put(String key, Object value) {
        put(key, value, TIME_FOREVER);
    }

    /** The stored text, or null when there is none or it has expired. */
    public synchronized String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        String content;
        try (InputStream in = new FileInputStream(file)) {
            // Sized from the file length and filled in a loop, because read may return fewer bytes
            // than asked.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
            content = new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtils.e(e);
            return null;
        }
        // A file without the expiry line is treated as corrupt and deleted.
        int newline = content.indexOf('\n');
        if (newline < 0) {
            file.delete();
            return null;
        }
        try {
            long expiry = Long.parseLong(content.substring(0, newline));
            // Only a positive expiry can lapse; -1 and 0 never expire.
            if (expiry > 0 && System.currentTimeMillis() > expiry) {
                file.delete();
                return null;
            }
        } catch (NumberFormatException e) {
            file.delete();
            return null;
        }
        return content.substring(newline + 1);
    }

    /** The stored JSON read as the given class, or null. */
    public <T> T getAsObject(String key, Class<T> type) {
        String json = getAsString(key);
        if (json == null) return null;
        try {
            // Malformed JSON, or JSON that does not fit the type, yields null rather than an
            // exception.
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Whether an unexpired entry exists for the key. */
    public boolean hasCache(String key) {
        // Goes through getAsString, so checking an expired key also deletes its file.
        return getAsString(key) != null;
    }

    public synchronized boolean remove(String key) {
        // False when no file existed for the key.
        return file(key).delete();
    }

    /** Removes every entry of this cache. */
    public synchronized void clear() {
        // listFiles is null when the directory is missing, and then nothing is cleared.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
