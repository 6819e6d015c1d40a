/*
 * Every call fetches the private preferences file android_skin_lib anew from the given context.
 * Reads fall back to the caller's default, and writes go through apply, which saves in the
 * background without reporting a result.
 */
package cn.org.solterex.android_skin_lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the skin settings (see SkinConfig) in the skin library's own
 * SharedPreferences file.
 */
public class SkinPreferencesUtils {

	private static final String FILE_NAME = "android_skin_lib";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	public static String getString(Context context, String key, String defValue) {
		// A key stored with another type makes these getters throw ClassCastException.
		return prefs(context).getString(key, defValue);
	}

	public static void putString(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).apply();
	}

	public static long getLong(Context context, String key, long defValue) {
		return prefs(context).getLong(key, defValue);
	}

	public static void putLong(Context context, String key, long value) {
		prefs(context).edit().putLong(key, value).apply();
	}
}
