package app.skin2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 说明：SharePreference存取
 */

public class SkinPrefs {

    /**
     * Every getter and setter in this class reads or writes this one private preferences file.
     */
    public static String PREF_NAME = "skin_pref";

    /**
     * Constructing an instance always throws AssertionError; every member is static.
     */
    public SkinPrefs() {
        throw new AssertionError();
    }

    /**
     * put string preferences
     *
     * @param context app context
     * @param key the name of the preference to modify
     * @param value the new value of the preference
     * @return {@code true} if the new value was successfully written
     *         to persistent storage.
     */
    public static boolean putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // commit() writes synchronously and returns false when the write to disk fails, so callers
        // can check the result.
        return editor.commit();
    }

    /**
     * get string preferences
     *
     * @param context app context
     * @param key the name of the preference to retrieve
     * @return the previously persisted value.
     */
    public static String getString(Context context, String key) {
        // Returns null when the key is absent.
        return getStringDefault(context, key, null);
    }

    /**
     * get string defaultValue preferences
     *
     * @param context app context
     * @param key the name of the preference to retrieve
     * @param defaultValue value returned if the preference does not exist
     * @return the previously persisted value.
     */
    public static String getStringDefault(Context context, String key, String defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
        return preferences.getString(key, defaultValue);
    }

    /**
     * put int preferences
     *
     * @param context app context
     * @param key the name of the preference to modify
     * @param value the new value of the preference
     * @return {@code true} if the new value was successfully written
     */
    public static boolean putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    /**
     * get int preferences
     *
     * @param context app context
     * @param key the name of the preference to retrieve
     * @return the previously persisted value.
     */
    public static int getInt(Context context, String key) {
        // Returns -1 when the key is absent, so a stored -1 looks the same as a missing key.
        return getIntDefault(context, key, -1);
    }

    /**
     * get int preferences
     *
     * @param context app context
     * @param key the name of the preference to retrieve
     * @param defaultValue value returned if the preference does not exist
     * @return the previously persisted value.
     */
    public static int getIntDefault(Context context, String key, int defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
        return preferences.getInt(key, defaultValue);
    }

    /**
     * put long preferences
     *
     * @param context app context
     * @param key the name of the preference to modify
     * @param value the new value of the preference
     * @return {@code true} if the new value was successfully written
     */
    public static boolean putLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    /**
     * get long preferences
     *
     * @param context app context
     * @param key the name of the preference to retrieve
     * @return the previously persisted value.
     */
    public static long getLong(Context context, String key) {
        // Returns -1 when the key is absent, so a stored -1 looks the same as a missing key.
        return getLongDefault(context, key, -1);
    }

    /**
     * get long preferences
     *
     * @param context app context
     * @param key the name of the preference to retrieve
     * @param defaultValue value returned if the preference does not exist
     * @return the previously persisted value.
     */
    public static long getLongDefault(Context context, String key, long defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
        return preferences.getLong(key, defaultValue);
    }

    /**
     * put float preferences
     *
     * @param context app context
     * @param key the name of the preference to modify
     * @param value the new value of the preference
     * @return {@code true} if the new value was successfully written
     */
    public static boolean putFloat(Context context, String key, float value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE).edit();
        editor.putFloat(key, value);
        return editor.commit();
    }

    /**
     * get float preferences
     *
     * @param context app context
     * @param key the name of the preference to retrieve
     * @return the previously persisted value.
     */
    public static float getFloat(Context context, String key) {
        // Returns -1f when the key is absent, so a stored -1f looks the same as a missing key.
        return getFloatDefault(context, key, -1);
    }

    /**
     * get float preferences
     *
     * @param context app context
     * @param key the name of the preference to retrieve
     * @param defaultValue value returned if the preference does not exist
     * @return the previously persisted value.
     */
    public static float getFloatDefault(Context context, String key, float defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
        return preferences.getFloat(key, defaultValue);
    }

    /**
     * put boolean preferences
     *
     * @param context app context
     * @param key the name of the preference to modify
     * @param value the new value of the preference
     * @return {@code true} if the new value was successfully written
     */
    public static boolean putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    /**
     * get boolean preferences
     *
     * @param context app context
     * @param key the name of the preference to retrieve
     * @return the previously persisted value.
     */
    public static boolean getBoolean(Context context, String key) {
        // Returns false when the key is absent, so a stored false looks the same as a missing key.
        return getBooleanDefault(context, key, false);
    }

    /**
     * get boolean preferences
     *
     * @param context app context
     * @param key the name of the preference to retrieve
     * @param defaultValue value returned if the preference does not exist
     * @return the previously persisted value.
     */
    public static boolean getBooleanDefault(Context context, String key, boolean defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
        return preferences.getBoolean(key, defaultValue);
    }

}
