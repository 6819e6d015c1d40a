/*
 * Static wrappers over SharedPreferences that look up the file through DSApplication.appContext on
 * every call, so that context must be set before any of them runs. Every write goes through edit()
 * and then apply(), which updates the in-memory values at once and writes to disk in the
 * background, so a read right after a write already sees the new value. Seen comment ids are kept
 * as one JSON string under a fixed key, which saveCommentIds writes and getCommentIds reads.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import cn.org.dalrifen.solterex.DSApplication;

/**
 * Reads and writes the app's SharedPreferences. Calls without a file name use the "config" file;
 * the overloads taking a file name first use that file instead.
 */
public final class PreferenceUtils {
    /**
     * Every overload without a file argument uses this name, so values written here are not seen
     * by the overloads given another file name.
     */
    private static final String DEFAULT_FILE = "config";

    /** Key under which the seen comment/label ids are kept as a JSON array. */
    private static final String COMMENT_IDS_KEY = "comment_ids";

    private PreferenceUtils() {
    }

    /**
     * Android returns the same cached SharedPreferences instance for a given name within a
     * process, so repeating this lookup is cheap.
     */
    private static SharedPreferences prefs(String name) {
        return DSApplication.appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        return prefs(DEFAULT_FILE);
    }

    /**
     * Like every typed SharedPreferences getter, this throws ClassCastException when the key holds
     * a value of another type.
     */
    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    /**
     * Same effect as putLong: it writes the same key in the default file.
     */
    public static void setLong(String key, long value) {
        putLong(key, value);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static boolean getBoolean(String file, String key, boolean defValue) {
        return prefs(file).getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putBoolean(String file, String key, boolean value) {
        prefs(file).edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static float getFloat(String file, String key, float defValue) {
        return prefs(file).getFloat(key, defValue);
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    /** Stores the JSON array of seen comment ids; getCommentIds reads it back. */
    public static void saveCommentIds(String json) {
        putString(COMMENT_IDS_KEY, json);
    }

    public static String getCommentIds() {
        // Returns null until saveCommentIds has run once, so callers must handle a missing list.
        return getString(COMMENT_IDS_KEY, null);
    }
}
