/*
 * Stand-in for Umeng Share (com.umeng.socialize), which no registry serves (Umeng common and
 * analytics are served and used as they are). UMShareAPI: the members third/UmengHelper calls
 * (get, getPlatformInfo, onActivityResult, release). A platform login needs the platform's app and
 * its servers, which this host lacks: getPlatformInfo answers onStart, then onError (the app is not
 * installed, or its login cannot be reached here); it never answers with user data.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static UMShareAPI instance;
    private UMAuthListener pending;
    private SHARE_MEDIA pendingPlatform;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        final Throwable failure;
        if (activity == null) {
            failure = new IllegalStateException("login needs an activity");
        } else if (platform == null) {
            failure = new IllegalStateException("no platform chosen");
        } else if (!isInstalled(activity, platform.getClientPackage())) {
            failure = new IllegalStateException(platform + ": the app " + platform.getClientPackage() + " is not installed");
        } else {
            failure = new IllegalStateException(platform + ": the platform's login cannot be reached from this host");
        }
        pending = listener;
        pendingPlatform = platform;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> listener.onStart(platform));
        main.post(() -> {
            pending = null;
            listener.onError(platform, 0, failure);
        });
    }

    /** A result coming back from the platform's screen: with no platform screen here, a waiting login is cancelled. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMAuthListener l = pending;
        if (l != null && resultCode == Activity.RESULT_CANCELED) {
            pending = null;
            l.onCancel(pendingPlatform, 0);
        }
    }

    public void release() {
        pending = null;
        pendingPlatform = null;
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
