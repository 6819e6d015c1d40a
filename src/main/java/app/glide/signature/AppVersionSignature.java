/*
 * Builds a Glide cache signature from the installed app's versionCode and memoizes it per package
 * name in a static map, so cached entries change when the app version changes. getSignature checks
 * the map first. On a miss, createSignature calls getPackageInfo, turns the result into a string
 * with getVersionString, wraps it in an ObjectKey and publishes it with putIfAbsent.
 */
package app.glide.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import com.bumptech.glide.load.Key;

public final class AppVersionSignature {
    /**
     * Keyed by package name; an entry lasts until clearCache is called.
     */
    public static final ConcurrentMap<String, Key> CACHE = new ConcurrentHashMap<>();

    public static final String TAG = "AppVersionSignature";

    @Nullable
    public static PackageInfo getPackageInfo(@NonNull final Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0 /* flags */);
        } catch (final PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Cannot resolve info for" + context.getPackageName(), e);
            return null;
        }
    }

    @NonNull
    public static String getVersionString(@Nullable final PackageInfo packageInfo) {
        if (packageInfo != null) {
            return String.valueOf(packageInfo.versionCode);
        }
        // When package info is missing, a random UUID gives a key that matches nothing earlier;
        // once cached, it stays for this package until clearCache.
        return UUID.randomUUID().toString();
    }

    @NonNull
    public static Key getSignature(@NonNull final Context context) {
        final String packageName = context.getPackageName();

        Key result = CACHE.get(packageName);
        if (result == null) {
            result = createSignature(context);
            // If two threads both miss, both create a key, but the first one stored wins and both
            // callers return that one.
            final Key currentResult = CACHE.putIfAbsent(packageName, result);
            if (currentResult != null) {
                result = currentResult;
            }
        }

        return result;
    }

    @NonNull
    public static Key createSignature(@NonNull final Context context) {
        final PackageInfo packageInfo = getPackageInfo(context);
        final String versionString = getVersionString(packageInfo);
        return new ObjectKey(versionString);
    }

    @VisibleForTesting
    public static void clearCache() {
        CACHE.clear();
    }
}
