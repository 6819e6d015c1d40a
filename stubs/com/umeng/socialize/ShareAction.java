/*
 * Stand-in for Umeng Share (com.umeng.socialize), which no registry serves (Umeng common and
 * analytics are served and used as they are). A share is checked and kept (ShareAction.getShares)
 * instead of being sent; the listener is answered as the share service answers: onStart, then
 * onError when the platform's app is not installed on the device, else onResult.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareAction {
    private static final List<String> SHARES = Collections.synchronizedList(new ArrayList<>());

    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private BaseMediaObject media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final SHARE_MEDIA p = platform;
        final UMShareListener l = listener;
        Handler main = new Handler(Looper.getMainLooper());
        if (l != null) {
            main.post(() -> l.onStart(p));
        }
        final Throwable failure;
        if (activity == null) {
            failure = new IllegalStateException("share needs an activity");
        } else if (p == null) {
            failure = new IllegalStateException("no platform chosen");
        } else if (media == null && (text == null || text.isEmpty())) {
            failure = new IllegalStateException("nothing to share");
        } else if (!isInstalled(activity, p.getClientPackage())) {
            failure = new IllegalStateException(p + ": the app " + p.getClientPackage() + " is not installed");
        } else {
            failure = null;
            SHARES.add(p + ": text=" + text + ", media=" + media
                    + (Config.getMiniType() != 0 ? ", miniType=" + Config.getMiniType() : ""));
        }
        if (l != null) {
            main.post(() -> {
                if (failure != null) {
                    l.onError(p, failure);
                } else {
                    l.onResult(p);
                }
            });
        }
    }

    private static boolean isInstalled(Activity activity, String packageName) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The shares made so far (platform, text, medium), oldest first. */
    public static List<String> getShares() {
        synchronized (SHARES) {
            return new ArrayList<>(SHARES);
        }
    }
}
